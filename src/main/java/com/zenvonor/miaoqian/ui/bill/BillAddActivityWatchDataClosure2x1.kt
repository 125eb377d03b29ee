/*
 * Collects book ids, loads each book, and shows its icon and name in the activity.
 */
package com.zenvonor.miaoqian.ui.bill

import com.zenvonor.miaoqian.repository.BookRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 账本变化时刷新账本图标与名称
 */
internal class BillAddActivityWatchDataClosure2x1(private val activity: BillAddActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // When loadById returns null, nothing is updated and the previous icon and name stay on
        // screen.
        BookRepository.loadById(value)?.let {
            activity.binding.ivBook.setImageResource(BookRepository.getResourceId(it.resourceName))
            activity.binding.tvBook.text = it.name
        }
    }
}
