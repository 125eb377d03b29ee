/*
 * Flow collector that passes each emitted plan, null included, to the header adapter; emissions
 * are dropped while the adapter is null.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import com.calranex.mqjz.database.entity.SavingEntity
import kotlinx.coroutines.flow.FlowCollector

class SavingClockInDetailActivityWatchDataClosure1x1(private val activity: SavingClockInDetailActivity) :
    FlowCollector<SavingEntity?> {
    override suspend fun emit(value: SavingEntity?) {
        activity.mHeaderAdapter?.item = value
    }
}
