/*
 * Collects bill-type values and sets the category form field's label to match.
 */
package com.calranex.mqjz.ui.bill

import kotlinx.coroutines.flow.FlowCollector

internal class BillMultiEditActivityWatchDataClosure1x1(private val activity: BillMultiEditActivity) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) return
        // Zero gets one label; every other non-null type gets the other.
        if (value == 0) {
            activity.binding.formCategory.setLabel("支出")
        } else {
            activity.binding.formCategory.setLabel("收入")
        }
    }
}
