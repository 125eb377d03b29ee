/*
 * Collects a surplus amount and visibility pair. The amount is formatted through
 * CustomUtil.getAmountString with that flag and shown after a fixed label.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticFragmentWatchDataClosure7x2(
    private val fragment: StatisticFragment,
) : FlowCollector<Pair<Double, Boolean>> {

    // 结余
    override suspend fun emit(value: Pair<Double, Boolean>) {
        val (surplusDouble, amountVisible) = value
        // The visibility flag goes into the formatter, so its output decides what text shows when
        // amounts are hidden.
        val surplus = CustomUtil.getAmountString(surplusDouble, amountVisible)
        fragment.binding.tvSurplus.text = "结余  $surplus"
    }
}
