/*
 * Handles confirmation of bulk reimbursement. For each selected bill, in list order, it inserts a
 * new BillEntity reimbursement record and writes the absolute amount back to the source bill as
 * reimburseAmount. Only after every bill is written does it reload the activity, zero the selected
 * count and post a BillEvent on EventBus.
 */
package com.calranex.mqjz.ui.reimburse

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.util.LoadingUtil
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class ReimburseManagerActivityReimburseAllDialogOnConfirmClosure1x1x1x1(
    private val activity: ReimburseManagerActivity,
    private val selectedList: List<BillEntity>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loading indicator stays up across all repository writes and is hidden only after
        // loadData has been called.
        LoadingUtil.show(activity.supportFragmentManager)
        // 将账单转成报销
        selectedList.map {
            // 增加报销记录
            val rq = BillEntity(
                UUID.randomUUID().toString(),
                1,
                abs(it.amount),
                System.currentTimeMillis(),
                "",
                it.categoryId,
                it.categoryType,
                it.bookId,
                it.accountId,
                it.recordType,
                it.isExclude,
                reimburseOriginBillId = it.id,
            )
            // The new record stores abs(amount), so a bill of -50 produces a record of 50.
            // reimburseOriginBillId keeps the link to the source bill.
            BillRepository.insert(rq)

            // 报销账单
            val bill = it.copy(
                reimburseAmount = abs(it.amount),
                updateTimestamp = System.currentTimeMillis()
            )
            // The source bill's reimburseAmount becomes its full absolute amount, so a bill of -50
            // ends up with reimburseAmount 50 alongside its new 50 record.
            BillRepository.update(bill)
        }

        activity.loadData()
        LoadingUtil.hide()
        activity.binding.multiReimburse.setSelectedCount(0)

        // 更新流水列表
        EventBus.getDefault().post(BillEvent(1))
    }
}
