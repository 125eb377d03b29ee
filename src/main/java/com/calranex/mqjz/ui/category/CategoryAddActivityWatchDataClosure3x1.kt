/*
 * Tints the custom icon with each emitted colour string and ignores empty ones. Color.parseColor
 * throws IllegalArgumentException on a string it cannot parse.
 */
package com.calranex.mqjz.ui.category

import android.content.res.ColorStateList
import android.graphics.Color
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryAddActivityWatchDataClosure3x1(private val activity: CategoryAddActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            val colorStateList = ColorStateList.valueOf(Color.parseColor(value))
            activity.binding.ivCustomIcon.imageTintList = colorStateList
        }
    }
}
