/*
 * Collects a nullable Long flow of start times and writes each non-null one, formatted by
 * DateTimeUtil.formatDate, into the start form row.
 */
package com.calranex.mqjz.ui.period

import com.calranex.base.util.DateTimeUtil

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure8x1(private val activity: PeriodAddActivity) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value == null) return
        activity.binding.formStart.setValue(DateTimeUtil.formatDate(value))
    }
}
