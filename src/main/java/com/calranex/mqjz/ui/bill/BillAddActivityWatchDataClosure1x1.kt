/*
 * Collects an Int flow and toggles the reimburse button's visibility: it is shown only for 0 and
 * hidden for any other value.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView

import kotlinx.coroutines.flow.FlowCollector

/**
 * 报销按钮的显示与隐藏
 */
internal class BillAddActivityWatchDataClosure1x1(
  private val activity: BillAddActivity
) : FlowCollector<Int> {

  override suspend fun emit(value: Int) {
    if (value == 0) {
      activity.binding.btReimburse.showView()
    } else {
      activity.binding.btReimburse.hideView()
    }
  }
}
