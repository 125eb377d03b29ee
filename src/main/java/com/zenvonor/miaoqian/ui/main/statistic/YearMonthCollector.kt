/*
 * Relabels the expense and income captions for each emitted period: 0 selects the current-year
 * labels, and any other value selects the current-month ones.
 */
package com.zenvonor.miaoqian.ui.main.statistic

import kotlinx.coroutines.flow.FlowCollector

/**
 * 监听年月
 */
private class YearMonthCollector(private val fragment: StatisticFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 0：本年，其他：本月
        if (value == 0) {
            binding.tvExpenseLabel.text = "本年·支出"
            binding.tvIncomeLabel.text = "本年·收入"
        } else {
            binding.tvExpenseLabel.text = "本月·支出"
            binding.tvIncomeLabel.text = "本月·收入"
        }
    }

    private val binding get() = fragment.binding
}
