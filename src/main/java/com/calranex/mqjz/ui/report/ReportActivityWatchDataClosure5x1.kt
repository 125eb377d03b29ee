/*
 * Forwards each emitted bill ranking list, null included, to the bill rank adapter, and does
 * nothing while the adapter is null.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.BillEntity

import kotlinx.coroutines.flow.FlowCollector

class ReportActivityWatchDataClosure5x1(private val activity: ReportActivity) :
    FlowCollector<List<BillEntity>?> {
    override suspend fun emit(value: List<BillEntity>?) {
        activity.mBillRankAdapter?.submitList(value)
    }
}
