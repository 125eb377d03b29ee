/*
 * Collects the coupon amount and updates the coupon button's label and colors to match it.
 */
package com.calranex.mqjz.ui.bill

import android.content.res.ColorStateList

import com.calranex.mqjz.R
import com.calranex.mqjz.util.CustomUtil

import kotlinx.coroutines.flow.FlowCollector

/**
 * 优惠券按钮文字及样式
 */
internal class BillAddActivityWatchDataClosure4x1(
  private val activity: BillAddActivity
) : FlowCollector<Double> {

  override suspend fun emit(value: Double) {
    // Only a positive amount is highlighted; zero or a negative value gets the plain style.
    if (value > 0) {
      // Uses the Double's default text, e.g. 5.0 shows as 优惠券(5.0).
      activity.binding.btCoupon.text = "优惠券(${value})"
      activity.binding.btCoupon.backgroundTintList =
        ColorStateList.valueOf(CustomUtil.getPrimaryColor(activity))
      activity.binding.btCoupon.setTextColor(activity.getColor(R.color.white))
    } else {
      // Resets the label so an earlier amount does not stay shown after the coupon drops to zero.
      activity.binding.btCoupon.text = "优惠券"
      activity.binding.btCoupon.backgroundTintList =
        ColorStateList.valueOf(CustomUtil.getBackgroundColor(activity))
      activity.binding.btCoupon.setTextColor(activity.getColor(R.color.text_1))
    }
  }
}
