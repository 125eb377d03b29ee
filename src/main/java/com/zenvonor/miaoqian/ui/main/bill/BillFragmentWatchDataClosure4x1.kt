/*
 * Writes each emitted string unchanged into the fragment's date text view.
 */
package com.zenvonor.miaoqian.ui.main.bill

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure4x1(private val fragment: BillFragment) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        fragment.binding.tvDateTime.text = it
    }
}
