package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips

class BillRefundAddActivityShowAmountDialogDialogClosure1x1(
    private val originBillData: BillEntity,
    private val activity: BillRefundAddActivity,
    private val dialog: InputDialog
) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // The typed text is rounded by roundToDecimalPlaces before the range check, so the stored
            // amount is the rounded value; non-numeric text shows a tip and returns here.
            val formatAmount = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble() ?: run {
                Tips.show("请输入有效数字")
                return
            }
            // Accepts only amounts above zero and no larger than maxRefundAmount for this origin
            // bill and the bill being edited.
            if (formatAmount > 0 && formatAmount <= CustomUtil.maxRefundAmount(
                    originBillData,
                    activity.vm.editData.value
                )
            ) {
                activity.vm.amount.value = formatAmount
                dialog.dismiss()
            } else {
                Tips.show("请输入有效数字或可退款金额")
            }
        } else {
            Tips.show("请输入有效数字")
        }
    }
}
