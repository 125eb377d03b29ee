/*
 * Collects the saving plan flow and passes each emitted value, including null, to the header
 * adapter.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import com.calranex.mqjz.database.entity.SavingEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 观察存钱计划数据
 */
internal class SavingUnlimitedDetailActivityWatchDataClosure1x1(
    private val activity: SavingUnlimitedDetailActivity
) : FlowCollector<SavingEntity?> {
    /**
     * If the header adapter does not exist yet, the value is dropped.
     */
    override suspend fun emit(value: SavingEntity?) {
        /**
         * 不校验直接进行设置
         */
        activity.mHeaderAdapter?.item = value
    }

}
