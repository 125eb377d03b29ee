/*
 * Delete-dialog listener for the saving detail screen: confirming deletes the shown plan and
 * closes the screen, and cancelling does nothing.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.ui.dialog.DeleteDialog
import kotlinx.coroutines.launch

class SavingClockInDetailActivityInitDeleteButtonViewDialogClosure1x1x1(private val activity: SavingClockInDetailActivity) :
    DeleteDialog.Listener {
    override fun onCancel() {
        // No operation needed on cancel
    }

    override fun onConfirm() {
        activity.lifecycleScope.launch {
            val currentEntity = activity.vm.editData.value
            // If no plan is loaded, nothing is deleted and the screen stays open.
            if (currentEntity != null) {
                activity.vm.deleteSaving(currentEntity)
                activity.finish()
            }
        }
    }
}
