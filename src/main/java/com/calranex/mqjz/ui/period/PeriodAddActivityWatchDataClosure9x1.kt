/*
 * Collects nullable Long values for PeriodAddActivity and rewrites the end form row according to
 * the view model's endType at the moment each value arrives.
 */
package com.calranex.mqjz.ui.period

import com.calranex.base.util.DateTimeUtil

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure9x1(private val activity: PeriodAddActivity) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value == null) return
        // end type: 0 = never, 1 = end date, 2 = number of repetitions
        when (activity.vm.endType.value) {
            // Type 0 ignores the value, yet a null value still returns early above, so the row
            // stays unset until some value is emitted.
            0 -> {
                activity.binding.formEnd.setValue("永不结束")
            }
            1 -> {
                activity.binding.formEnd.setValue(DateTimeUtil.formatDate(value))
            }
            2 -> {
                activity.binding.formEnd.setValue("重复" + value + "次")
            }
        }
    }
}
