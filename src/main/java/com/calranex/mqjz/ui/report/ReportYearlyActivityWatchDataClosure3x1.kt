/*
 * Passes each emitted category ranking, including null, to the activity's category rank adapter.
 * Nothing happens while that adapter is null.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.CategoryRankEntity

import kotlinx.coroutines.flow.FlowCollector

internal class ReportYearlyActivityWatchDataClosure3x1(private val activity:ReportYearlyActivity): FlowCollector<List<CategoryRankEntity>?> {
    override suspend fun emit(value: List<CategoryRankEntity>?) {
        activity.mCategoryRankAdapter?.submitList(value)
    }
}
