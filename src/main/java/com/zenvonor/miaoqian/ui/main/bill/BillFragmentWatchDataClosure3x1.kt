/*
 * Sets the expense and income captions from the emitted value: 0 gives the yearly captions, and
 * any other value gives the monthly ones.
 */
package com.zenvonor.miaoqian.ui.main.bill

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure3x1(private val fragment: BillFragment) : FlowCollector<Int> {
    override suspend fun emit(it: Int) {
        val isYear = it == 0
        fragment.binding.tvExpenseLabel.text = if (isYear) "本年·支出" else "本月·支出"
        fragment.binding.tvIncomeLabel.text = if (isYear) "本年·收入" else "本月·收入"
    }
}
