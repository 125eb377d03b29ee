/*
 * Collects the selected book id list and updates the multi-book label. A single id shows that
 * book's name, read from BookRepository. Any other count shows a numbered label. In every case the
 * date picker is then reset to the view model's start time.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.mqjz.database.repository.BookRepository
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticFragmentWatchDataClosure3x1(
    private val fragment: StatisticFragment,
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        // An empty list goes to the else branch and shows a count of 0.
        if (value.size == 1) {
            val book = BookRepository.loadById(value.first())
            // If no book matches the id, the label text is set to null.
            fragment.binding.tvMultiBook.text = book?.name
        } else {
            fragment.binding.tvMultiBook.text = "账本 x ${value.size}"
        }
        fragment.binding.datetimePicker.setDatetime(fragment.vm.startTime)
    }
}
