/*
 * Collects the saving record flow and feeds each non-null list to the record adapter.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import com.calranex.mqjz.database.entity.SavingRecordEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 观察存钱打卡记录数据
 */
internal class SavingUnlimitedDetailActivityWatchDataClosure2x1(
    private val activity: SavingUnlimitedDetailActivity
) : FlowCollector<List<SavingRecordEntity>?> {
    override suspend fun emit(value: List<SavingRecordEntity>?) {
        // A null emission leaves the current list unchanged.
        if (value == null) return
        activity.mAdapter?.submitList(value)
        // The state view is turned on only once a list has arrived.
        activity.mAdapter?.isStateViewEnable = true
    }

}
