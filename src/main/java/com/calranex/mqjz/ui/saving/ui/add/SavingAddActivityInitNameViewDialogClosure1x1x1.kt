/*
 * Copies the confirmed dialog text, empty or not, into the view model's name and the name label.
 */
package com.calranex.mqjz.ui.saving.ui.add

import com.calranex.mqjz.ui.dialog.InputDialog

class SavingAddActivityInitNameViewDialogClosure1x1x1(
    private val activity: SavingAddActivity,
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        activity.vm.name.value = value
        activity.binding.tvName.text = value
    }
}
