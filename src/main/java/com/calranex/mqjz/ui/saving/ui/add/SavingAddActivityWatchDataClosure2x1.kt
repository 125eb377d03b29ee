/*
 * Shows the unit label for each cycle value: 2 as 周, 3 as 月, any other as 天, then refreshes the
 * end-time and tips views.
 */
package com.calranex.mqjz.ui.saving.ui.add

import kotlinx.coroutines.flow.FlowCollector

internal class SavingAddActivityWatchDataClosure2x1(
    private val activity: SavingAddActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.tvCycleUnit.text = when (value) {
            2 -> "周"
            3 -> "月"
            else -> "天"
        }
        activity.initEndTimeView()
        activity.initTipsView()
    }
}
