/*
 * Copies each remark the flow emits into the remark field, empty strings included.
 */
package com.calranex.mqjz.ui.period

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure6x1(private val activity: PeriodAddActivity) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.formRemark.setValue(value)
    }
}
