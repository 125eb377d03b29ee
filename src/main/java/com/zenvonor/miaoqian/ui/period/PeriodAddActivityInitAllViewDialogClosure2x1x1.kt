/*
 * Handles a category pick by storing both the bill type and the category in the view model, then
 * closing the category dialog.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.ui.dialog.period_category.PeriodCategoryDialog

class PeriodAddActivityInitAllViewDialogClosure2x1x1(
    private val activity: PeriodAddActivity,
    private val dialog: PeriodCategoryDialog
) : PeriodCategoryDialog.Listener {
    override fun onSelected(billType: Int, item: CategoryEntity) {
        // The bill type is written with the category, so both come from the same selection.
        activity.vm.billType.value = billType
        activity.vm.category.value = item
        dialog.dismiss()
    }
}
