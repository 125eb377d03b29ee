/*
 * Draws the category icon for each emitted value, choosing by the view model's icon type. For
 * "app" and "custom", the value is a resource name that CategoryRepository turns into a resource
 * id. For "user", the value is loaded as an image with rounded corners. "app" and "user" show the
 * single icon view, while "custom" shows the custom-icon layout instead. Any other type leaves the
 * views unchanged.
 */
package com.calranex.mqjz.ui.category

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.ImageManager
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryAddActivityWatchDataClosure2x1(private val activity: CategoryAddActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty value skips drawing, so the previous icon stays visible.
        if (value.isEmpty()) return

        when (activity.vm.categoryIconType.value as String) {
            "app" -> {
                activity.binding.ivAppIcon.showView()
                activity.binding.llCustomIcon.hideView()
                activity.binding.ivAppIcon.setImageResource(CategoryRepository.getResourceId(value))
            }
            "user" -> {
                val options = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(8.dpToPx()))
                activity.binding.ivAppIcon.showView()
                activity.binding.llCustomIcon.hideView()
                ImageManager.loadIntoView(activity, value, activity.binding.ivAppIcon, options)
            }
            "custom" -> {
                activity.binding.ivAppIcon.hideView()
                activity.binding.llCustomIcon.showView()
                activity.binding.ivCustomIcon.setImageResource(CategoryRepository.getResourceId(value))
            }
        }

    }
}
