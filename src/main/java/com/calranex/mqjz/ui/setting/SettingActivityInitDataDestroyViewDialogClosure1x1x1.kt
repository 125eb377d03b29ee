/*
 * Reacts to the delete dialog's buttons: cancelling does nothing, while confirming runs the
 * follow-up step asynchronously.
 */
package com.calranex.mqjz.ui.setting

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.ui.dialog.DeleteDialog
import kotlinx.coroutines.launch

class SettingActivityInitDataDestroyViewDialogClosure1x1x1 (private val activity:SettingActivity):
    DeleteDialog.Listener {
    override fun onCancel() {}

    override fun onConfirm() {
        // Runs in the activity's lifecycle scope, so destroying the activity cancels it.
        activity.lifecycleScope.launch(block = SettingActivityInitDataDestroyViewDialogOnConfirmClosure1x1x1x1(activity))
    }

}
