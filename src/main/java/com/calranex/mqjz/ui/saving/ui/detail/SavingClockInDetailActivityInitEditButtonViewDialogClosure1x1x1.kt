/*
 * Rename-dialog listener: a non-empty name is written into the view model's current plan, the plan
 * is saved, and the header is redrawn.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

class SavingClockInDetailActivityInitEditButtonViewDialogClosure1x1x1(
    private val activity: SavingClockInDetailActivity,
    private val dialog: InputDialog
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        // An empty name shows a tip and leaves the dialog open.
        if (value.isEmpty()) {
            Tips.show("计划名称不能为空！")
            return
        }
        activity.lifecycleScope.launch {
            activity.vm.editData.value?.name = value

            activity.vm.updateSaving(activity.vm.editData.value!!)
            activity.mHeaderAdapter?.notifyDataSetChanged()
        }
        // Dismissal does not wait for the launched save to finish.
        dialog.dismiss()
    }
}
