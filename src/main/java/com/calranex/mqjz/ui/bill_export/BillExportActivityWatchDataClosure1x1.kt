/*
 * Writes the selected books into the multi-book label. A single id shows that book's name from
 * BookRepository, and any other count, including zero, shows a counted label.
 */
package com.calranex.mqjz.ui.bill_export

import com.calranex.mqjz.database.repository.BookRepository
import kotlinx.coroutines.flow.FlowCollector

class BillExportActivityWatchDataClosure1x1(
    private val activity: BillExportActivity
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.size == 1){
            activity.binding.tvMultiBook.text = BookRepository.loadById(value.first())?.name
        }else{
            activity.binding.tvMultiBook.text = "账本 x ${value.size}"
        }
    }
}
