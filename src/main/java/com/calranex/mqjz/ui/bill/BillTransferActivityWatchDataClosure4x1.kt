/*
 * Collects the fee flow. A null fee blanks the fee row, so clearing the fee in its dialog empties
 * the field. Otherwise the rounded value is shown.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.extensions.roundToDecimalPlaces
import kotlinx.coroutines.flow.FlowCollector

internal class BillTransferActivityWatchDataClosure4x1(private val activity: BillTransferActivity) :
    FlowCollector<Double?> {

    override suspend fun emit(value: Double?) {
        if (value == null) {
            activity.binding.formFee.setValue("")
        } else {
            activity.binding.formFee.setValue(value.roundToDecimalPlaces())
        }
    }

}
