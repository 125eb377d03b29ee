/*
 * Flow collector that skips null emissions and hands each non-null bill to the activity's
 * setOriginBillView for display.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BillEntity

import kotlinx.coroutines.flow.FlowCollector

class BillRefundAddActivityWatchDataClosure1x1(
    private val activity: BillRefundAddActivity
) : FlowCollector<BillEntity?> {

    override suspend fun emit(value: BillEntity?) {
        value ?: return
        activity.setOriginBillView(value)
    }
}
