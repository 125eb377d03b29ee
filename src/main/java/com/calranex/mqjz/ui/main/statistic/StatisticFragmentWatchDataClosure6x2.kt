/*
 * Collects an amount and visibility pair. It hands both values and the income value view to
 * CustomUtil.setTotalAmountView, which renders the income total.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticFragmentWatchDataClosure6x2(
    private val fragment: StatisticFragment,
) : FlowCollector<Pair<Double, Boolean>> {

    override suspend fun emit(value: Pair<Double, Boolean>) {
        val (amount, amountVisible) = value
        CustomUtil.setTotalAmountView(fragment.binding.tvIncomeValue, amount, amountVisible)
    }
}
