/*
 * Input listener for the transfer fee. Text that parses to a positive number is rounded through
 * roundToDecimalPlaces, stored, and closes the dialog. Unparseable, zero or negative text only
 * shows a tip.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

class BillTransferActivityInitAllViewDialogClosure4x1x2(
    private val activity: BillTransferActivity,
    private val dialog: InputDialog,
) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            val fee = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble() ?: 0.0
            if (fee > 0.0) {
                activity.vm.fee.value = fee
                dialog.dismiss()
            } else {
                Tips.show("\u8bf7\u8f93\u5165\u6709\u6548\u6570\u5b57")
            }
        } else {
            // 清空手续费
            activity.vm.fee.value = null
        }
    }
}
