/*
 * Collects the chosen book and fills the book form field with its icon, resolved from the resource
 * name, and its display name.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BookRepository
import kotlinx.coroutines.flow.FlowCollector

internal class BillMultiEditActivityWatchDataClosure3x1(private val activity: BillMultiEditActivity) : FlowCollector<BookEntity?> {
    override suspend fun emit(value: BookEntity?) {
        // Nothing is shown for null.
        if (value == null) return
        activity.binding.formBook.setResource(BookRepository.getResourceId(value.resourceName))
        activity.binding.formBook.setValue(value.name)
    }
}
