/*
 * Closes the remark dialog and stores its text unchecked, so even an empty string replaces the
 * remark.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.ui.dialog.InputDialog

class PeriodAddActivityInitAllViewDialogClosure6x1x1(private val dialog: InputDialog, private val activity: PeriodAddActivity) :
    InputDialog.Listener {
    override fun onConfirm(value: String) {
        dialog.dismiss()
        activity.vm.remark.value = value
    }
}
