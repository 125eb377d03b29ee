/*
 * Runs as a suspend block once un-clock-in is confirmed: it deletes the record, then removes its
 * row, refreshes the header and shows a notice.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.CoroutineScope

internal class SavingUnlimitedDetailActivityUnClockInDialogOnConfirmClosure1x1x1(
    private val activity: SavingUnlimitedDetailActivity,
    private val item: SavingRecordEntity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vm.deleteRecord(item)
        // position must still be the item's current row in mAdapter.
        activity.mAdapter?.removeAt(position)
        // The header is refreshed so its figures reflect the removed record.
        activity.mHeaderAdapter?.notifyDataSetChanged()
        Tips.show("已取消存入")
    }
}
