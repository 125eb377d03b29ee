/*
 * Handles confirmation of the amount input dialog. A positive number becomes the bill amount,
 * signed by bill type, is shown in the floating window, and closes the dialog. Any other input
 * shows a tip.
 */
package com.calranex.mqjz.ui.accessibility.service

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

internal class AmountInputListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding,
    private val dialog: InputDialog
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // Rounded through roundToDecimalPlaces, then parsed again. Zero and negatives are rejected below,
            // and the dialog stays open on invalid input.
            val number = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble()
            if (number != null && number > 0) {
                // Type 0 bills store the amount as negative. Entering 12.5 on a type 0 bill stores
                // -12.5, while other types store 12.5.
                billEntity.amount = if (billEntity.type == 0) {
                    number * -1
                } else {
                    number
                }
                AutoBillViewUtil.setAmountView(binding.tvAmount, billEntity.amount)
                dialog.dismiss()
            } else {
                Tips.show("请输入有效数字")
            }
        } else {
            Tips.show("请输入有效数字")
        }
    }
}
