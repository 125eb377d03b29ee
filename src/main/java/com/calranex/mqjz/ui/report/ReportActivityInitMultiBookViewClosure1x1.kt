/*
 * Responds to confirming the multi-book dialog by storing the chosen book ids on the activity's
 * view model and reloading the report.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog

class ReportActivityInitMultiBookViewClosure1x1(private val activity: ReportActivity) :
    MultiBookOptionDialog.Listener {
    override fun onConfirm(bookIds: List<String>) {
        activity.vm.bookIds.value = bookIds
        activity.loadData()
    }
}
