/*
 * Collects a time and picker type pair. It writes a period prefix into the expense and income
 * header labels, and each label keeps its own suffix. The time comes from the view model's start
 * time, not from the value that was emitted.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticFragmentWatchDataClosure4x2(
    private val fragment: StatisticFragment,
) : FlowCollector<Pair<Long, Int>> {

    // type 0 labels by month, type 1 by year
    override suspend fun emit(value: Pair<Long, Int>) {
        val (time, type) = value
        if (type == 0) {
            val monthStr = DateTimeUtil.monthLabel(time)
            fragment.binding.tvExpenseLabel.text = "${monthStr}·支出"
            fragment.binding.tvIncomeLabel.text = "${monthStr}·收入"
        }
        // The two checks stand apart and are not joined with else, so a type other than 0 or 1
        // leaves both labels as they were.
        if (type == 1) {
            val yearStr =
                if (DateTimeUtil.isThisYear(time)) "本年" else DateTimeUtil.formatDate(time, "yyyy年")
            fragment.binding.tvExpenseLabel.text = "${yearStr}·支出"
            fragment.binding.tvIncomeLabel.text = "${yearStr}·收入"
        }
    }
}
