/*
 * Shows each emitted end timestamp in tvEndTime, formatted by DateTimeUtil with a year-month-day
 * pattern.
 */
package com.calranex.mqjz.ui.bill_export

import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

class BillExportActivityWatchDataClosure3x1 (
    private val activity: BillExportActivity
): FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.binding.tvEndTime.text = DateTimeUtil.formatDate(value,  "yyyy年MM月dd日")
    }
}
