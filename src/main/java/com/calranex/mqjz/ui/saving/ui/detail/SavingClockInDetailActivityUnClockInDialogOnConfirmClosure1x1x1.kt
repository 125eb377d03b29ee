/*
 * Coroutine body run when the user confirms undoing a deposit: the record is deleted, the item is
 * reset in memory, and both lists are refreshed.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope

/**
 * 取消存入：删除记录并将该项恢复为未存入状态
 */
class SavingClockInDetailActivityUnClockInDialogOnConfirmClosure1x1x1(
    private val activity: SavingClockInDetailActivity,
    private val item: SavingRecordEntity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vm.deleteRecord(item)
        item.status = 0
        // Restores the plan's per-cycle amount, or 0.0 when no plan is loaded.
        item.amount = activity.vm.editData.value?.cycleAmount ?: 0.0
        activity.mAdapter?.notifyItemChanged(position)
        activity.mHeaderAdapter?.notifyDataSetChanged()
        Tips.show("已取消存入")
    }
}
