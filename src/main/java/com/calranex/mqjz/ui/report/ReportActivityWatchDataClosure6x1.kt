/*
 * Redraws ReportActivity's month summary each time the month's bill list is emitted. It updates
 * the calendar marks and the bill count, then fills the expense half and the income half with
 * totals, daily averages, top categories, the largest bill and the busiest day. Type 0 bills are
 * expense and all other types are income. Expense amounts are shown as absolute values, and income
 * is shown as stored. A null list leaves the screen as it was.
 */
package com.calranex.mqjz.ui.report

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/**
 * The monthly report of ReportActivity, drawn as ReportMonthlyActivity draws its own. Another
 * month replaces the category items of the one shown before.
 */
class ReportActivityWatchDataClosure6x1(private val activity: ReportActivity) :
    FlowCollector<List<BillEntity>?> {
    override suspend fun emit(value: List<BillEntity>?) {
        value ?: return
        val binding = activity.binding
        activity.setCalendarScheme(value)
        binding.tvMonthTotalCount.text = "${activity.mMonthStr} 共记录了 ${value.size} 笔账单"
        binding.llExpenseList.removeAllViews()
        binding.llIncomeList.removeAllViews()

        // partition puts type 0 in the first list and every other type, not just 1, in the second.
        val (expense, income) = value.partition { it.type == 0 }
        // The timestamps from getLastMonthTimestamps are handed unchanged to every category row.
        val (beginTimestamp, endTimestamp) = activity.getLastMonthTimestamps()
        // Averages divide by all the days of the month, not only the days with bills; for example,
        // 3100.0 spent in a 31-day month averages 100.0.
        val days = DateTimeUtil.daysInMonth(activity.mDatetime)

        // 支出：金额取绝对值
        if (expense.isNotEmpty()) {
            binding.tvCategoryExpenseTitle.showView()
            binding.llExpenseList.showView()
            binding.tvExpenseMonth.text = activity.mMonthStr
            val amount = abs(expense.sumOf { it.amount })
            binding.tvExpenseAmount.text = amount.toNumberPrice()
            binding.tvExpenseAverage.text = (amount / days).toNumberPrice()
            // Each category's sum is made absolute after summing, and only the first ten
            // categories after sorting get a row.
            expense.groupBy { it.categoryId }
                .map { Pair(it.key, abs(it.value.sumOf { billEntity -> billEntity.amount })) }
                .sortedWith(ReportActivityWatchDataEmitInlinedSortedByDescendingClosure6x1x1())
                .take(10).forEach {
                    val item = ReportCategoryItem(activity)
                    // Each row gets the month total, the category from CategoryRepository and that
                    // category's sum.
                    item.initData(beginTimestamp, endTimestamp, amount, CategoryRepository.loadById(it.first), it.second)
                    binding.llExpenseList.addView(item)
                }
            // The largest bill is chosen by absolute amount.
            expense.maxByOrNull { abs(it.amount) }?.let {
                binding.tvExpenseBillDate.text = DateTimeUtil.formatDate(it.datetime)
                binding.tvExpenseBillAmount.text = abs(it.amount).toNumberPrice()
                binding.tvExpenseBillCategory.text = "（${CategoryRepository.loadById(it.categoryId)?.name}）"
            }
            // Bills are grouped by their formatted date, so the busiest day is the date string
            // with the largest summed amount in absolute value.
            expense.groupBy { DateTimeUtil.formatDate(it.datetime) }
                .map { Pair(it.key, it.value.sumOf { billEntity -> billEntity.amount }) }
                .maxByOrNull { abs(it.second) }?.let {
                    binding.tvExpenseDayDate.text = it.first
                    binding.tvExpenseDayAmount.text = abs(it.second).toNumberPrice()
                }
        } else {
            // With no expense, every amount shows zero and the dates and category are blanked, so
            // nothing from a previous month remains; llExpenseList is left empty rather than
            // hidden.
            val amount = 0.0
            binding.tvExpenseAmount.text = amount.toNumberPrice()
            binding.tvExpenseAverage.text = amount.toNumberPrice()
            binding.tvExpenseBillAmount.text = amount.toNumberPrice()
            binding.tvExpenseDayAmount.text = amount.toNumberPrice()
            binding.tvCategoryExpenseTitle.hideView()
            binding.tvExpenseMonth.text = activity.mMonthStr
            binding.tvExpenseBillDate.text = ""
            binding.tvExpenseBillCategory.text = ""
            binding.tvExpenseDayDate.text = ""
        }

        // 收入
        binding.tvExpenseIncomeCount.text = "支出 ${expense.size} 笔、收入 ${income.size} 笔"
        if (income.isNotEmpty()) {
            binding.tvCategoryIncomeTitle.showView()
            binding.llIncomeList.showView()
            binding.tvIncomeMonth.text = activity.mMonthStr
            val amount = income.sumOf { it.amount }
            binding.tvIncomeAmount.text = amount.toNumberPrice()
            binding.tvIncomeAverage.text = (amount / days).toNumberPrice()
            income.groupBy { it.categoryId }
                .map { Pair(it.key, it.value.sumOf { billEntity -> billEntity.amount }) }
                .sortedWith(ReportActivityWatchDataEmitInlinedSortedByDescendingClosure6x1x2())
                .take(10).forEach {
                    val item = ReportCategoryItem(activity)
                    item.initData(beginTimestamp, endTimestamp, amount, CategoryRepository.loadById(it.first), it.second)
                    binding.llIncomeList.addView(item)
                }
            // For income, the largest bill and the busiest day use the raw amounts, unlike the
            // absolute values in the expense half.
            income.maxByOrNull { it.amount }?.let {
                binding.tvIncomeBillDate.text = DateTimeUtil.formatDate(it.datetime)
                binding.tvIncomeBillAmount.text = it.amount.toNumberPrice()
                binding.tvIncomeBillCategory.text = "（${CategoryRepository.loadById(it.categoryId)?.name}）"
            }
            income.groupBy { DateTimeUtil.formatDate(it.datetime) }
                .map { Pair(it.key, it.value.sumOf { billEntity -> billEntity.amount }) }
                .maxByOrNull { it.second }?.let {
                    binding.tvIncomeDayDate.text = it.first
                    binding.tvIncomeDayAmount.text = it.second.toNumberPrice()
                }
        } else {
            // Mirrors the empty expense case: amounts are set to zero and the dates and category
            // are blanked.
            val amount = 0.0
            binding.tvIncomeAmount.text = amount.toNumberPrice()
            binding.tvIncomeAverage.text = amount.toNumberPrice()
            binding.tvIncomeBillAmount.text = amount.toNumberPrice()
            binding.tvIncomeDayAmount.text = amount.toNumberPrice()
            binding.tvCategoryIncomeTitle.hideView()
            binding.tvIncomeMonth.text = activity.mMonthStr
            binding.tvIncomeBillDate.text = ""
            binding.tvIncomeBillCategory.text = ""
            binding.tvIncomeDayDate.text = ""
        }
    }
}
