/*
 * Runs the save in a coroutine: the view model writes the reimbursement, then a bill event is
 * posted on the default EventBus, a success tip is shown and the screen closes.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class BillReimburseAddActivityInitAddButtonViewClosure1x1(private val activity: BillReimburseAddActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If this throws, none of the later steps run, so the screen stays open.
        activity.vm.reimburse()
        EventBus.getDefault().post(BillEvent(0))
        Tips.show("报销成功")
        activity.finish()
    }
}
