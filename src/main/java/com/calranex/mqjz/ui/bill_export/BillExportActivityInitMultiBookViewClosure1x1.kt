/*
 * Stores the book ids confirmed in the multi-book dialog in the export activity's view model.
 */
package com.calranex.mqjz.ui.bill_export

import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog

class BillExportActivityInitMultiBookViewClosure1x1 (
    private val activity: BillExportActivity
): MultiBookOptionDialog.Listener {
    override fun onConfirm(bookIds: List<String>) {
        activity.vm.bookIds.value = bookIds
    }
}
