/*
 * Handles a book picked in the book option dialog by writing its id into the bill and its name
 * onto the floating window's book label.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

internal class BookOptionSelectedListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : BookOptionDialog.Listener {
    override fun onItemSelected(item: BookEntity) {
        billEntity.bookId = item.id
        binding.tvBook.text = item.name
    }
}
