/*
 * Holds the budget screen's state as flows: the loaded budget, period type, selected date, entered
 * amount, spending and remaining amount, and whether to offer copying. loadData fills them in
 * order, first looking up the budget for the book, period and date, then summing the bills in that
 * period. save and delete write the current budget through BudgetRepository; delete needs a loaded
 * budget.
 */
package com.calranex.mqjz.ui.budget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BudgetManagerViewModel : ViewModel() {

    val budget = MutableStateFlow<BudgetEntity?>(null)

    /**
     * Period type: 1 selects a yearly budget; any other value is treated as monthly.
     */
    val timeZone = MutableStateFlow(0)

    val datetime = MutableStateFlow(System.currentTimeMillis())

    val amount = MutableStateFlow(0.0)

    val leftBudgetAmount = MutableStateFlow<Double>(0.0)

    val expense = MutableStateFlow<Double>(0.0)

    val isShowCopy = MutableStateFlow<Boolean>(false)

    private fun createBudgetId(): String {
        // Throws if CustomUtil returns null for the current book, period and date.
        return CustomUtil.createBudgetId(SpManager.bookId, timeZone.value.toInt(), datetime.value)!!
    }

    private suspend fun loadBudget() {
        //根据预算ID查询预算
        val budgetId =
            CustomUtil.createBudgetId(SpManager.bookId, timeZone.value.toInt(), datetime.value)
                ?: run {
                    // No id can be formed, so the screen is cleared and loadSum will stop early.
                    budget.value = null
                    leftBudgetAmount.value = 0.0
                    return
                }
        budget.value = BudgetRepository.loadById(budgetId)
        //没有预算时,月预算可显示复制入口
        if (budget.value == null) {
            expense.value = 0.0
            leftBudgetAmount.value = 0.0
            val isMonthZone = timeZone.value.toInt() == 0
            // The copy entry is shown only for a month budget (timeZone 0) when DateTimeUtil.isThisMonth
            // accepts datetime.
            isShowCopy.value =
                if (DateTimeUtil.isThisMonth(datetime.value)) {
                    isMonthZone
                } else false
        } else {
            isShowCopy.value = false
        }
    }

    private suspend fun loadSum() {
        // Without a budget, the zeros set by loadBudget stay in place.
        if (budget.value == null) return
        val book = BookRepository.loadById(SpManager.bookId)
        //计算 选择开始时间
        val begin = when (timeZone.value) {
            // Monthly ranges follow the book's start day rather than the calendar month.
            1 -> DateTimeUtil.startOfYear(datetime.value)
            else -> DateTimeUtil.getMonthStartTime(datetime.value, book?.startDay)
        }
        //计算 选择结束时间
        val end = when (timeZone.value) {
            1 -> DateTimeUtil.endOfYear(datetime.value)
            else -> DateTimeUtil.getMonthEndTime(datetime.value, book?.startDay)
        }
        val expenseAndIncomeBetweenTimes =
            BillRepository.loadExpenseAndIncomeBetweenTimes(begin, end, SpManager.bookId)
        expense.value = expenseAndIncomeBetweenTimes.first.amount
        // Remaining amount is the budget amount plus the first returned amount, so the sign that
        // amount is stored with decides whether spending lowers the remainder.
        leftBudgetAmount.value = budget.value!!.amount + expenseAndIncomeBetweenTimes.first.amount
    }

    suspend fun save() {
        // No budget for this book, period and date yet, so a new one is created under the derived
        // id.
        if (budget.value == null) {
            BudgetRepository.insert(
                BudgetEntity(
                    createBudgetId(),
                    amount.value
                )
            )
        } else {
            BudgetRepository.update(
                budget.value!!.copy(
                    amount = amount.value,
                    updateTimestamp = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun delete() {
        // Needs a loaded budget; throws when budget is null.
        BudgetRepository.delete(budget.value!!)
    }

    fun loadData() {
        viewModelScope.launch {
            // Must finish before loadSum, which depends on the budget loaded here.
            loadBudget()
            loadSum()
        }
    }
}
