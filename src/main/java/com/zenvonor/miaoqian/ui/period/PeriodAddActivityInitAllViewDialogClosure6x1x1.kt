/*
 * Dismisses the input dialog, then stores the confirmed remark text exactly as entered, with no
 * checks.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.ui.dialog.InputDialog

class PeriodAddActivityInitAllViewDialogClosure6x1x1(
    private val dialog: InputDialog,
    private val activity: PeriodAddActivity
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        dialog.dismiss()
        activity.vm.remark.value = value
    }
}
