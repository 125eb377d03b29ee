/*
 * Splits each emitted expense amount with AmountSplitter and shows the integer part and the
 * dot-prefixed decimal part in separate views.
 */
package com.zenvonor.miaoqian.ui.main.bill

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure5x1(private val fragment: BillFragment) : FlowCollector<Double> {
    override suspend fun emit(it: Double) {
        val (int, dec) = amount.AmountSplitter.split(it)
        fragment.binding.tvExpenseInteger.text = int
        fragment.binding.tvExpenseDecimal.text = ".$dec"
    }
}
