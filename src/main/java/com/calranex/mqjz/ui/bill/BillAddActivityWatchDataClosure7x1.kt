/*
 * Shows each emitted timestamp on the date label, shortening the format for recent dates.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.util.DateTimeUtil

import kotlinx.coroutines.flow.FlowCollector

/**
 * 日期
 */
internal class BillAddActivityWatchDataClosure7x1(
  private val activity: BillAddActivity
) : FlowCollector<Long> {

  override suspend fun emit(value: Long) {
    // The today check must come first, because today also counts as this year and would otherwise
    // get the MM/dd format.
    if (DateTimeUtil.isToday(value)) {
      activity.binding.tvDate.text = "今天"
    } else if (DateTimeUtil.isThisYear(value)) {
      activity.binding.tvDate.text = DateTimeUtil.formatDate(value, "MM/dd")
    } else {
      activity.binding.tvDate.text = DateTimeUtil.formatDate(value, "yyyy/MM/dd")
    }
  }
}
