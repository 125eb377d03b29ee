/*
 * Handles the two answers of the delete-confirmation dialog: cancel does nothing, while confirm
 * deletes the loaded saving plan and closes the detail screen.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import androidx.lifecycle.lifecycleScope

import com.calranex.mqjz.ui.dialog.DeleteDialog

import kotlinx.coroutines.launch

/**
 * 删除存钱确认回调
 */
class SavingUnlimitedDetailActivityInitDeleteButtonViewDialogClosure1x1x1(
    private val activity: SavingUnlimitedDetailActivity
) : DeleteDialog.Listener {
    override fun onCancel() {

    }

    override fun onConfirm() {
        // The work runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            // If no plan is loaded, nothing is deleted and the screen stays open.
            activity.vm.editData.value?.let {
                activity.vm.deleteSaving(it)
                // The screen closes only after deleteSaving returns.
                activity.finish()
            }
        }
    }

}
