package com.calranex.mqjz.ui.period

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

class PeriodAddActivityInitAllViewDialogClosure5x1x2(private val activity: PeriodAddActivity, private val dialog: InputDialog) :
    InputDialog.Listener {
    /**
     * Amount must be non-empty and greater than zero; otherwise a tip is shown and the dialog
     * stays open.
     */
    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // Parsed, passed through roundToDecimalPlaces(), then parsed again, so the stored amount is the roundToDecimalPlaces() form
            // of the input.
            val doubleValue = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble() ?: 0.0
            if (doubleValue > 0) {
                activity.vm.amount.value = doubleValue
                dialog.dismiss()
            } else {
                Tips.show("请输入有效数字")
            }
        } else {
            Tips.show("请输入有效数字")
        }
    }
}
