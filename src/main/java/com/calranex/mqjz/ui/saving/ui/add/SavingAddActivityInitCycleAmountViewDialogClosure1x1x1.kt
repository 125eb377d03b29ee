package com.calranex.mqjz.ui.saving.ui.add

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

class SavingAddActivityInitCycleAmountViewDialogClosure1x1x1(
    private val activity: SavingAddActivity,
    private val dialog: InputDialog,
) : InputDialog.Listener {
    /**
     * Only a non-empty value that is greater than zero after roundToDecimalPlaces() is stored and closes the dialog;
     * otherwise the dialog stays open with a tip.
     */
    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            val d = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble()
            if (d != null && d > 0) {
                activity.vm.cycleAmount.value = d
                dialog.dismiss()
                return
            }
        }
        Tips.show("请输入有效数字")
    }
}
