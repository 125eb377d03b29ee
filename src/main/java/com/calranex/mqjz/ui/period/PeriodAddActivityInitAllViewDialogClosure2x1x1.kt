/*
 * Writes the picked bill type and category into the view model, then closes the category dialog
 * that supplied them.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog

class PeriodAddActivityInitAllViewDialogClosure2x1x1(private val activity: PeriodAddActivity, private val dialog: CategoryOptionDialog) :
    CategoryOptionDialog.Listener {
    override fun onSelected(billType: Int, item: CategoryEntity) {
        activity.vm.billType.value = billType
        activity.vm.category.value = item
        dialog.dismiss()
    }
}
