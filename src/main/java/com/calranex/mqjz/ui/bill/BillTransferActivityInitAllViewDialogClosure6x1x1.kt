/*
 * Remark input listener that closes the dialog and stores the text as entered, including empty
 * text, with no validation.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.InputDialog

class BillTransferActivityInitAllViewDialogClosure6x1x1(
    private val dialog: InputDialog,
    private val activity: BillTransferActivity,
) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        dialog.dismiss()
        activity.vm.remark.value = value
    }
}
