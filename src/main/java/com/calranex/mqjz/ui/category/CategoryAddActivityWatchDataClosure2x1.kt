package com.calranex.mqjz.ui.category

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calranex.base.extensions.dp
import com.calranex.base.extensions.hide
import com.calranex.base.extensions.show
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.ImageManager
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryAddActivityWatchDataClosure2x1(private val activity: CategoryAddActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty resource name changes no views.
        if (value.isEmpty()) return

        // Reads the icon type at the moment the resource name arrives, so the type must be set
        // first. Any other type leaves the views unchanged.
        when (activity.vm.categoryIconType.value as String) {
            "app" -> {
                activity.binding.ivAppIcon.show()
                activity.binding.llCustomIcon.hide()
                activity.binding.ivAppIcon.setImageResource(CategoryRepository.getResourceId(value))
            }
            "user" -> {
                // Crops to fill the view, then rounds the corners by 8 dp.
                val options = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(dp(8)))
                activity.binding.ivAppIcon.show()
                activity.binding.llCustomIcon.hide()
                ImageManager.loadIntoView(activity, value, activity.binding.ivAppIcon, options)
            }
            "custom" -> {
                activity.binding.ivAppIcon.hide()
                activity.binding.llCustomIcon.show()
                activity.binding.ivCustomIcon.setImageResource(CategoryRepository.getResourceId(value))
            }
        }

    }
}
