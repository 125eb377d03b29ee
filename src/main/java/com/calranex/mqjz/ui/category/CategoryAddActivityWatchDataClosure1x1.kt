/*
 * Puts each emitted name into the activity's name text view.
 */
package com.calranex.mqjz.ui.category

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryAddActivityWatchDataClosure1x1(private val activity: CategoryAddActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvName.text = value
    }
}
