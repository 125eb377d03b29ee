/*
 * Shows a date and lunar-flag pair in the date label: as a lunar string when the flag is set, and
 * as a year/month/day solar date otherwise.
 */
package com.calranex.mqjz.ui.countdown

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.util.LunarUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 日期显示收集器
 *
 * @param activity 日子编辑页面 Activity
 */
internal class CountdownAddActivityWatchDataClosure1x2(
    private val activity: CountdownAddActivity,
) : FlowCollector<Pair<Long, Boolean>> {
    override suspend fun emit(value: Pair<Long, Boolean>) {
        val (date, isLunar) = value
        if (isLunar) {
            // The stored date stays solar; it is converted only for display.
            val lunarModel = LunarUtil.solarToLunar(date)
            activity.binding.tvDate.text = LunarUtil.getLunarString(lunarModel)
        } else {
            activity.binding.tvDate.text = DateTimeUtil.formatDate(date, "yyyy/MM/dd")
        }
    }
}
