/*
 * Shows the selected book in the book row. Its resource name is turned into an icon through
 * BookRepository, and its name becomes the row value; null is ignored.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.repository.BookRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure3x1(
    private val activity: PeriodAddActivity
) : FlowCollector<BookEntity?> {
    override suspend fun emit(value: BookEntity?) {
        if (value == null) return
        activity.binding.formBook.setResource(
            BookRepository.getResourceId(value.resourceName)
        )
        activity.binding.formBook.setValue(value.name)
    }
}
