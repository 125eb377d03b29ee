/*
 * Shows each non-null start time emitted by a flow in the start form field, formatted as a date.
 */
package com.zenvonor.miaoqian.ui.period

import util.DateFormatter
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure8x1(private val activity: PeriodAddActivity) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value == null) return
        activity.binding.formStart.setValue(DateFormatter.formatDate(value))
    }
}
