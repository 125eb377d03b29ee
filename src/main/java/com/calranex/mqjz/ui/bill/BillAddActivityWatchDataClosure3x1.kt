/*
 * Collects an Int flow and styles the exclude button as a two-state toggle.
 */
package com.calranex.mqjz.ui.bill

import android.content.res.ColorStateList

import com.calranex.mqjz.R
import com.calranex.mqjz.util.CustomUtil

import kotlinx.coroutines.flow.FlowCollector

/**
 * 不计入按钮样式
 */
internal class BillAddActivityWatchDataClosure3x1(
  private val activity: BillAddActivity
) : FlowCollector<Int> {

  override suspend fun emit(value: Int) {
    // Only 1 gets the highlighted look (primary-color tint, white text); 0 or any other value gets
    // the background tint and text_1 color.
    if (value == 1) {
      // Each branch sets both the tint and the text color, so no part of the previous style
      // carries over.
      activity.binding.btIsExclude.backgroundTintList =
        ColorStateList.valueOf(CustomUtil.getPrimaryColor(activity))
      activity.binding.btIsExclude.setTextColor(activity.getColor(R.color.white))
    } else {
      activity.binding.btIsExclude.backgroundTintList =
        ColorStateList.valueOf(CustomUtil.getBackgroundColor(activity))
      activity.binding.btIsExclude.setTextColor(activity.getColor(R.color.text_1))
    }
  }
}
