/*
 * Applies a book chosen in the book option dialog to the bill in the floating window, storing its
 * id and showing its name in tvBook.
 */
package com.calranex.mqjz.ui.accessibility.service

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

internal class BookOptionListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : BookOptionDialog.Listener {
    override fun onItemSelected(item: BookEntity) {
        billEntity.bookId = item.id
        binding.tvBook.text = item.name
    }
}
