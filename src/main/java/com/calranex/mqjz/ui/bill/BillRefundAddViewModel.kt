/*
 * Holds the state of a refund entry made against an original bill: two ids select the records, and
 * the amount, datetime and remark flows carry the editable fields. loadData reads the original
 * bill and, when billId is set, an existing refund, and fills the fields from them. save then
 * inserts or updates the refund bill and adjusts the original bill's running refund total.
 * loadData must succeed before save, because save dereferences originBillData with !! and fails
 * while it is still null.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.math.abs

class BillRefundAddViewModel : ViewModel() {

    var billId: String? = null
    var reimburseOriginBillId: String? = null

    val originBillData = MutableStateFlow<BillEntity?>(null)
    val editData = MutableStateFlow<BillEntity?>(null)

    val amount = MutableStateFlow(0.0)
    val datetime = MutableStateFlow(System.currentTimeMillis())
    val remark = MutableStateFlow("")

    suspend fun loadData() {
        // Without an original id nothing loads, not even the bill named by billId, so editing an
        // existing refund needs both ids.
        val originId = reimburseOriginBillId ?: return
        originBillData.value = BillRepository.loadById(originId)
        originBillData.value?.let {
            // Prefills the remaining refundable amount, clamped at zero; e.g. amount -100,
            // reimburse 0, refund 30 gives abs(-70) = 70.
            val remaining = it.amount + it.reimburseAmount + (it.refundAmount ?: 0.0)
            amount.value =
                abs(if (it.amount < 0) remaining.coerceAtMost(0.0) else remaining.coerceAtLeast(0.0))
            datetime.value = System.currentTimeMillis()
        }
        // This step runs after the prefill, so an existing refund's own amount, datetime and
        // remark overwrite the computed defaults.
        billId?.let { id ->
            editData.value = BillRepository.loadById(id)
            editData.value?.let {
                amount.value = abs(it.amount)
                datetime.value = it.datetime
                remark.value = it.remark
            }
        }
    }

    suspend fun save() {
        val origin = originBillData.value!!
        val inputAmount = amount.value
        // When the original bill's type is 1, the refund amount is stored negated, so 30 becomes
        // -30, and the new bill gets type 1. Otherwise it gets type 0.
        val recordAmount = if (origin.type == 1) {
            inputAmount.unaryMinus()
        } else {
            inputAmount
        }
        if (editData.value == null) {
            val billId = UUID.randomUUID().toString()
            BillRepository.insert(
                BillEntity(
                    billId,
                    if (origin.type == 1) 1 else 0,
                    recordAmount,
                    datetime.value,
                    remark.value,
                    origin.categoryId,
                    origin.categoryType,
                    origin.bookId,
                    origin.accountId,
                    origin.recordType,
                    origin.isExclude,
                    reimburseOriginBillId = origin.id,
                    isRefund = 1
                )
            )
        } else {
            // copy leaves editData's value unchanged, so the refund-total step below still sees
            // the previous amount when it computes the change.
            editData.value!!.copy(
                amount = recordAmount,
                datetime = datetime.value,
                remark = remark.value,
                updateTimestamp = System.currentTimeMillis()
            ).let {
                BillRepository.update(it)
            }
        }

        val refundAmount = origin.refundAmount
        origin.copy(
            refundAmount = if (refundAmount != null) {
                // Adds only the change against the previous edited amount, e.g. 50 to 80 adds 30;
                // a null running total starts from zero.
                refundAmount + (recordAmount - (editData.value?.amount ?: 0.0))
            } else {
                recordAmount - (editData.value?.amount ?: 0.0)
            },
            updateTimestamp = System.currentTimeMillis()
        ).let {
            BillRepository.update(it)
        }
    }
}
