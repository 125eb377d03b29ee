/*
 * Collects (expense amount, show flag) pairs and passes both to CustomUtil.setTotalAmountView for
 * the expense total view. The flag is passed as the show-amount argument.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillFragmentWatchDataClosure4x2(private val fragment: BillFragment) :
    FlowCollector<Pair<Double, Boolean>> {
    override suspend fun emit(value: Pair<Double, Boolean>) {
        val expenseAmount = value.first
        val showAmount = value.second
        CustomUtil.setTotalAmountView(
            fragment.binding.tvExpenseValue,
            expenseAmount!!,
            showAmount!!,
        )
    }
}
