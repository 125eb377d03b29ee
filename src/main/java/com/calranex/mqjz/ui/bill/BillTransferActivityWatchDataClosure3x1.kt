/*
 * Collector that shows each non-null transfer amount in the amount row, formatted by
 * roundToDecimalPlaces. A null leaves the previous text in place.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.roundToDecimalPlaces
import kotlinx.coroutines.flow.FlowCollector

internal class BillTransferActivityWatchDataClosure3x1(private val activity: BillTransferActivity) :
    FlowCollector<Double?> {

    override suspend fun emit(value: Double?) {
        if (value == null) return
        activity.binding.formAmount.setValue(value.roundToDecimalPlaces())
    }

}
