/*
 * Flow collector that formats each emitted timestamp with DateTimeUtil as year-month-day
 * hour:minute and shows it in the date text view.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.util.DateTimeUtil

import kotlinx.coroutines.flow.FlowCollector

class BillRefundAddActivityWatchDataClosure3x1(
    private val activity: BillRefundAddActivity
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        activity.binding.tvDateValue.text = DateTimeUtil.formatDate(value, "yyyy-MM-dd HH:mm")
    }
}
