/*
 * Writes the text confirmed in the input dialog into the view model's name value.
 */
package com.calranex.mqjz.ui.category

import com.calranex.mqjz.ui.dialog.InputDialog

class CategoryAddActivityInitNameTextViewDialogClosure1x1x1(private val activity: CategoryAddActivity) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        activity.vm.name.value = value
    }

}
