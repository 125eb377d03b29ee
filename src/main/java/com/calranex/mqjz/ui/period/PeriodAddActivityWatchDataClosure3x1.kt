/*
 * Shows the chosen book in the book field. Its resourceName is turned into a resource id through
 * BookRepository, and its name becomes the value. A null book leaves the field unchanged.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BookRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure3x1(private val activity: PeriodAddActivity) :
    FlowCollector<BookEntity?> {
    override suspend fun emit(value: BookEntity?) {
        if (value == null) return
        activity.binding.formBook.setResource(BookRepository.getResourceId(value.resourceName))
        activity.binding.formBook.setValue(value.name)
    }
}
