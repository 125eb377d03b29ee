/*
 * Click handler for saving from the auto bill floating window. When AutoBillViewUtil.validate
 * accepts the binding and bill, the bill goes to the listener's onSave, then onClose is called and
 * a success tip is shown. Otherwise the device only gives haptic feedback and nothing is saved.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.content.Context
import android.view.View
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.util.CustomUtil

internal class AutoBillViewUtilCreateDialogClosure14(
    private val binding: FloatingWindowAutoBillBinding,
    private val billEntity: BillEntity,
    private val listener: AutoBillListener,
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (AutoBillViewUtil.validate(binding, billEntity)) {
            listener.onSave(billEntity)
            listener.onClose()
            AutoBillViewUtil.showTips(context, "账单保存成功")
        } else {
            CustomUtil.performHapticFeedback(context)
        }
    }
}
