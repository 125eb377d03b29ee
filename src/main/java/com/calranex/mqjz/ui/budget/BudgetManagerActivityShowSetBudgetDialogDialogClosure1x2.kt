/*
 * Validates the set-budget dialog's input. A positive number closes the dialog and is stored
 * through the view model, followed by loadData() and a BookEvent(4) post. Empty, unparsable, zero
 * or negative input leaves the dialog open and shows a tip.
 */
package com.calranex.mqjz.ui.budget

import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BudgetManagerActivityShowSetBudgetDialogDialogClosure1x2(val dialog: InputDialog, val activity: BudgetManagerActivity) :
    InputDialog.Listener {

    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // Rounds through roundToDecimalPlaces before the range check, so the stored value is the
            // formatted one, e.g. 12.345 may become 12.35.
            val budgetAmount = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble() ?: 0.0
            // Unparsable text becomes 0.0 through the elvis, so "abc" and "-5" are rejected the
            // same way as empty input.
            if (budgetAmount > 0) {
                // The dialog is dismissed before the coroutine starts, so it closes without
                // waiting for save().
                dialog.dismiss()
                activity.lifecycleScope.launch {
                    activity.vm.amount.value = budgetAmount
                    activity.vm.save()
                    activity.vm.loadData()
                    EventBus.getDefault().post(BookEvent(4))
                    Tips.show("设置预算成功")
                }
            } else {
                Tips.show("请输入有效数字")
            }
        } else {
            Tips.show("请输入有效数字")
        }
    }
}
