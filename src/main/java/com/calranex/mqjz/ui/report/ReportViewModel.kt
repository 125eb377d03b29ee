/*
 * Loads report data for the books in bookIds from BillRepository and publishes each result to its
 * own MutableStateFlow, which holds null until that load finishes. The yearly load stores the
 * bills, then derives 12 monthly bar heights and a top-10 bill ranking from them. The category
 * load filters rows by sign, stamps a shared total on each row and keeps at most 15. Each load
 * runs in viewModelScope, so a later call overwrites an earlier result.
 */
package com.calranex.mqjz.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportViewModel : ViewModel() {

    /**
     * Starts with only SpManager.bookId; each load reads the current value when its coroutine
     * runs.
     */
    val bookIds = MutableStateFlow(listOf(SpManager.bookId))

    // 年度账单数据
    val yearBillList = MutableStateFlow<List<BillEntity>?>(null)

    // 年度收入/支出柱形图 (1-12月)
    val barList = MutableStateFlow<List<Float>?>(null)

    // 年度账单排行榜
    val billRankList = MutableStateFlow<List<BillEntity>?>(null)

    // 月度账单数据
    val monthBillList = MutableStateFlow<List<BillEntity>?>(null)

    // 年度分类排行榜
    val rankList = MutableStateFlow<List<CategoryRankEntity>?>(null)

    fun loadMonthBillList(startTime: Long, endTime: Long) {
        viewModelScope.launch {
            monthBillList.value = BillRepository.loadReportMonthly(startTime, endTime, bookIds.value)
        }
    }

    fun loadYearBillList(startTime: Long, endTime: Long, billType: Int) {
        viewModelScope.launch {
            val billList = BillRepository.loadReportYearly(startTime, endTime, billType, bookIds.value)
            this@ReportViewModel.yearBillList.value = billList

            // 柱形图的集合有 12 个元素，代表了 1 月到 12 月的汇总值
            val amountList = (0..11).map { 0f }.toMutableList()
            val calendar = Calendar.getInstance()
            billList.forEach {
                calendar.timeInMillis = it.datetime
                // 直接用 get(Calendar.MONTH) 拿到的值刚好是 0(1月) 到 11(12月)
                // 直接作为列表的索引下标
                val monthIndex = calendar.get(Calendar.MONTH)
                // A null refund counts as zero; a March bill of -50.0 with refund 20.0 adds -30 to
                // index 2.
                amountList[monthIndex] += (it.amount + (it.refundAmount ?: 0.0)).toFloat()
            }
            // 负数（支出）取绝对值作为柱形高度
            barList.value = amountList.map { abs(it) }
            // 年度排行榜
            billRankList.value = billList.sortedByDescending { abs(it.amount + (it.refundAmount ?: 0.0)) }
                .subList(0, min(10, billList.size))
        }
    }

    /**
     * 年度分类排行榜
     */
    fun loadYearRankList(startTime: Long, endTime: Long, billType: Int) {
        viewModelScope.launch {
            val resultList = BillRepository.loadReportYearlyCategoryRank(startTime, endTime, bookIds.value)
            // 过滤并处理绝对值
            val filteredList = if (billType == 0) {
                // Type 0 keeps rows of zero or less, copies them as positive amounts and sorts
                // them largest first; other types keep positive rows in repository order.
                resultList.filter { it.amount <= 0 }
                    .map { it.copy(amount = abs(it.amount)) }.sortedByDescending { it.amount }
            } else {
                resultList.filter { it.amount > 0 }
            }

            // 计算总和并直接设置到 total 字段
            val total = filteredList.sumOf { it.amount }
            // Rows are changed in place, so each one holds the sum of all filtered rows, including
            // those cut off below.
            filteredList.forEach { it.total = total }

            // The result is a view of at most 15 rows; it is empty when nothing passed the filter.
            rankList.value = filteredList.subList(0, min(15, filteredList.size))
        }
    }
}
