/*
 * Robolectric tests of the current book's month budget screen. Each test opens the screen from the
 * main screen's budget line, drives it with taps and input dialogs, and then checks
 * BudgetRepository for the row stored under this month's budget id. The ids are worked out again
 * on every read from SpManager.bookId. The @Before step removes this month's budget, so the screen
 * always opens in its "not set" state.
 */
package com.calranex.mqjz.ui.budget

import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The month budget of the current book, reached from the 记账 tab's budget line. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class BudgetTest {
    /**
     * Taken once per test instance. Both the bill date and thisMonth use it, so the seeded bill
     * and the budget id fall in the same month.
     */
    private val now = System.currentTimeMillis()
    /**
     * The getter runs on every use, so the id follows whatever book is current at that moment. The
     * !! fails the test at once if no id can be built.
     */
    private val thisMonth get() = CustomUtil.createBudgetId(SpManager.bookId, 0, now)!!
    /**
     * One calendar month before the current time. For example, a run on 15 March gives February's
     * id.
     */
    private val lastMonth get() = CustomUtil.createBudgetId(SpManager.bookId, 0, Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis)!!

    /** The budget screen, as a user opens it from the 记账 tab while this month has no budget. */
    private fun budgetScreen() = AppStart.tap(AppStart.main(), "剩余预算  点击设置") as BudgetManagerActivity

    @Before
    fun start(): Unit = runBlocking {
        // Set up shared app state first; the repositories below depend on it.
        Screens.ready()
        // A budget left over for this month would hide the "点击设置" label that budgetScreen taps.
        BudgetRepository.loadById(thisMonth)?.let { BudgetRepository.delete(it) }
    }

    @Test
    fun budgetIsSetWithAPositiveAmountShowsWhatIsLeftAndIsDeleted() = runBlocking {
        // With carry-over off, opening the screen does not ask to copy last month's budget, so the
        // set-budget dialog is the first thing the test meets.
        SpManager.isBudgetInherit = false
        // An expense of 400 this month, stored as a negative amount, so the screen has a nonzero
        // expense to subtract from.
        BillRepository.insert(BillEntity(UUID.randomUUID().toString(), 0, -400.0, now, "", "餐饮美食", "餐饮美食", SpManager.bookId, ""))
        val budget = budgetScreen()
        AppStart.tap(budget, "设置预算")
        // Zero is rejected with a toast, and the check below confirms nothing is stored.
        input("0")
        assertEquals("请输入有效数字", Screens.toast())
        assertNull(BudgetRepository.loadById(thisMonth))
        input("3000")
        assertEquals(3000.0, BudgetRepository.loadById(thisMonth)!!.amount, 0.0)
        // Expense is held as a negative value, so what is left is the budget plus the expense.
        // With only the -400 bill, that is 3000 + (-400) = 2600.
        assertEquals(3000.0 + budget.vm.expense.value, budget.vm.leftBudgetAmount.value, 0.001)

        // Deleting needs the confirmation dialog before the row is removed.
        AppStart.tap(budget, "删除")
        Screens.confirm()
        assertNull(BudgetRepository.loadById(thisMonth))
    }

    @Test
    fun lastMonthsBudgetIsCarriedOverWhenOnAndConfirmedAndCopiedOnRequest() = runBlocking {
        // Seed last month with 1200, the amount both the carry-over and the copy should reproduce.
        BudgetRepository.insert(BudgetEntity(lastMonth, 1200.0))
        SpManager.isBudgetInherit = false
        val budget = budgetScreen()
        assertNull(BudgetRepository.loadById(thisMonth))

        // Turns carry-over on from the settings menu. The next opening of the screen then asks
        // whether to carry over.
        AppStart.tap(budget, "预算设置", "预算结转")
        AppStart.tap(budgetScreen(), "取消") // asked first: declined, nothing is copied
        assertNull(BudgetRepository.loadById(thisMonth))
        // Opening again asks again, because nothing was copied. Confirming this time copies 1200.
        budgetScreen()
        Screens.confirm()
        assertEquals(1200.0, BudgetRepository.loadById(thisMonth)!!.amount, 0.0)

        // Remove the carried budget and switch carry-over off, so the next opening does not prompt
        // and the manual copy button is tested on its own.
        BudgetRepository.delete(BudgetRepository.loadById(thisMonth)!!)
        SpManager.isBudgetInherit = false
        AppStart.tap(budgetScreen(), "复制上月预算")
        assertEquals(1200.0, BudgetRepository.loadById(thisMonth)!!.amount, 0.0)
        assertEquals("设置预算成功", Screens.toast())
    }
}
