/*
 * Input-dialog listener that, on confirm, closes the dialog and stores the entered text as the
 * view model's remark.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.InputDialog

class BillRefundAddActivityInitRemarkViewDialogClosure1x1x1(
    private val dialog: InputDialog,
    private val activity: BillRefundAddActivity
) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        dialog.dismiss()
        activity.vm.remark.value = value
    }
}
