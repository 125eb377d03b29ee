/*
 * Collects the current budget into the activity's views. A null budget shows the unset label and
 * hides the delete button. Otherwise the formatted amount is shown and the delete button appears.
 */
package com.calranex.mqjz.ui.budget

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.FlowCollector

internal class BudgetManagerActivityWatchDataClosure1x1(val activity: BudgetManagerActivity): FlowCollector<BudgetEntity?> {

    override suspend fun emit(value: BudgetEntity?) {
        if (value == null) {
            activity.binding.tvBudget.text = "未设置"
            activity.binding.btDelete.hideView()
        } else {
            activity.binding.tvBudget.text = value.amount.toNumberPrice()
            activity.binding.btDelete.showView()
        }
    }
}
