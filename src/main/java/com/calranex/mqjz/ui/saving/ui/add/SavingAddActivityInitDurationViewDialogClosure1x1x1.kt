/*
 * Accepts a duration typed into the dialog only when it is a positive integer, then stores it in
 * the view model and closes the dialog.
 */
package com.calranex.mqjz.ui.saving.ui.add

import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

class SavingAddActivityInitDurationViewDialogClosure1x1x1(
    private val activity: SavingAddActivity,
    private val dialog: InputDialog,
) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        if (value.isNotEmpty()) {
            // Text that is not an integer, such as "1.5", falls back to 0, so the tip shows.
            val d = value.toIntOrNull() ?: 0
            if (d > 0) {
                activity.vm.duration.value = d
                dialog.dismiss()
                return
            }
        }
        Tips.show("请输入有效数字")
    }
}
