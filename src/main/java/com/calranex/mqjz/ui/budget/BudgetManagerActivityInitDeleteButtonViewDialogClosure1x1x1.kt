/*
 * Handles the delete confirmation dialog. On confirm, the activity's lifecycleScope runs delete(),
 * then loadData(), then posts BookEvent(4). Cancel does nothing.
 */
package com.calranex.mqjz.ui.budget

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BudgetManagerActivityInitDeleteButtonViewDialogClosure1x1x1(val activity: BudgetManagerActivity): ConfirmDialog.Listener {

    override fun onConfirm() {
        activity.lifecycleScope.launch {
            activity.vm.delete()
            activity.vm.loadData()
            EventBus.getDefault().post(BookEvent(4))
        }
    }

    override fun onCancel() {
    }
}
