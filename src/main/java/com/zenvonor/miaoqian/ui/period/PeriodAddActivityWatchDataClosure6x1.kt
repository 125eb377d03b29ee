/*
 * Copies each remark emission into the remark row; the flow type is non-null, so there is no null
 * check.
 */
package com.zenvonor.miaoqian.ui.period

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure6x1(
    private val activity: PeriodAddActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.formRemark.setValue(value)
    }
}
