package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.hide
import com.calranex.base.extensions.show

import kotlinx.coroutines.flow.FlowCollector

/**
 * 报销按钮的显示与隐藏
 */
internal class BillAddActivityWatchDataClosure1x1(
  private val activity: BillAddActivity
) : FlowCollector<Int> {

  override suspend fun emit(value: Int) {
    // The button is shown only for 0; every other value hides it.
    if (value == 0) {
      activity.binding.btReimburse.show()
    } else {
      activity.binding.btReimburse.hide()
    }
  }
}
