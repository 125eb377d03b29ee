/*
 * Shows the selected category in the category row. Its resource name is mapped to an icon resource
 * id, and its id becomes the row value; null emissions are skipped.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.repository.CategoryRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure2x1(
    private val activity: PeriodAddActivity
) : FlowCollector<CategoryEntity?> {
    override suspend fun emit(value: CategoryEntity?) {
        if (value == null) return
        activity.binding.formCategory.setResource(
            CategoryRepository.getResourceId(value.resourceName)
        )
        activity.binding.formCategory.setValue(value.id)
    }
}
