/*
 * Changes the category row label to match the bill type: 0 shows 支出, any other non-null value
 * shows 收入, and null changes nothing.
 */
package com.zenvonor.miaoqian.ui.period

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure1x1(
    private val activity: PeriodAddActivity
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) return
        if (value == 0) {
            activity.binding.formCategory.setLabel("支出")
        } else {
            activity.binding.formCategory.setLabel("收入")
        }
    }
}
