/*
 * Collects the current book. For a non-null book it shows the book's name and resets the date
 * picker to the view model's startTime. Null emissions are ignored.
 */
package com.calranex.mqjz.ui.main.bill

import com.calranex.mqjz.database.entity.BookEntity
import kotlinx.coroutines.flow.FlowCollector

internal class BillFragmentWatchDataClosure2x1(private val fragment: BillFragment) : FlowCollector<BookEntity?> {
    override suspend fun emit(entity: BookEntity?) {
        entity ?: return
        fragment.binding.run {
            tvBook.setText(entity.name)
            datetimePicker.setDatetime(fragment.vm.startTime)
        }
    }
}
