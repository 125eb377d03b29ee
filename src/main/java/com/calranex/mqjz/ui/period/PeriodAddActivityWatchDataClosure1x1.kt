/*
 * Relabels the category field from the bill type: 0 gives the 支出 label, any other value gives 收入,
 * and null changes nothing.
 */
package com.calranex.mqjz.ui.period

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure1x1(private val activity: PeriodAddActivity) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) return
        if (value == 0) activity.binding.formCategory.setLabel("支出")
        else activity.binding.formCategory.setLabel("收入")
    }
}
