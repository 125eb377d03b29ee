/*
 * On each start-time emission, shows the formatted date and recomputes the end-time view from the
 * new start.
 */
package com.calranex.mqjz.ui.saving.ui.add

import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

internal class SavingAddActivityWatchDataClosure1x1(
    private val activity: SavingAddActivity,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.binding.tvStartTime.text = DateTimeUtil.formatDate(value)
        activity.initEndTimeView()
    }
}
