/*
 * Shows the amount in the amount row as the text from AmountSplitter.format, skipping null
 * emissions.
 */
package com.zenvonor.miaoqian.ui.period

import format.AmountSplitter
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure5x1(
    private val activity: PeriodAddActivity
) : FlowCollector<Double?> {
    override suspend fun emit(value: Double?) {
        if (value == null) return
        activity.binding.formAmount.setValue(AmountSplitter.format(value))
    }
}
