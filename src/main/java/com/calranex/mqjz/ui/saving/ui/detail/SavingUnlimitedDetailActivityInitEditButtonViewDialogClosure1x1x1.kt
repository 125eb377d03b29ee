/*
 * Handles the rename dialog: a non-empty name is written into the loaded plan, saved through the
 * view model, and the header list is redrawn; an empty name shows a warning and leaves the dialog
 * open.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import androidx.lifecycle.lifecycleScope

import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.launch

class SavingUnlimitedDetailActivityInitEditButtonViewDialogClosure1x1x1(
    private val activity: SavingUnlimitedDetailActivity,
    private val dialog: InputDialog,
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            activity.lifecycleScope.launch {
                activity.vm.editData.value?.name = value
                activity.vm.updateSaving(activity.vm.editData.value!!)
                activity.mHeaderAdapter?.notifyDataSetChanged()
            }
            // The dialog closes at once, without waiting for the launched update to finish.
            dialog.dismiss()
        } else {
            Tips.show("计划名称不能为空！")
        }
    }
}
