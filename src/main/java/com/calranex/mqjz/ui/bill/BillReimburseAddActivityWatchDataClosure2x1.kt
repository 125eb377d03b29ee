/*
 * Shows each amount the view model emits as formatted price text in the amount field.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.FlowCollector

internal class BillReimburseAddActivityWatchDataClosure2x1(private val activity: BillReimburseAddActivity) :
    FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        activity.binding.tvAmountValue.text = value.toNumberPrice()
    }
}
