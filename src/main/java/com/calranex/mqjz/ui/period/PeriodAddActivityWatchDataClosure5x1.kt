package com.calranex.mqjz.ui.period

import com.calranex.base.extensions.roundToDecimalPlaces
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure5x1(private val activity: PeriodAddActivity) :
    FlowCollector<Double?> {
    override suspend fun emit(value: Double?) {
        // With no amount set yet, the field keeps its current text.
        if (value == null) return
        // The amount is shown through roundToDecimalPlaces(), the same helper used when the input is parsed.
        activity.binding.formAmount.setValue(value.roundToDecimalPlaces())
    }
}
