package com.calranex.mqjz.ui.main.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Holds asset totals and a running-balance series for either a whole year or one month around
 * datetime; changing datetime or timeZone reloads nothing, so callers must call loadLineList or
 * loadSum again.
 */
class AccountFragmentViewModel : ViewModel() {
    val datetime = MutableStateFlow<Long>(System.currentTimeMillis())
    /**
     * 1 selects the year range with twelve monthly buckets; any other value selects the month with
     * one bucket per day.
     */
    val timeZone = MutableStateFlow(1)
    val negative = MutableStateFlow(0.0)
    val positive = MutableStateFlow(0.0)
    val surplus = MutableStateFlow(0.0)
    val lineList = MutableLiveData<List<Float>>()
    /**
     * Recomputed on every read from the current datetime and timeZone, so it follows later
     * changes.
     */
    private val endTime: Long
        get() {
            return if (timeZone.value == 1) DateTimeUtil.endOfYear(datetime.value) else
                DateTimeUtil.endOfMonth(datetime.value)
        }

    private val startTime: Long
        get() {
            return if (timeZone.value == 1) DateTimeUtil.startOfYear(datetime.value) else
                DateTimeUtil.startOfMonth(datetime.value)
        }

    //递增条形图金额
    fun loadLineList() {
        // Repository calls run in this coroutine, and the series is published only after all of
        // them return.
        viewModelScope.launch {
            //所有资产
            val accounts = AccountRepository.load().filter { it.isExclude == 0 }.map { it.id }
            //计算时间以前的金额
            val beforeAmount = BillRepository.loadPropertySurplus(startTime, accounts).toDouble()
            //金额按月或按日分类
            val list = if (timeZone.value == 1) MutableList(12) { 0f } else MutableList(
                Calendar.getInstance().apply { timeInMillis = datetime.value }
                    .getActualMaximum(Calendar.DAY_OF_MONTH)
            ) { 0f }
            // amounts collects the per-bucket sums.
            val amounts = list.toMutableList()

            // One instance is reused to read each bill's month or day in the device default time
            // zone.
            val calendar = Calendar.getInstance()
            //指定时间段账单
            val billEntityList =
                BillRepository.loadPropertyLine(startTime, endTime, accounts)
            //按月份或日统计
            if (timeZone.value == 1) billEntityList.forEach {
                calendar.timeInMillis = it.datetime
                // MONTH is zero-based, so January bills land in amounts[0].
                val i = calendar[Calendar.MONTH]
                amounts[i] += it.amount.toFloat()
            } else billEntityList.forEach {
                calendar.timeInMillis = it.datetime
                // Subtracting one maps day 1 to index 0; the list length is that month's actual
                // last day.
                val i = calendar[Calendar.DAY_OF_MONTH] - 1
                amounts[i] += it.amount.toFloat()
            }
            //转换递增金额
            val result = MutableList(amounts.size) {
                0f
            }
            // Running total seeded with the balance before startTime, e.g. before 100 and buckets
            // 10, -5 give 110, 105.
            amounts.forEachIndexed { index, value ->
                if (index == 0) result[0] = value + beforeAmount.toFloat() else result[index] =
                    result[index - 1] + value
            }
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            lineList.value = result
        }
    }

    fun loadSum() {
        viewModelScope.launch {
            //1、加载所有资产列表
            val accounts = AccountRepository.load()
            // Counts every account, excluded ones included.
            accountSize = accounts.size
            //2、过滤排除的资产，再循环资产，查出账单表的金额
            val accountList =
                accounts.filter { it.isExclude == 0 }.map {
                    val amount = BillRepository.loadSumByAccountId(it.id)
                    // Replaces each included account's stored amount with its bill sum.
                    it.copy(amount = amount.amount)
                }

            //3、再次过滤结余为正和负
            accountList.partition { it.amount > 0 }.run {
                //4、求出负债和资产和结余
                negative.value = second.sumOf { it.amount }
                // Zero-amount accounts fall into second and add nothing.
                positive.value = first.sumOf { it.amount }
                // negative holds the sum of zero-or-below amounts, so adding gives the net, e.g.
                // -30 + 100 = 70.
                surplus.value = negative.value + positive.value
            }
        }
    }

    var accountSize = 0
}
