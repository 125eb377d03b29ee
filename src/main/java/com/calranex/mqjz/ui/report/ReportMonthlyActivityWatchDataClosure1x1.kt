/*
 * Collects each monthly bill list and fills the monthly report screen in the activity. It marks
 * the calendar and shows the bill count. It then splits the bills by type into an expense section
 * and an income section. Each section shows its total and a per-day average, up to ten category
 * rows, the largest single bill and the busiest day. A section with no bills gets zeroed amount
 * fields instead. A null emission is ignored.
 */
package com.calranex.mqjz.ui.report

import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/**
 * Works as the collector for the bill flow, writing every result straight into the activity's
 * binding views, so emit must run where those views may be touched.
 */
internal class ReportMonthlyActivityWatchDataClosure1x1(private val activity: ReportMonthlyActivity) :
    FlowCollector<List<BillEntity>?> {
    override suspend fun emit(value: List<BillEntity>?) {
        // A null value, such as the view model's initial StateFlow value, returns before any view
        // changes.
        value ?: return

//            观察值（查询结果）

        activity.setCalendarScheme(value)

        val billCount = value.size
        activity.binding.tvTotalCount.text = "${activity.mMonthStr} 共记录了 $billCount 笔账单"

        //            把查询结果分为支出和收入
        val (expense, income) = value.partition { it.type == 0 }

        // Computed once and passed unchanged to every category row in both sections.
        val (beginTimestamp, endTimestamp) = activity.getLastMonthTimestamps()

        //            月份有多少天
        val days = DateTimeUtil.daysInMonth(activity.mDatetime)

//            支出

        val expenseCount = expense.size
        // Only this branch reveals the expense title and list. With no expenses they keep whatever
        // visibility they already had.
        if (expense.isNotEmpty()) {
            //                有值---创建列表
            activity.binding.tvCategoryExpenseTitle.showView()
            activity.binding.llExpenseList.showView()
            //                填写支出月份
            activity.binding.tvExpenseMonth.text = activity.mMonthStr
            //                计算总支出

            var amount = expense.sumOf { it.amount }
            // Taking the absolute value makes the shown total positive whether expense amounts are
            // stored as negative or positive numbers.
            amount = abs(amount)
            activity.binding.tvExpenseAmount.text = amount.toNumberPrice()

            //                月支出平均
            activity.binding.tvExpenseAverage.text = (amount / days).toNumberPrice()
            //                各支出分类---按照categoryId分组
            val expenseCategoryList = expense.groupBy {
                it.categoryId
            }.map {
                // Each category's summed amount is made positive before sorting. After sorting,
                // only the first ten entries remain, or fewer when there are fewer categories.
                Pair(it.key, abs(it.value.sumOf { billEntity -> billEntity.amount }))
            }.sortedWith(ReportActivityWatchDataEmitInlinedSortedByDescendingClosure6x1x1())
                .toMutableList().let { it.subList(0, minOf(10, it.size)) }
            //                限制最多10个
            //                循环填写
            expenseCategoryList.forEach {
                //                创建Category控件
                val item = ReportCategoryItem(activity)
                val categoryEntity = CategoryRepository.loadById(it.first)
                // Each row gets the whole expense total next to its own category sum, for example
                // 50.0 for one category out of 200.0 overall.
                item.initData(
                    beginTimestamp,
                    endTimestamp,
                    amount,
                    categoryEntity,
                    it.second,
                )
                activity.binding.llExpenseList.addView(item)
            }

            //                一笔最大支出、笔记
            val expenseMaxBill = expense.maxByOrNull { abs(it.amount) }
            // Since the comparison uses absolute amounts, the bill with the largest magnitude
            // wins, for example -80.0 over -20.0.
            if (expenseMaxBill != null) {
                val expenseMaxDate = DateTimeUtil.formatDate(expenseMaxBill.datetime)
                activity.binding.tvExpenseBillDate.text = expenseMaxDate
                activity.binding.tvExpenseBillAmount.text = abs(expenseMaxBill.amount).toNumberPrice()
                val categoryEntity = CategoryRepository.loadById(expenseMaxBill.categoryId)
                val categoryName = categoryEntity?.name
                activity.binding.tvExpenseBillCategory.text = "（$categoryName）"
            }
            //                一天最大支出
            val expenseByDay = expense.groupBy {
                // Grouping on the formatted date string merges all bills of one calendar date. The
                // same string is later shown as the day's date.
                val day = DateTimeUtil.formatDate(it.datetime)
                day
            }.map {
                Pair(it.key, it.value.sumOf { billEntity -> billEntity.amount })
            }
            // For example, daily sums of -30.0 and -120.0 select the second day, which is shown as
            // 120.0.
            val expenseMaxDay = expenseByDay.maxByOrNull { abs(it.second) }
            if (expenseMaxDay != null) {
                activity.binding.tvExpenseDayDate.text = expenseMaxDay.first
                activity.binding.tvExpenseDayAmount.text = abs(expenseMaxDay.second).toNumberPrice()
            }
        } else {
            //                无值---将总支出改为0.00元，月支出平均改为0.00元
            var amount = 0.0
            // Only the four amount fields are reset. Date, category and list views are left as
            // they were.
            activity.binding.tvExpenseAmount.text = amount.toNumberPrice()
            activity.binding.tvExpenseAverage.text = amount.toNumberPrice()
            activity.binding.tvExpenseBillAmount.text = amount.toNumberPrice()
            activity.binding.tvExpenseDayAmount.text = amount.toNumberPrice()
        }

//            收入

        val incomeCount = income.size
        // Every bill lands on exactly one side of the partition, so the two counts add up to the
        // total count shown above.
        activity.binding.tvExpenseIncomeCount.text = "支出 ${expenseCount} 笔、收入 ${incomeCount} 笔"
        if (income.isNotEmpty()) {
            activity.binding.tvCategoryIncomeTitle.showView()
            activity.binding.llIncomeList.showView()
            activity.binding.tvIncomeMonth.text = activity.mMonthStr
            // Income amounts are summed as stored, with no absolute value, unlike expenses.
            val amount = income.sumOf { it.amount }
            activity.binding.tvIncomeAmount.text = amount.toNumberPrice()
            // For example, 3000.0 income in a 30-day month gives an average of 100.0 before
            // formatting.
            activity.binding.tvIncomeAverage.text = (amount / days).toNumberPrice()
            income.groupBy {
                it.categoryId
            }.map {
                Pair(it.key, it.value.sumOf { billEntity -> billEntity.amount })
            }.sortedWith(ReportActivityWatchDataEmitInlinedSortedByDescendingClosure6x1x2())
                .toMutableList().let { it.subList(0, minOf(10, it.size)) }.forEach {
                val item = ReportCategoryItem(activity)
                val categoryEntity = CategoryRepository.loadById(it.first)
                // Rows get the same arguments as expense rows: the range, the section total, the
                // category and its sum.
                item.initData(beginTimestamp, endTimestamp, amount, categoryEntity, it.second)
                activity.binding.llIncomeList.addView(item)
            }

            // Here the largest bill is chosen by its raw amount rather than its magnitude.
            income.maxByOrNull { it.amount }?.let {
                activity.binding.tvIncomeBillDate.text = DateTimeUtil.formatDate(it.datetime)
                activity.binding.tvIncomeBillAmount.text = it.amount.toNumberPrice()
                val categoryEntity = CategoryRepository.loadById(it.categoryId)
                val categoryName = categoryEntity?.name
                activity.binding.tvIncomeBillCategory.text = "（$categoryName）"
            }

            val incomeByDay = income.groupBy {
                DateTimeUtil.formatDate(it.datetime)
            }.map {
                Pair(it.key, it.value.sumOf { billEntity -> billEntity.amount })
            }
            // The busiest income day is the date string whose summed raw amount is highest.
            incomeByDay.maxByOrNull { it.second }?.let {
                activity.binding.tvIncomeDayDate.text = it.first
                activity.binding.tvIncomeDayAmount.text = it.second.toNumberPrice()
            }
        } else {
            // Mirrors the expense fallback and zeroes only the four amount fields.
            val amount = 0.0
            activity.binding.tvIncomeAmount.text = amount.toNumberPrice()
            activity.binding.tvIncomeAverage.text = amount.toNumberPrice()
            activity.binding.tvIncomeBillAmount.text = amount.toNumberPrice()
            activity.binding.tvIncomeDayAmount.text = amount.toNumberPrice()
        }
    }
}
