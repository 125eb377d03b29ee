/*
 * Collects a nullable Int flow for PeriodAddActivity and rewrites the repeat form row, choosing
 * the text from the view model's current repeatType.
 */
package com.calranex.mqjz.ui.period

import com.calranex.base.util.DateTimeUtil

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure7x1(private val activity: PeriodAddActivity) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) return
        // repeat type: 0 = day of month, 1 = day of week, 2 = every N days
        when (activity.vm.repeatType.value) {
            0 -> {
                activity.binding.formRepeat.setValue("每月" + value + "号")
            }
            1 -> {
                activity.binding.formRepeat.setValue("每周" + DateTimeUtil.weekdayName(value))
            }
            2 -> {
                activity.binding.formRepeat.setValue("每" + value + "天")
            }
        }
    }
}
