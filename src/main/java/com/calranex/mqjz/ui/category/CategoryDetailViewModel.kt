/*
 * Loads one category's bills, their sum and count, and per-period chart data for the selected
 * books and period. The period's bounds come from timeZone, datetime and, when one book is
 * selected, that book's startDay. The list and sum queries use the same bounds. Each loadBillList
 * run rebuilds chartData from the loaded bills, so the chart changes only after a list reload.
 * Results go into state flows and LiveData for the screen to collect.
 */
package com.calranex.mqjz.ui.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticLineItem
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

class CategoryDetailViewModel : ViewModel() {
    //账本id列表
    var bookIds = mutableListOf(SpManager.bookId)

    //按时间，按金额筛选
    var order = "按时间"

    //列表统计信息
    val sum = MutableStateFlow(0.0)
    val count = MutableStateFlow(0)

    //    当前时间
    val datetime = MutableStateFlow(System.currentTimeMillis())

    //周期，0自然月，1自然年
    val timeZone = MutableStateFlow(0)

    //    分类id
    var categoryId = ""

    //    分类对象
    val category = MutableStateFlow<CategoryEntity?>(null)

    //    列表数据
    private val billList = MutableLiveData<List<BillEntity>>()

    //    统计图数据
    val chartData = MutableStateFlow<List<StatisticLineItem>>(listOf())

    /**
     * 获取账单列表
     */
    fun loadBillList() {
        viewModelScope.launch {
            // Only the exact string "按时间" selects date order; any other value of order sorts by
            // amount.
            billList.value = if (order != "按时间") {
                BillRepository.loadCategoryBillsOrderByAmount(
                    getStartTime(),
                    getEndTime(),
                    bookIds,
                    categoryId
                )
            } else {
                BillRepository.loadCategoryBillsOrderByDatetime(
                    getStartTime(),
                    getEndTime(),
                    bookIds,
                    categoryId
                )
            }

            // Every reload rebuilds the chart from the current bills.
            loadChartData(billList.value ?: listOf())

        }
    }

    /**
     * 获取分类详情
     */
    fun loadCategory() {
        viewModelScope.launch {
            category.value = CategoryRepository.loadById(categoryId)
        }
    }

    /**
     * 获取统计信息
     */
    fun loadSum() {
        viewModelScope.launch {
            val sumData =
                BillRepository.loadCategorySum(getStartTime(), getEndTime(), bookIds, categoryId)
            // Sum and count come from one query over the same range, books and category as the
            // list.
            sum.value = sumData.amount
            count.value = sumData.count
        }
    }

    /**
     * 获取开始时间
     */
    fun getStartTime(): Long {
        // timeZone 1 uses the calendar year; otherwise one selected book uses its own cycle start
        // day, and several books use the calendar month.
        return if (timeZone.value == 1) {
//            自然年本年第一天
            DateTimeUtil.startOfYear(datetime.value)
        } else if (bookIds.size == 1) {
//            当前账本周期
            DateTimeUtil.getMonthStartTime(
                datetime.value,
                BookRepository.loadById(bookIds[0])?.startDay
            )
        } else {
//            当前自然月
            DateTimeUtil.startOfMonth(datetime.value)
        }
    }

    /**
     * 获取结束时间
     */
    private fun getEndTime(): Long {
        // Each case matches the same case in getStartTime, so both bounds describe one period.
        return if (timeZone.value == 1) {
//            自然年到第二年本日
            DateTimeUtil.endOfYear(datetime.value)
        } else if (bookIds.size == 1) {
//            当前账本周期结束
            DateTimeUtil.getMonthEndTime(
                datetime.value,
                BookRepository.loadById(bookIds[0])?.startDay
            )
        } else {
//            当前自然月最后一天
            DateTimeUtil.endOfMonth(datetime.value)
        }
    }


    /**
     * 获取统计图数据
     */
    private fun loadChartData(billList: List<BillEntity>) {
        //        计算统计图数据
        val lineItemList: MutableList<StatisticLineItem> = if (timeZone.value == 1) {
            (1..12).map { StatisticLineItem(it, 0f) }.toMutableList()
        } else {
            val ca = Calendar.getInstance()
            // The day count is read from the month that holds the period start, so a cycle
            // starting on the 25th takes its length from that first month.
            ca.timeInMillis = getStartTime()
            if (bookIds.size == 1) {
                var startDay =
                    BookRepository.loadById(bookIds[0])?.startDay ?: 1
                // A missing book or a stored startDay of 0 both start the list at day 1.
                startDay = if (startDay == 0) 1 else startDay
                val daysNum = ca.getActualMaximum(Calendar.DAY_OF_MONTH)
                (startDay..daysNum).map { StatisticLineItem(it, 0f) }
                    .toMutableList()
                    .apply {
                        // Days before startDay are appended after the month's end to follow the
                        // cycle order; with startDay 10 in a 31-day month the names run 10..31
                        // then 1..9, 31 bars in all.
                        addAll((1..<startDay).map { StatisticLineItem(it, 0f) }
                            .toMutableList()
                        )
                    }
            } else {
                val daysNum = ca.getActualMaximum(Calendar.DAY_OF_MONTH)
                (1..daysNum).map { StatisticLineItem(it, 0f) }.toMutableList()
            }
        }
        val cal = Calendar.getInstance()
        if (timeZone.value == 1) {
            billList.forEach {
                cal.timeInMillis = it.datetime
                // Calendar.MONTH is zero-based, so a March bill (MONTH 2) lands at index 2, the
                // item named 3.
                lineItemList.get(cal.get(Calendar.MONTH)).apply {
                    // A null refund counts as 0 and is added to the bill amount before summing.
                    amount += (it.amount + (it.refundAmount ?: 0.0)).toFloat()
                }
            }
        } else {
            billList.forEach {
                cal.timeInMillis = it.datetime
                // Days are matched by name, not position, because a book cycle's list does not
                // start at day 1.
                lineItemList.indexOfFirst { item ->
                    item.name == cal.get(Calendar.DAY_OF_MONTH)
                }.let { index ->
                    lineItemList[index].amount += (it.amount + (it.refundAmount ?: 0.0)).toFloat()
                }
            }
        }
        // Each total becomes its absolute value, so a bucket summing to -45.5 is charted as 45.5.
        chartData.value = lineItemList.map {
            it.copy(amount = abs(it.amount))
        }
    }

    /**
     * Returns the mutable LiveData itself, so observers see every list loadBillList assigns.
     */
    fun getBillList(): MutableLiveData<List<BillEntity>> {
        return billList
    }

}
