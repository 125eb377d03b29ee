/*
 * Collector that shows every emitted timestamp in the date row as a date string from
 * DateTimeUtil.formatDate.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillTransferActivityWatchDataClosure5x1(private val activity: BillTransferActivity) :
    FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        activity.binding.formDate.setValue(DateTimeUtil.formatDate(value))
    }

}
