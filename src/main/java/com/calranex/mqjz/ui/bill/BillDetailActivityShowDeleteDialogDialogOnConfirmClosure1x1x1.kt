/*
 * Suspend block run after the delete confirmation. It deletes the current bill through the view
 * model, posts BillEvent(2), then closes the page.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.event.BillEvent

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus

/**
 * Description: 删除账单，并结束页面
 */
class BillDetailActivityShowDeleteDialogDialogOnConfirmClosure1x1x1(
    private val activity: BillDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vm.delete()
        // Runs only after the suspend delete() call has returned.
        EventBus.getDefault().post(BillEvent(2))
        activity.finish()
    }
}
