/*
 * Holds one bill and its linked bills as state flows that the detail page collects. loadData must
 * run first: it fills editData and then only one of the two record lists. delete later reads
 * editData and picks the repository delete call from the bill's kind.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Description:账单详情的vm
 */
class BillDetailViewModel : ViewModel() {
    /**
     * Stays null until loadData has finished; while it is null, delete does nothing.
     */
    val editData = MutableStateFlow<BillEntity?>(null)

    /**
     * 已报销记录
     */
    val reimburseRecordList = MutableStateFlow<List<BillEntity>?>(null)
    /**
     * 退款记录
     */
    val refundRecordList = MutableStateFlow<List<BillEntity>?>(null)

    /**
     * 删除
     */
    suspend fun delete() {
        editData.value?.let { billEntity ->
            if (!billEntity.transferAccountId.isNullOrEmpty()) { //转账
                BillRepository.deleteTransfer(billEntity)
            } else {
                // A bill counts as ordinary only when isReimburse is 0 and refundAmount is exactly
                // 0.0; for example, refundAmount 5.0 routes to deleteReimburseOrigin.
                if (billEntity.isReimburse == 0 && billEntity.refundAmount == 0.0) { //非报销账单，非已报销账单
                    BillRepository.delete(billEntity)
                } else {//报销账单，已报销账单
                    BillRepository.deleteReimburseOrigin(billEntity)
                }
            }
        }
    }


    /**
     * 加载原始账单对应的关联账单
     * 原始账单对应是 报销账单 或者 退款账单
     */
    fun loadData(billId: String) {
        viewModelScope.launch {
            //加载账单
            editData.value = BillRepository.loadById(billId)
            // Both branches query by reimburse-origin ID; the isReimburse flag only decides which
            // list gets filled, and the other list stays null.
            if (editData.value?.isReimburse == 1) { //原始账单为报销记录
                BillRepository.loadByReimburseOriginBillId(billId).apply {
                    reimburseRecordList.value = filter { it.isRefund == 0 } //已报销
                }
            } else {
                BillRepository.loadByReimburseOriginBillId(billId).apply {
                    refundRecordList.value = filter { it.isRefund == 1 } //收入
                }
            }
        }
    }
}
