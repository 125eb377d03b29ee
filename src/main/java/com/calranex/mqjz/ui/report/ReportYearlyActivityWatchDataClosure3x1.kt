package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.CategoryRankEntity

import v5.j_2

internal class ReportYearlyActivityWatchDataClosure3x1(private val activity:ReportYearlyActivity): j_2<List<CategoryRankEntity>?> {
    override suspend fun emit(value: List<CategoryRankEntity>?) {
        // A null list clears the adapter. If the adapter is not yet set, the data is dropped.
        activity.mCategoryRankAdapter?.submitList(value)
    }
}
