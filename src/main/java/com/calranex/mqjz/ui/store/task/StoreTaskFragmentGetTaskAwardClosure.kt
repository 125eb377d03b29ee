/*
 * Claims a task's coin award: it adds the coins through StoreManager and, on success, bumps that
 * type's award counter in StoreManager.taskProgress, reports the claim, posts a StoreEvent and
 * shows the fragment's award dialog. Either way it then redraws the task's row and clears the
 * fragment's isGatTaskAwardLoading flag.
 */
package com.calranex.mqjz.ui.store.task

import com.calranex.mqjz.event.StoreEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.TaskModel
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus

internal class StoreTaskFragmentGetTaskAwardClosure(
    private val item: TaskModel,
    private val fragment: StoreTaskFragment,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value =
            if (UserManager.isVip) item.value * 2 else item.value
        val success = StoreManager.addCoin(value)
        if (success) {
            // Count the claimed award for the task's type
            when (item.type) {
                "SHARE" -> StoreManager.taskProgress = StoreManager.taskProgress.copy(
                    shareAwardCount = StoreManager.taskProgress.shareAwardCount + 1
                )

                "GAME" -> StoreManager.taskProgress = StoreManager.taskProgress.copy(
                    gameAwardCount = StoreManager.taskProgress.gameAwardCount + 1
                )

                "BILL" -> StoreManager.taskProgress = StoreManager.taskProgress.copy(
                    billAwardCount = StoreManager.taskProgress.billAwardCount + 1
                )

                "AD" -> StoreManager.taskProgress = StoreManager.taskProgress.copy(
                    adAwardCount = StoreManager.taskProgress.adAwardCount + 1
                )
            }
            // A type outside the four above leaves the counters unchanged but is still reported,
            // posted and shown.
            ReportManager.onEvent("getTaskReward", item.type)
            EventBus.getDefault().post(StoreEvent(0))
            fragment.showTaskAwardDialog(position, item)
        } else {
            Tips.show("领取失败了！")
        }
        // Runs after success and failure alike, so the row is redrawn and the flag cleared
        // whichever way the claim went.
        fragment.mAdapter?.notifyItemChanged(position)
        fragment.isGatTaskAwardLoading = false
    }
}
