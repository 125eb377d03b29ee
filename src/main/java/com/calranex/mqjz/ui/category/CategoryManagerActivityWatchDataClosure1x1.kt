/*
 * Collects the selected book and shows its name in the book label; a null emission leaves the
 * label unchanged.
 */
package com.calranex.mqjz.ui.category

import com.calranex.mqjz.database.entity.BookEntity
import kotlinx.coroutines.flow.FlowCollector

class CategoryManagerActivityWatchDataClosure1x1(private val activity: CategoryManagerActivity) : FlowCollector<BookEntity?> {
    override suspend fun emit(value: BookEntity?) {
        if (null == value) return
        activity.binding.tvBook.text = value.name
    }
}
