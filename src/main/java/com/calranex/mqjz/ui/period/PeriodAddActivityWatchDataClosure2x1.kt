/*
 * Shows the chosen category in the category field. Its resourceName is turned into a resource id
 * through CategoryRepository, and its name becomes the shown value. A null category leaves the
 * field unchanged.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure2x1(private val activity: PeriodAddActivity) :
    FlowCollector<CategoryEntity?> {
    override suspend fun emit(value: CategoryEntity?) {
        if (value == null) return
        activity.binding.formCategory.setResource(CategoryRepository.getResourceId(value.resourceName))
        activity.binding.formCategory.setValue(value.name)
    }
}
