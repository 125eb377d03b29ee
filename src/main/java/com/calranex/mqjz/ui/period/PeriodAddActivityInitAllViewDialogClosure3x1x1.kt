/*
 * Writes the book picked in the book dialog into the view model; this listener does not dismiss
 * that dialog.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

class PeriodAddActivityInitAllViewDialogClosure3x1x1(private val activity: PeriodAddActivity) : BookOptionDialog.Listener {
    override fun onItemSelected(item: BookEntity) {
        activity.vm.book.value = item
    }
}
