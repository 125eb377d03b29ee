/*
 * Flow collector that formats each emitted amount with toNumberPrice and writes the result into
 * the activity's amount text view.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.util.toNumberPrice

import kotlinx.coroutines.flow.FlowCollector

class BillRefundAddActivityWatchDataClosure2x1(
    private val activity: BillRefundAddActivity
) : FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        activity.binding.tvAmountValue.text = value.toNumberPrice()
    }
}
