/*
 * Writes the book chosen in the book option dialog into the view model; this listener does not
 * dismiss the dialog.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.ui.dialog.book_option.BookOptionDialog

class PeriodAddActivityInitAllViewDialogClosure3x1x1(private val activity: PeriodAddActivity) : BookOptionDialog.Listener {
    override fun onItemSelected(item: BookEntity) {
        activity.vm.book.value = item
    }
}
