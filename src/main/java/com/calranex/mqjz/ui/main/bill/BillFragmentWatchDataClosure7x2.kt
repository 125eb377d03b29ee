/*
 * Collects (remaining budget, show flag) pairs and sets the budget text and its colour. There are
 * three states: no budget, budget left, and budget overspent.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair
import androidx.core.content.ContextCompat
import com.calranex.mqjz.R
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillFragmentWatchDataClosure7x2(private val fragment: BillFragment) :
    FlowCollector<Pair<Double?, Boolean>> {
    override suspend fun emit(value: Pair<Double?, Boolean>) {
        val budgetAmount = value.first
        val showAmount = value.second

        // When no budget is set, the view shows a blue prompt to set one in place of an amount.
        if (budgetAmount == null) {
            fragment.binding.tvBudget.text = ("剩余预算  点击设置")
            fragment.binding.tvBudget.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue))
        } else if (budgetAmount >= 0) {
            // A remaining budget of zero or more is shown as the amount left, in blue.
            fragment.binding.tvBudget.text = (("剩余预算  ${CustomUtil.getAmountString(budgetAmount, showAmount!!)}"))
            fragment.binding.tvBudget.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue))
        } else {
            // A negative budget counts as overspending. The sign is dropped, so -50.0 is passed as
            // 50.0 under the 预算超支 label, and the text turns red.
            fragment.binding.tvBudget.text = (("预算超支  ${CustomUtil.getAmountString(Math.abs(budgetAmount), showAmount!!)}"))
            fragment.binding.tvBudget.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red))
        }
    }
}
