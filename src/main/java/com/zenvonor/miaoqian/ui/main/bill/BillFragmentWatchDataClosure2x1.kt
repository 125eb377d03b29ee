/*
 * Shows each non-null book's name in the fragment's book label; a null emission leaves the label
 * unchanged.
 */
package com.zenvonor.miaoqian.ui.main.bill

import com.zenvonor.miaoqian.database.book.BookEntity
import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure2x1(private val fragment: BillFragment) : FlowCollector<BookEntity?> {
    override suspend fun emit(it: BookEntity?) {
        if (it == null) return
        fragment.binding.tvBook.text = it.name
    }
}
