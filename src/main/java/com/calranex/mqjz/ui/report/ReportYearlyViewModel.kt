/*
 * Loads yearly report data for the single book in SpManager.bookId and exposes each result as a
 * StateFlow that holds null until its load completes. loadBillList publishes the bills, then
 * reduces them to twelve monthly bar heights and a ranking of at most ten bills. loadRankList
 * filters category sums by sign, stamps their grand total on each row and publishes at most
 * fifteen.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The yearly report of the current book, loaded as ReportViewModel loads ReportActivity's.
 */
class ReportYearlyViewModel : ViewModel() {

    // 年度账单数据
    val billList = MutableStateFlow<List<BillEntity>?>(null)

    // 年度收入/支出柱形图
    val barList = MutableStateFlow<List<Float>?>(null)

    // 年度账单排行榜
    val billRankList = MutableStateFlow<List<BillEntity>?>(null)

    // 年度分类排行榜
    val rankList = MutableStateFlow<List<CategoryRankEntity>?>(null)


    fun loadBillList(startTime: Long, endTime: Long, billType: Int) {
        viewModelScope.launch {
            // The book id is read when the coroutine runs, so each call queries the book selected
            // at that moment.
            val bills = BillRepository.loadReportYearly(startTime, endTime, billType, listOf(SpManager.bookId))
            billList.value = bills
            // 1 月到 12 月的汇总值（含退款），取绝对值作为柱形高度
            val amountList = MutableList(12) { 0f }
            val calendar = Calendar.getInstance()
            bills.forEach {
                calendar.timeInMillis = it.datetime
                // Calendar.MONTH yields 0 for January through 11 for December in the default time
                // zone, so it indexes the twelve slots directly.
                amountList[calendar.get(Calendar.MONTH)] += (it.amount + (it.refundAmount ?: 0.0)).toFloat()
            }
            barList.value = amountList.map { abs(it) }
            // Ranking by absolute net amount lets large expenses and large incomes compare alike;
            // take(10) also handles fewer than ten bills.
            billRankList.value = bills.sortedByDescending { abs(it.amount + (it.refundAmount ?: 0.0)) }.take(10)
        }
    }

    fun loadRankList(startTime: Long, endTime: Long, billType: Int) {
        viewModelScope.launch {
            val list = BillRepository.loadReportYearlyCategoryRank(startTime, endTime, listOf(SpManager.bookId)).let {
                if (billType == 0) it.filter { rank -> rank.amount <= 0 }.map { rank -> rank.copy(amount = abs(rank.amount)) }.sortedByDescending { rank -> rank.amount }
                else it.filter { rank -> rank.amount > 0 }
            }
            val total = list.sumOf { it.amount }
            // The total counts every filtered row, including any beyond the fifteen that are kept.
            list.forEach { it.total = total }
            rankList.value = list.take(15)
        }
    }

}
