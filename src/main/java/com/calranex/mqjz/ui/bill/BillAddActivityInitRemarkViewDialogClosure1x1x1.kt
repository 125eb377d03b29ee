/*
 * Closes the input dialog, then stores the confirmed remark in the view model as entered, empty
 * text included.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.InputDialog

/**
 * 备注弹框确认监听
 */
class BillAddActivityInitRemarkViewDialogClosure1x1x1(
  private val dialog: InputDialog,
  private val activity: BillAddActivity
) : InputDialog.Listener {

  /**
   * 当用户输入备注并点击确认时调用此回调
   * @param value 用户输入的备注
   */
  override fun onConfirm(value: String) {
    dialog.dismiss()
    activity.vm.remark.value = value
  }
}
