/*
 * Shows each emitted surplus amount, formatted by AmountSplitter, after a fixed label in the
 * surplus text view.
 */
package com.zenvonor.miaoqian.ui.main.bill

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure7x1(private val fragment: BillFragment) : FlowCollector<Double> {
    override suspend fun emit(it: Double) {
        fragment.binding.tvSurplus.text = "结余: ${amount.AmountSplitter.format(it)}"
    }
}
