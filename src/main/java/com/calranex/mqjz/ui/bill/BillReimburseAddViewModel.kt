/*
 * Holds the form state for adding or editing a reimbursement of an original bill, and writes it to
 * the database. loadData fills the state flows from the original bill and then, if billId is set,
 * from the existing reimbursement, whose values override amount, time, account and remark.
 * reimburse inserts or updates the reimbursement and adds the change in amount to the original
 * bill's reimburseAmount. Set the ids before loadData, and let loadData finish before reimburse.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow

class BillReimburseAddViewModel : ViewModel() {

    /**
     * Id of the bill being reimbursed; while it is null, loadData loads nothing.
     */
    var reimburseOriginBillId: String? = null
    var billId: String? = null

    val reimburseOriginBillData = MutableStateFlow<BillEntity?>(null)

    val editData = MutableStateFlow<BillEntity?>(null)

    val amount = MutableStateFlow(0.0)

    val datetime = MutableStateFlow(System.currentTimeMillis())

    val account = MutableStateFlow<AccountEntity?>(null)

    val remark = MutableStateFlow("")

    suspend fun loadData() {
        // Without an original bill nothing is loaded, not even the edited bill
        (reimburseOriginBillId ?: return).let {
            reimburseOriginBillData.value = BillRepository.loadById(it)
            // The default amount is what is still unreimbursed. For example, amount -100,
            // reimbursed 30 and refund 20 sum to -50, which gives 50. Any positive sum is capped
            // at 0, which gives 0.
            reimburseOriginBillData.value?.let { originBillData ->

                amount.value = abs(
                    (originBillData.amount + originBillData.reimburseAmount + (originBillData.refundAmount
                        ?: 0.0)).coerceAtMost(0.0)
                )

                datetime.value = System.currentTimeMillis()

                account.value = AccountRepository.loadById(originBillData.accountId)
            }
        }
        // When editing, the saved reimbursement's values replace the defaults taken from the
        // original bill.
        billId?.let {
            editData.value = BillRepository.loadById(it)
            editData.value?.let { editData ->
                amount.value = editData.amount
                datetime.value = editData.datetime
                account.value = AccountRepository.loadById(editData.accountId)
                remark.value = editData.remark
            }
        }
    }

    suspend fun reimburse() {
        // Requires a loaded original bill and a chosen account.
        val originBill = reimburseOriginBillData.value!!
        if (this.editData.value == null) {
            // The new bill takes its category, book, record type and exclude flag from the
            // original, and links back to it through reimburseOriginBillId.
            val data = BillEntity(
                UUID.randomUUID().toString(),
                1,
                amount.value,
                datetime.value,
                remark.value,
                originBill.categoryId,
                originBill.categoryType,
                originBill.bookId,
                account.value!!.id,
                originBill.recordType,
                originBill.isExclude,
                reimburseOriginBillId = originBill.id
            )
            // 插入报销账单
            BillRepository.insert(data)
        } else {
            val editData = this.editData.value!!.copy(
                amount = this.amount.value,
                datetime = this.datetime.value,
                remark = this.remark.value,
                accountId = this.account.value!!.id,
                updateTimestamp = System.currentTimeMillis(),
            )
            // 更新报销账单
            BillRepository.update(editData)
        }

        // editData.value still holds the old bill here, because the update wrote a copy. So an
        // edit adds only the difference: for example, old 40 and new 50 adds 10.
        val newReimburseAmount = if (this.editData.value == null) {
            amount.value
        } else {
            amount.value - this.editData.value!!.amount
        }
        originBill.copy(
            reimburseAmount = originBill.reimburseAmount + newReimburseAmount,
            updateTimestamp = System.currentTimeMillis()
        ).let {
            // 更新原始账单
            BillRepository.update(it)
        }
    }
}
