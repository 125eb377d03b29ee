/*
 * Collects the original bill from the view model and hands each loaded one to the activity to
 * display.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BillEntity
import kotlinx.coroutines.flow.FlowCollector

internal class BillReimburseAddActivityWatchDataClosure1x1(private val activity: BillReimburseAddActivity) :
    FlowCollector<BillEntity?> {
    override suspend fun emit(value: BillEntity?) {
        // The flow starts as null until loadData fills it, so that value is skipped.
        if (value == null) return
        activity.setOriginBillView(value)
    }
}
