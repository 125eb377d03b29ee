/*
 * Shows each remark string from the view model in the remark field, including an empty one.
 */
package com.calranex.mqjz.ui.bill

import kotlinx.coroutines.flow.FlowCollector

internal class BillReimburseAddActivityWatchDataClosure5x1(private val activity: BillReimburseAddActivity) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvRemarkValue.text = value
    }
}
