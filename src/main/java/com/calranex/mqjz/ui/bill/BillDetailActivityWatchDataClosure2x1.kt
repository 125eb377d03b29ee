/*
 * Collector for reimbursed-record lists. It passes non-null lists to the activity's reimburse view
 * and skips null, the view model's initial value.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BillEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Description:获取已报销列表的收集器
 */
class BillDetailActivityWatchDataClosure2x1(
    private val activity: BillDetailActivity
) : FlowCollector<List<BillEntity>?> {
    override suspend fun emit(dataList: List<BillEntity>?) {
        dataList ?: return
        activity.setReimburseView(dataList)
    }
}
