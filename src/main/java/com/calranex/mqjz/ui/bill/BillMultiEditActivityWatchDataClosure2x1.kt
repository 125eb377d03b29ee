/*
 * Collects the chosen category and shows its icon, looked up by resource name, and its name in the
 * category form field.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import kotlinx.coroutines.flow.FlowCollector

internal class BillMultiEditActivityWatchDataClosure2x1(private val activity: BillMultiEditActivity) :
    FlowCollector<CategoryEntity?> {
    override suspend fun emit(value: CategoryEntity?) {
        // Null leaves the field as it was.
        if (value == null) return
        activity.binding.formCategory.setResource(CategoryRepository.getResourceId(value.resourceName))
        activity.binding.formCategory.setValue(value.name)
    }
}
