/*
 * Shows a day count from a flow of Int values on the activity's tvDays view, writing the single
 * character 今 for zero.
 */
package com.calranex.mqjz.ui.countdown

import kotlinx.coroutines.flow.FlowCollector

internal class CountdownDetailActivityWatchDataClosure2x1(private val activity: CountdownDetailActivity) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 天数为 0 时显示“今”
        if (value == 0) {
            activity.binding.tvDays.text = "今"
        } else {
            activity.binding.tvDays.text = value.toString()
        }
    }
}
