/*
 * Shows which books the report covers, using each emitted list of selected book ids.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.repository.BookRepository

import kotlinx.coroutines.flow.FlowCollector

class ReportActivityWatchDataClosure1x1(private val activity: ReportActivity) :
    FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // A single id shows that book's name from BookRepository; an unknown id gives null and
        // blanks the text, while an empty or longer list shows the count.
        if (value.size == 1) {
            activity.binding.tvMultiBook.text =
                BookRepository.loadById(value.first())?.name
        } else {
            activity.binding.tvMultiBook.text =
                "账本 x ${value.size}"
        }
    }
}
