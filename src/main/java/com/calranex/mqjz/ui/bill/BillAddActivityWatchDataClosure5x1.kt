/*
 * Copies each emitted remark string into the remark TextView, empty strings included.
 */
package com.calranex.mqjz.ui.bill

import kotlinx.coroutines.flow.FlowCollector

/**
 * 备注
 */
internal class BillAddActivityWatchDataClosure5x1(
  private val activity: BillAddActivity
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    activity.binding.tvRemark.text = value
  }
}
