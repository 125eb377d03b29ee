/*
 * Flow collector that copies each emitted string unchanged into the activity's remark text view.
 */
package com.calranex.mqjz.ui.bill

import kotlinx.coroutines.flow.FlowCollector

class BillRefundAddActivityWatchDataClosure4x1(
    private val activity: BillRefundAddActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.binding.tvRemarkValue.text = value
    }
}
