/*
 * Passes each emitted bill ranking, including null, to the activity's bill rank adapter. Nothing
 * happens while that adapter is null.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.BillEntity

import kotlinx.coroutines.flow.FlowCollector

internal class ReportYearlyActivityWatchDataClosure4x1(private val activity: ReportYearlyActivity): FlowCollector<List<BillEntity>?> {
    override suspend fun emit(value: List<BillEntity>?) {
        activity.mBillRankAdapter?.submitList(value)
    }
}
