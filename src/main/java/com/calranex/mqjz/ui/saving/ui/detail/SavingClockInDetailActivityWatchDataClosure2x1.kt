/*
 * Flow collector that submits each emitted record list, null included, to the record adapter;
 * emissions are dropped while the adapter is null.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import com.calranex.mqjz.database.entity.SavingRecordEntity
import kotlinx.coroutines.flow.FlowCollector

class SavingClockInDetailActivityWatchDataClosure2x1(private val activity: SavingClockInDetailActivity) :
    FlowCollector<List<SavingRecordEntity>?> {
    override suspend fun emit(value: List<SavingRecordEntity>?) {
        activity.mAdapter?.submitList(value)
    }
}
