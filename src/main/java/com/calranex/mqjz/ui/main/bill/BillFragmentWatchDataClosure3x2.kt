/*
 * Collects (start time, type) pairs and rewrites the expense and income labels, adding a period
 * prefix chosen by the type.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair
import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillFragmentWatchDataClosure3x2(private val fragment: BillFragment) :
    FlowCollector<Pair<Long, Int>> {
    override suspend fun emit(value: Pair<Long, Int>) {
        val starttime = value.first
        // Type 0 labels by month, type 1 labels by year, and any other value is labelled as
        // custom.
        when (value.second) {
            0 -> {
                // The month label reads the view model's startTime rather than the start time in
                // the pair.
                val timeStr = DateTimeUtil.monthLabel(fragment.vm.startTime)
                fragment.binding.run {
                    tvExpenseLabel.text = "$timeStr·支出"
                    tvIncomeLabel.text = "$timeStr·收入"
                }
            }

            1 -> {
                // A time in the current year shows as 本年. Any other year is formatted with the
                // yyyy年 pattern.
                val timeStr = if (DateTimeUtil.isThisYear(starttime!!)) "本年"
                else DateTimeUtil.formatDate(starttime, "yyyy年")
                fragment.binding.run {
                    tvExpenseLabel.text = "$timeStr·支出"
                    tvIncomeLabel.text = "$timeStr·收入"
                }
            }

            else                           -> {
                fragment.binding.run {
                    tvExpenseLabel.text = "自定义·支出"
                    tvIncomeLabel.text = "自定义·收入"
                }
            }
        }
    }
}
