/*
 * Writes the timestamp confirmed in the date-time picker into the view model's datetime value.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

/**
 * 日期时间选项单选监听器
 */
class BillAddActivityInitDateViewDialogClosure1x1x1(private val activity: BillAddActivity) :
  DatetimePickerDialog.Listener {

  /**
   * 当用户更改选项并点击确认时调用此回调
   * @param timestamp 用户选择的时间戳
   */
  override fun onConfirm(timestamp: Long) {
    activity.vm.datetime.value = timestamp
  }

  /**
   * Left empty, so the current datetime keeps its value.
   */
  override fun onEmpty() {
  }
}
