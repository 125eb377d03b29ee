/*
 * Collector that copies every emitted remark string unchanged into the remark form row.
 */
package com.calranex.mqjz.ui.bill

import kotlinx.coroutines.flow.FlowCollector

internal class BillTransferActivityWatchDataClosure6x1(
    private val activity: BillTransferActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.binding.formRemark.setValue(value)
    }

}
