/*
 * Turns each end value emitted by a flow into the end form field's label. The wording depends on
 * the view model's current end type.
 */
package com.zenvonor.miaoqian.ui.period

import util.DateFormatter
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure9x1(private val activity: PeriodAddActivity) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value == null) return
        // 结束类型：0 永不结束，1 某天结束，2 重复次数后结束
        when (activity.vm.endType.value) {
            1 -> activity.binding.formEnd.setValue(DateFormatter.formatDate(value))
            2 -> activity.binding.formEnd.setValue("重复${value}次")
            0 -> activity.binding.formEnd.setValue("永不结束")
        }
    }
}
