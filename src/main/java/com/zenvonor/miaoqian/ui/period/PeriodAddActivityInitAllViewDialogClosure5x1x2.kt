/*
 * Checks a typed amount, then stores it in the view model and closes the input dialog only when
 * the amount is positive.
 */
package com.zenvonor.miaoqian.ui.period

import format.AmountSplitter
import com.zenvonor.miaoqian.ui.dialog.InputDialog
import com.zenvonor.miaoqian.util.Tips

class PeriodAddActivityInitAllViewDialogClosure5x1x2(
    private val activity: PeriodAddActivity,
    private val dialog: InputDialog
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        fun tip() {
            Tips.show("请输入有效数字")
        }

        if (value.isEmpty()) {
            tip()
            return
        }
        // The parsed number is passed through AmountSplitter.format and parsed back before the
        // check.
        val amount = AmountSplitter.format(value.toDouble()).toDouble()
        // The negated comparison rejects zero, negative numbers and NaN alike.
        if (!(amount > 0.0)) {
            tip()
            return
        }
        activity.vm.amount.value = amount
        dialog.dismiss()
    }
}
