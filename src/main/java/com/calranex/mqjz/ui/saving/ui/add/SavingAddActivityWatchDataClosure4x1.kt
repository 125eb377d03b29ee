/*
 * Shows each new cycle amount as a price string, then refreshes the target-amount and tips views.
 */
package com.calranex.mqjz.ui.saving.ui.add

import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.FlowCollector

internal class SavingAddActivityWatchDataClosure4x1(
    private val activity: SavingAddActivity,
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        activity.binding.tvCycleAmount.text = value.toNumberPrice()
        activity.setTargetAmount()
        activity.initTipsView()
    }
}
