/*
 * Collects the amount-visibility flag and sets the matching show-amount icon.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.mqjz.R
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticFragmentWatchDataClosure8x1(
    private val fragment: StatisticFragment,
) : FlowCollector<Boolean> {

    // 账目金额是否显示
    override suspend fun emit(value: Boolean) {
        // A true flag picks the visibility icon, and a false flag picks the visibility-off icon.
        val resId = if (value) R.drawable.ic_visibility_24 else R.drawable.ic_visibility_off_24
        fragment.binding.ivShowAmount.setImageResource(resId)
    }
}
