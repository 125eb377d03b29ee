/*
 * Passes each emitted category ranking list, null included, to the category rank adapter; nothing
 * happens while that adapter is null.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.CategoryRankEntity

import kotlinx.coroutines.flow.FlowCollector

class ReportActivityWatchDataClosure4x1(private val activity: ReportActivity) :
    FlowCollector<List<CategoryRankEntity>?> {
    override suspend fun emit(value: List<CategoryRankEntity>?) {
        activity.mCategoryRankAdapter?.submitList(value)
    }
}
