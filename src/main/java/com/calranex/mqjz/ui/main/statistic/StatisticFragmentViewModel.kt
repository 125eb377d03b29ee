/*
 * Computes the statistics page from the filter flows. startTime and endTime turn timeZone,
 * datetime and the custom range into a window each time they are read. loadSum, loadRankList and
 * loadLineList each query BillRepository for that window and post the totals, the category ranking
 * and the trend. All three read the filters when they run, so they must be called again after a
 * filter changes.
 */
package com.calranex.mqjz.ui.main.statistic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticLineItem
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StatisticFragmentViewModel : ViewModel() {

    //统计的账本
    val bookIds = MutableStateFlow(listOf(SpManager.bookId))

    //当前时间
    val datetime = MutableStateFlow(System.currentTimeMillis())

    //周期：0 月（单账本按账本起始日），1 年，2 自定义区间
    val timeZone = MutableStateFlow(SpManager.statisticsTimeZone)

    //自定义区间的起止时间
    val rangeStartTime = MutableStateFlow(DateTimeUtil.todayStart())
    val rangeEndTime = MutableStateFlow(DateTimeUtil.todayEnd())

    //0 支出，1 收入
    val type = MutableStateFlow(0)

    val expense = MutableStateFlow(0.0)
    val income = MutableStateFlow(0.0)
    val surplus = MutableStateFlow(0.0)

    //分类排行
    val rankList = MutableLiveData<List<CategoryRankEntity>>()

    //趋势：每天（年为每月）一项
    val lineList = MutableLiveData<List<StatisticLineItem>>()

    /**
     * The book's own start day applies only when exactly one book is counted; with several books,
     * null goes to the month helpers.
     */
    private val startDay: Int?
        get() = if (bookIds.value.size == 1) BookRepository.loadById(bookIds.value[0])?.startDay else null

    val startTime: Long
        get() = when (timeZone.value) {
            0 -> DateTimeUtil.getMonthStartTime(datetime.value, startDay)
            1 -> DateTimeUtil.startOfYear(datetime.value)
            else -> rangeStartTime.value
        }

    private val endTime: Long
        get() = when (timeZone.value) {
            0 -> DateTimeUtil.getMonthEndTime(datetime.value, startDay)
            1 -> DateTimeUtil.endOfYear(datetime.value)
            else -> rangeEndTime.value
        }

    fun loadSum() {
        viewModelScope.launch {
            val list = BillRepository.loadStatisticsSum(startTime, endTime, bookIds.value)
            expense.value = list.find { it.type == 0 }?.amount ?: 0.0
            income.value = list.find { it.type == 1 }?.amount ?: 0.0
            // 支出为负数，相加即结余
            surplus.value = income.value + expense.value
        }
    }

    fun loadRankList() {
        viewModelScope.launch {
            // Only categories whose bill type equals type are kept. They are ranked by absolute
            // amount, so negative expenses are ordered by size.
            val list = BillRepository.loadStatisticsCategoryRank(startTime, endTime, bookIds.value)
                .filter { CategoryRepository.loadById(it.categoryId)?.billType == type.value }
                .sortedByDescending { abs(it.amount) }
            // Every item holds the same total of all listed amounts beside its own amount.
            val total = list.sumOf { it.amount }
            list.forEach { it.total = total }
            rankList.value = list
        }
    }

    fun loadLineList() {
        viewModelScope.launch {
            val start = startTime
            val end = endTime
            val calendar = Calendar.getInstance()
            val items = mutableListOf<StatisticLineItem>()
            // A year always has 12 slots. Any other window gets one slot per day, labelled by day
            // of month; for example, a month starting on the 25th gives labels 25, 26 and so on up
            // to 24.
            if (timeZone.value == 1) {
                (1..12).forEach { items.add(StatisticLineItem(it, 0f)) }
            } else {
                calendar.timeInMillis = start
                while (calendar.timeInMillis <= end) {
                    items.add(StatisticLineItem(calendar[Calendar.DAY_OF_MONTH], 0f))
                    calendar.add(Calendar.DATE, 1)
                }
            }
            BillRepository.loadStatisticsTrend(start, end, bookIds.value, type.value).forEach {
                calendar.timeInMillis = it.datetime
                val index = if (timeZone.value == 1) {
                    // Calendar.MONTH is zero-based, so months 1 to 12 land at indexes 0 to 11.
                    calendar[Calendar.MONTH]
                } else {
                    // The slot is the number of days from start, rounded so that a 23- or 25-hour
                    // day still lands on a whole index; for example, a bill two day starts after
                    // start goes to index 2.
                    Math.round((DateTimeUtil.startOfDay(it.datetime) - start) / 86_400_000.0).toInt()
                }
                // A refund amount, when present, is added to the bill before it counts.
                items[index].amount += (it.amount + (it.refundAmount ?: 0.0)).toFloat()
            }
            // Totals are made positive only after summing, so expense bars show with positive
            // heights.
            lineList.value = items.map { it.copy(amount = abs(it.amount)) }
        }
    }
}
