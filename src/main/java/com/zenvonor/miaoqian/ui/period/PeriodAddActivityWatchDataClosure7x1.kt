/*
 * Turns each repeat value emitted by a flow into the repeat form field's label. The wording
 * depends on the view model's repeat type.
 */
package com.zenvonor.miaoqian.ui.period

import util.DateFormatter
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure7x1(private val activity: PeriodAddActivity) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) return
        // 重复类型：0 每月，1 每周，2 每隔几天
        when (activity.vm.repeatType.value) {
            0 -> activity.binding.formRepeat.setValue("每月${value}号")
            1 -> activity.binding.formRepeat.setValue("每周${DateFormatter.weekdayName(value)}")
            2 -> activity.binding.formRepeat.setValue("每${value}天")
        }
    }
}
