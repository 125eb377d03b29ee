/*
 * Collector for refund-record lists. It passes non-null lists to the activity's refund view and
 * skips null, the view model's starting value.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BillEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Description: 退款列表的收集器
 */
class BillDetailActivityWatchDataClosure3x1(
    private val activity: BillDetailActivity
) : FlowCollector<List<BillEntity>?> {
    override suspend fun emit(dataList: List<BillEntity>?) {
        dataList ?: return
        activity.setRefundView(dataList)
    }
}
