/*
 * Collector for the watched bill. It ignores null emissions and otherwise renders the bill; when
 * deleted equals 1, it also shows the already-deleted dialog.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BillEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Description:获取账单 的收集器
 */
class BillDetailActivityWatchDataClosure1x1(
    private val activity: BillDetailActivity
) : FlowCollector<BillEntity?> {
    override suspend fun emit(billEntity: BillEntity?) {
        billEntity ?: return
        activity.setBillView(billEntity)
        if (billEntity.deleted == 1) {
            activity.showAlreadyDeleteDialog()
        }
    }
}
