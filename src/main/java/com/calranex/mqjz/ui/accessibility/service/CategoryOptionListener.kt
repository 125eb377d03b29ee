/*
 * Applies a category chosen in the picker. It updates the bill's type, category id and category
 * type, and shows the icon and name. It then re-signs the amount to match the type, refreshes the
 * amount view and closes the picker.
 */
package com.calranex.mqjz.ui.accessibility.service

import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog
import kotlin.math.abs

internal class CategoryOptionListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding,
    private val dialog: CategoryOptionDialog
) : CategoryOptionDialog.Listener {
    override fun onSelected(billType: Int, item: CategoryEntity) {
        // The type comes from the picker, not the bill, so picking a category can change the
        // bill's type.
        billEntity.type = billType
        billEntity.categoryId = item.id
        billEntity.categoryType = item.categoryType
        binding.ivResource.setImageResource(CategoryRepository.getResourceId(item.resourceName))
        binding.ivResource.showView()

        // The amount's sign follows the type. On a type 0 bill 12.5 becomes -12.5, and choosing
        // another type turns -12.5 back into 12.5.
        if (billEntity.type == 0) {
            binding.tvCategoryLabel.text = "支出"
            billEntity.amount = abs(billEntity.amount) * -1
        } else {
            binding.tvCategoryLabel.text = "收入"
            billEntity.amount = abs(billEntity.amount)
        }
        AutoBillViewUtil.setAmountView(binding.tvAmount, billEntity.amount)
        binding.tvCategoryValue.text = item.name
        dialog.dismiss()
    }
}
