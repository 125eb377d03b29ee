/*
 * Applies a category chosen in the category picker to the bill being edited. It copies the type
 * and category fields, shows the category icon, sets the expense or income label, re-signs the
 * amount to match the type, refreshes the amount view and dismisses the picker.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog
import kotlin.math.absoluteValue

internal class CategoryOptionSelectedListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding,
    private val dialog: CategoryOptionDialog
) : CategoryOptionDialog.Listener {
    override fun onSelected(billType: Int, item: CategoryEntity) {
        // The picker may switch type, so the bill's type comes from the callback rather than
        // staying as before.
        billEntity.type = billType
        billEntity.categoryId = item.id
        billEntity.categoryType = item.categoryType
        binding.ivResource.setImageResource(
            CategoryRepository.getResourceId(
                item.resourceName
            )
        )
        binding.ivResource.showView()

        if (billEntity.type == 0) {
            binding.tvCategoryLabel.text = "支出"
            // Type 0 forces a negative amount, so 30.0 and -30.0 both become -30.0; any other type
            // makes both 30.0.
            billEntity.amount = billEntity.amount.absoluteValue * -1
        } else {
            binding.tvCategoryLabel.text = "收入"
            billEntity.amount = billEntity.amount.absoluteValue
        }
        AutoBillViewUtil.setAmountView(binding.tvAmount, billEntity.amount)
        binding.tvCategoryValue.text = item.name
        dialog.dismiss()
    }
}
