/*
 * Collects an amount and visibility pair. It hands both values and the expense value view to
 * CustomUtil.setTotalAmountView, which renders the expense total.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticFragmentWatchDataClosure5x2(
    private val fragment: StatisticFragment,
) : FlowCollector<Pair<Double, Boolean>> {

    override suspend fun emit(value: Pair<Double, Boolean>) {
        val (amount, amountVisible) = value
        CustomUtil.setTotalAmountView(fragment.binding.tvExpenseValue, amount, amountVisible)
    }
}
