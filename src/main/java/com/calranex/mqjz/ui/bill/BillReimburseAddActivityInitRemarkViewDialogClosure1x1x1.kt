/*
 * On confirm, closes the remark input dialog and stores the entered text as the view model's
 * remark.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.InputDialog

class BillReimburseAddActivityInitRemarkViewDialogClosure1x1x1(private val dialog: InputDialog, private val activity: BillReimburseAddActivity) :
    InputDialog.Listener {

    override fun onConfirm(value: String) {
        dialog.dismiss()
        activity.vm.remark.value = value
    }
}
