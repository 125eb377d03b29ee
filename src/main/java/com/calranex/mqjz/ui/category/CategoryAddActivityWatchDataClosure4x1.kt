/*
 * Shows the icon list when the emitted list has items, or the not-redeemed layout when it is
 * empty, then hands the list to the icon adapter.
 */
package com.calranex.mqjz.ui.category

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.ui.category.model.CustomCategoryItemModel
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryAddActivityWatchDataClosure4x1(private val activity: CategoryAddActivity) : FlowCollector<List<CustomCategoryItemModel>?> {
    override suspend fun emit(value: List<CustomCategoryItemModel>?) {
        // A null list skips both the view toggling and the adapter update.
        if (value == null) return

        if (value.isEmpty()) {
            activity.binding.recyclerIcon.hideView()
            activity.binding.llNotRedeemed.showView()
        } else {
            activity.binding.recyclerIcon.showView()
            activity.binding.llNotRedeemed.hideView()
        }
        // An empty list is submitted too; nothing happens while mIconAdapter is null.
        activity.mIconAdapter?.submitList(value)
    }
}
