/*
 * Checks the amount confirmed in the input dialog, stores it on the bill signed by the bill type,
 * refreshes the amount view and closes the dialog; on bad input it only shows a tip and leaves the
 * dialog open.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

internal class AmountInputConfirmListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding,
    private val dialog: InputDialog
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // unparsable input (e.g. a lone ".") counts as invalid
            val f = value.toDoubleOrNull()?.let { it.roundToDecimalPlaces().toDouble() } ?: 0.0
            // Zero, negative numbers and unparsable text, which fell back to 0.0 above, are all
            // rejected here.
            if (f > 0.0) {
                billEntity.amount =
                    if (billEntity.type == 0) -1 * f else f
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
