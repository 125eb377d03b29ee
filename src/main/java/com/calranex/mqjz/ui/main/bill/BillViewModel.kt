/*
 * Holds the bill screen's state in state flows and loads bills, totals and budget from
 * repositories for one book and time range. The startTime and endTime getters compute the range
 * from timeZone, datetime and the loaded book each time they are read. loadExpenseAndIncome sets
 * expense, income and surplus, then derives budgetId and calls loadBudget, which reads both
 * budgetId and expense. Each loader launches in viewModelScope and writes its result back to a
 * flow or LiveData.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillViewModel : ViewModel() {

    /**
     * Read from SpManager once at construction, so later changes to SpManager.bookId are not seen
     * unless this is reassigned.
     */
    var bookId = SpManager.bookId

    /**
     * 当前时间（Timestamp），作用于账单列表、统计
     */
    val datetime = MutableStateFlow(System.currentTimeMillis())

    /**
     * 自定义时间区间的起止时间
     */
    val rangeStartTime = MutableStateFlow(DateTimeUtil.todayStart())
    val rangeEndTime = MutableStateFlow(DateTimeUtil.todayEnd())

    /**
     * 时间轴范围：
     * 0：账本日（账本设置中 startDay 属性）
     * 1：年
     * 2：自定义时间区间
     */
    val timeZone = MutableStateFlow(SpManager.billTimeZone)

    /**
     * 账单列表视图的切换
     * 0: 标准列表视图
     * 1: 流水日历视图
     */
    val viewType = MutableStateFlow(SpManager.defaultBillView)

    val book = MutableStateFlow<BookEntity?>(null)

    val billList = MutableLiveData<List<BillEntity>>()

    // 当前时间范围内的总支出
    val expense = MutableStateFlow(0.0)

    // 当前时间范围内的总收入
    val income = MutableStateFlow(0.0)

    /**
     * Set only in loadExpenseAndIncome, as income plus expense.
     */
    val surplus = MutableStateFlow(0.0)

    // 从账本中查bookId，从预算中查bookId+周期，从统计数据中拿expense
    val budgetId = MutableStateFlow<String?>(null)
    val budget = MutableStateFlow<Double?>(null)

    /**
     * The range depends on timeZone: 1 is the calendar year, 0 starts on the book's startDay,
     * anything else uses the custom range.
     */
    val startTime: Long
        get() = if (timeZone.value == 1) {
            DateTimeUtil.startOfYear(datetime.value) // 自然年的起始时间
        } else if (timeZone.value == 0) {
            // Until loadBook has filled book, startDay is passed as null.
            DateTimeUtil.getMonthStartTime(datetime.value, book.value?.startDay)
        } else {
            rangeStartTime.value
        }

    private val endTime: Long
        get() = if (timeZone.value == 1) {
            DateTimeUtil.endOfYear(datetime.value)
        } else if (timeZone.value == 0) {
            DateTimeUtil.getMonthEndTime(datetime.value, book.value?.startDay)
        } else {
            rangeEndTime.value
        }

    /**
     * 删除选中的账单
     */
    suspend fun deleteAll(items: List<BillEntity>) {
        // Only deletes the given bills; the list and totals are not reloaded here.
        BillRepository.delete(items)
    }

    fun loadBillList() {
        viewModelScope.launch {
            // Calendar view (viewType 1) lists only the day containing datetime, while other view
            // types use the full timeZone range.
            val pair = if (viewType.value == 1) {
                // 标准日历列表
                Pair(
                    DateTimeUtil.startOfDay(datetime.value),
                    DateTimeUtil.endOfDay(datetime.value),
                )
            } else {
                // 标准列表
                Pair(
                    startTime,
                    endTime
                )
            }
            val startTime = pair.first
            val endTime = pair.second

            // Setting value must happen on the main thread, which viewModelScope's default
            // dispatcher provides.
            billList.value = BillRepository.loadByBookIdBetweenTimes(startTime, endTime, bookId)
        }

    }

    fun loadBook() {
        Log.d("BillViewModel", "loadBook 账本id ${bookId}, SpManager.bookId=${SpManager.bookId}")
        viewModelScope.launch {
            book.value = BookRepository.loadById(bookId)
        }
    }

    fun loadBudget() {
        viewModelScope.launch {
            if (budgetId.value == null) {
                budget.value = null
                return@launch
            }

            val budgetEntity = BudgetRepository.loadById(budgetId.value!!)

            if (budgetEntity == null) {
                budget.value = null
                return@launch
            }

            // Adds the period's expense to the stored amount; e.g. an amount of 500 with an
            // expense value of -120 gives 380.
            budget.value = budgetEntity.amount + expense.value
        }
    }

    fun loadExpenseAndIncome() {
        viewModelScope.launch {
            // Totals always use the timeZone range, even in calendar view, unlike loadBillList.
            val pair = BillRepository.loadExpenseAndIncomeBetweenTimes(startTime, endTime, bookId)

            val exp = pair.first
            val inc = pair.second

            expense.value = exp.amount

            income.value = inc.amount

            surplus.value = income.value + expense.value

            // Set after expense is updated, so loadBudget, launched next, reads the new id and the
            // new expense.
            budgetId.value = CustomUtil.createBudgetId(bookId, timeZone.value, startTime)

            // 给预算栏更新数值
            loadBudget()
        }
    }


}
