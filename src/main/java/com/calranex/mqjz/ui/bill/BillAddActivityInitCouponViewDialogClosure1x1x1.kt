package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

/**
 * 优惠券弹框确认监听
 */
class BillAddActivityInitCouponViewDialogClosure1x1x1(
  private val activity: BillAddActivity,
  private val dialog: InputDialog
) : InputDialog.Listener {

  /**
   * Called when the user is done modifying the input and confirms the
   * request.
   * @param value User's inputted value.
   */
  override fun onConfirm(value: String) {
    try {
      // Rounds through roundToDecimalPlaces before storing. Blank or non-numeric input throws and ends
      // in the catch, which keeps the dialog open.
      val result = value.toDouble().roundToDecimalPlaces().toDouble()
      // Zero is accepted, and a coupon of zero displays as no coupon. Negative values keep the
      // dialog open.
      if (result < 0) {
        Tips.show("请勿输入负数")
      } else {
        activity.vm.coupon.value = result
        dialog.dismiss()
      }
    } catch (e: Exception) {
      Tips.show("请输入有效数字")
    }
  }
}
