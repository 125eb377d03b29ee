/*
 * Shows each emitted timestamp in the date field as year-month-day hours:minutes text.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillReimburseAddActivityWatchDataClosure3x1(private val activity: BillReimburseAddActivity) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.binding.tvDateValue.text = DateTimeUtil.formatDate(value, "yyyy-MM-dd HH:mm")
    }
}
