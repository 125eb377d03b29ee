package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

/**
 * 转账界面使用，当用户输入转账金额后
 */
class BillTransferActivityInitAllViewDialogClosure3x1x2(
    private val activity: BillTransferActivity,
    private val dialog: InputDialog,
) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // The input is rounded through roundToDecimalPlaces and parsed back, so the stored amount has
            // the same form the amount field shows.
            val amount = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble() ?: 0.0
            // Zero and negative amounts show a tip and keep the dialog open; only a positive
            // amount is stored and closes it.
            if (amount > 0.0) {
                activity.vm.amount.value = amount
                dialog.dismiss()
            } else {
                Tips.show("\u8bf7\u8f93\u5165\u6709\u6548\u6570\u5b57")
            }
        } else {
            // Empty input shows the same tip and leaves the amount unchanged.
            Tips.show("\u8bf7\u8f93\u5165\u6709\u6548\u6570\u5b57")
        }
    }
}
