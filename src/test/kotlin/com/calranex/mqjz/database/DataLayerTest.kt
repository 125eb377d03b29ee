/*
 * Tests the repositories against the app database, working only through their public load, insert,
 * update and delete calls. Each test builds its bills with `bill`, which puts them in this
 * instance's random book and, unless told otherwise, on account `a`. `month` reads the book's
 * expense and income over the two days around `now`, and `balance` reads an account's total over
 * all time and books. Together these let each test trace exact sums. JUnit makes a new instance
 * for every test, so every test gets its own `now`, book and accounts.
 */
package com.calranex.mqjz.database

import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.database.repository.PeriodRepository
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.model.CategoryBudgetModel
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.util.LunarUtil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The repositories on the real AppDatabase, opened as the app opens it (from the asset, migrated
 * 13 -> 18). The database lives for the whole run, so each test works in its own book and accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class DataLayerTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()
    /**
     * Every bill a test makes goes into this book, so `month` sums nothing from the other tests.
     */
    private val book = UUID.randomUUID().toString()
    /**
     * Both accounts are new, so their balances start at zero and move only with this test's bills.
     */
    private val a = UUID.randomUUID().toString()
    private val b = UUID.randomUUID().toString()

    /**
     * The sign is in the amount: expenses are passed negative, so sums such as -30 + 100 come out
     * as the tests expect. The category is given both as the id and as the name.
     */
    private fun bill(type: Int, amount: Double, account: String = a, category: String = "餐饮美食", time: Long = now) =
        BillEntity(UUID.randomUUID().toString(), type, amount, time, "", category, category, book, account)

    /**
     * The window runs from one day before `now` to one day after it, so a bill at `now - 40 * day`
     * counts toward the account balance but not toward the month.
     */
    private suspend fun month() = BillRepository.loadExpenseAndIncomeBetweenTimes(now - day, now + day, book)
        .let { it.first.amount to it.second.amount }

    /**
     * Sums every bill on the account in any book and at any time: -30 + 100 - 5 = 65 in the test
     * below.
     */
    private suspend fun balance(account: String = a) = BillRepository.loadSumByAccountId(account).amount

    @Before
    fun open() {
        Screens.ready() // AppManager.init's database pass is over, so no late reload replaces a cache under a test
        ReportManager.setEnable(false)
    }

    @Test
    fun freshInstallHasDefaultBookAccountsAndCategories() = runBlocking {
        // Refreshes the caches first, so the loads below read the rows that are in the database.
        CategoryRepository.reload(); BookRepository.reload(); AccountRepository.reload()
        assertEquals("日常账本", BookRepository.loadById("日常账本")?.name)
        // The account list starts with an account whose id is the empty string, followed by the
        // three default accounts.
        assertEquals(listOf("", "现金", "微信钱包", "支付宝"), AccountRepository.load().map { it.id }.take(4))
        val defaults = CategoryRepository.load().filter { it.from == "app" }
        assertEquals(38, defaults.size)
        // Each default category except 其它 must map to its own icon, so an unknown resource name
        // would fall back to c_qita and fail here.
        assertTrue(defaults.filter { it.name != "其它" }.all { CategoryRepository.getResourceId(it.resourceName) != R.mipmap.c_qita })
    }

    @Test
    fun billInsertUpdateDeleteChangeMonthSumsAndAccountBalance() = runBlocking {
        val expense = bill(0, -30.0)
        val income = bill(1, 100.0)
        BillRepository.insert(expense); BillRepository.insert(income)
        BillRepository.insert(bill(0, -5.0, time = now - 40 * day))
        assertEquals(-30.0 to 100.0, month())
        assertEquals(65.0, balance(), 0.0)

        // The update replaces the row by id, so the month's expense becomes -50 and does not add
        // to the old -30.
        BillRepository.update(expense.copy(amount = -50.0))
        assertEquals(-50.0 to 100.0, month())

        // The row stays with `deleted = 1` (see the last check), but the sums leave it out: -50 -
        // 5 = -55.
        BillRepository.delete(income)
        assertEquals(-50.0 to 0.0, month())
        assertEquals(-55.0, balance(), 0.0)
        assertEquals(1, BillRepository.loadById(income.id)?.deleted)
    }

    @Test
    fun transferRefundAndReimbursementLinkTheirRows() = runBlocking {
        // The outgoing half has an empty book id, so it stays out of this book's month sums while
        // still counting toward `a`'s balance.
        val out = bill(0, -100.0, a, "转出").copy(bookId = "", transferAccountId = b)
        val into = out.copy(id = UUID.randomUUID().toString(), type = 1, amount = 100.0, accountId = b, categoryId = "转入", transferAccountId = a)
        BillRepository.insert(out); BillRepository.insert(into)
        assertEquals(-100.0, balance(a), 0.0)
        // Only the incoming half is passed in, yet both balances go back to 0, so the linked
        // outgoing row goes as well.
        BillRepository.deleteTransfer(into)
        assertEquals(0.0 to 0.0, balance(a) to balance(b))

        // The original expense is -100 and the refund row is +30 and points back at it, so the
        // month's expense is -100 + 30 = -70 until the refund is deleted.
        val origin = bill(0, -100.0).copy(refundAmount = 30.0)
        val refund = bill(0, 30.0).copy(reimburseOriginBillId = origin.id, isRefund = 1)
        BillRepository.insert(origin); BillRepository.insert(refund)
        assertEquals(-70.0, month().first, 0.0)
        assertEquals(listOf(refund.id), BillRepository.loadByReimburseOriginBillId(origin.id).map { it.id })
        BillRepository.deleteRefund(refund)
        assertEquals(-100.0, month().first, 0.0)

        // 80 is paid out and fully reimbursed by two income rows on `b`, 50 + 30, so nothing is
        // left unreimbursed.
        val paid = bill(0, -80.0).copy(isReimburse = 1, reimburseAmount = 80.0)
        val record = bill(1, 50.0, b).copy(reimburseOriginBillId = paid.id)
        val rest = record.copy(id = UUID.randomUUID().toString(), amount = 30.0)
        BillRepository.insert(paid); BillRepository.insert(record); BillRepository.insert(rest)
        assertEquals(0.0, BillRepository.loadReimburseSum(now - day, now + day).unreimburseAmount, 0.0)
        // Deleting the 30 record lowers the original's `reimburseAmount` from 80 to 50.
        BillRepository.deleteReimburse(rest)
        assertEquals(50.0, BillRepository.loadById(paid.id)!!.reimburseAmount, 0.0)
        // The original is reloaded so it carries the updated amount. Deleting it also removes the
        // remaining 50 record, which brings `b` back to 0.
        BillRepository.deleteReimburseOrigin(BillRepository.loadById(paid.id)!!)
        assertEquals(0.0, balance(b), 0.0)
        assertTrue(BillRepository.loadByReimburseOriginBillId(paid.id).isEmpty())
    }

    @Test
    fun periodCreatesTheDueBillsOnce() = runBlocking {
        val start = now - 2 * day
        PeriodRepository.insert(PeriodEntity("p1-$book", 0, "餐饮美食", "餐饮美食", book, a, 10.0, "", 2, 1, false, start, 0, -1))
        PeriodRepository.insert(PeriodEntity("p2-$book", 1, "工资", "工资", book, b, 5.0, "", 2, 1, false, start, 2, 2))
        // The second run must add nothing. The totals fit three bills of -10 on `a` and two of 5
        // on `b`, five in the book.
        PeriodRepository.runPeriods()
        PeriodRepository.runPeriods()
        assertEquals(-30.0 to 10.0, balance(a) to balance(b))
        assertEquals(5, BillRepository.loadByBookId(book).size)
        assertEquals(2, PeriodRepository.loadById("p2-$book")!!.status)
    }

    @Test
    fun budgetAndSavingRecordsSumAsWritten() = runBlocking {
        // The total is 1000 and the category part is 300. After a -300 bill, 1000 + (-300) leaves
        // 700.
        val budget = BudgetEntity("budget-$book", 1000.0, listOf(CategoryBudgetModel("餐饮美食", 300.0)))
        BudgetRepository.insert(budget)
        BillRepository.insert(bill(0, -300.0))
        val stored = BudgetRepository.loadById(budget.id)!!
        // The category budget list must come back from storage equal to what was written.
        assertEquals(budget.categoryBudgets, stored.categoryBudgets)
        assertEquals(700.0, stored.amount + month().first, 0.0)

        val saving = UUID.randomUUID().toString()
        val first = SavingRecordEntity(UUID.randomUUID().toString(), saving, 100.0, "2024-01-01")
        SavingRecordRepository.insert(first)
        SavingRecordRepository.insert(first.copy(id = UUID.randomUUID().toString(), amount = 50.0))
        SavingRecordRepository.insert(first.copy(id = UUID.randomUUID().toString(), amount = 20.0))
        // Of the records 100, 50 and 20, the 20 is deleted, which leaves a count of 2 and a sum of
        // 150.
        SavingRecordRepository.delete(SavingRecordRepository.loadBySavingId(saving).first { it.amount == 20.0 })
        val sum = SavingRecordRepository.loadSumBySavingId(saving)
        assertEquals(2 to 150.0, sum.count to sum.amount)
    }

    @Test
    fun categoryDeleteRemovesItsBills() = runBlocking {
        val category = CategoryEntity("c-$book", 0, "user", "猫粮", "i_宠物", "user")
        CategoryRepository.insert(category)
        assertEquals("猫粮", CategoryRepository.loadById(category.id)?.name)
        BillRepository.insert(bill(0, -9.0, category = category.id)); BillRepository.insert(bill(0, -1.0, category = category.id))
        val bills = BillRepository.loadByCategoryId(category.id)
        assertEquals(2, bills.size)
        CategoryRepository.delete(category)
        // The bills are deleted by the test itself, after the category.
        BillRepository.delete(bills)
        assertTrue(BillRepository.loadByCategoryId(category.id).isEmpty())
        assertNull(CategoryRepository.loadById(category.id))
    }

    @Test
    fun syncMarks() = runBlocking {
        val synced = bill(0, -1.0)
        val dropped = bill(0, -2.0)
        BillRepository.insert(synced); BillRepository.insert(dropped)
        assertTrue(BillRepository.loadUnSync().map { it.id }.containsAll(listOf(synced.id, dropped.id)))
        // A sync timestamp later than now takes the bill out of `loadUnSync`.
        BillRepository.updateSync(synced.copy(syncTimestamp = System.currentTimeMillis() + 1))
        BillRepository.delete(dropped)
        assertTrue(BillRepository.loadUnSync().none { it.id == synced.id })
        assertTrue(BillRepository.loadInvalid().any { it.id == dropped.id })
        // `destroy` removes the row outright, unlike `delete`, which only marks it; after this
        // `loadById` finds nothing.
        BillRepository.destroy(BillRepository.loadInvalid())
        assertNull(BillRepository.loadById(dropped.id))

        val category = CategoryEntity("s-$book", 0, "user", "s", "i_星星", "user")
        CategoryRepository.insert(category, true)
        assertTrue(CategoryRepository.loadUnSync().any { it.id == category.id })
        CategoryRepository.updateSync(category.copy(syncTimestamp = System.currentTimeMillis() + 1))
        assertTrue(CategoryRepository.loadUnSync().none { it.id == category.id })
    }

    @Test
    fun lunarYearlyCountdownComesNextOnTheSameLunarDay() = runBlocking {
        // The start date lies more than two years back, so the next occurrence has to be worked
        // out and not just taken from the date.
        val date = now - 800 * day
        val entity = CountdownEntity(UUID.randomUUID().toString(), title = "生日", date = date, type = CountdownType.BIRTHDAY,
            repeatType = "YEARLY", repeatRule = "FREQ=YEARLY", isLunar = true, isPinned = true)
        CountdownRepository.computeLunarYearEvent(entity)
        CountdownRepository.insert(entity)
        val next = CountdownRepository.computeEvent(entity).date
        // The next date must be no earlier than a day ago and less than 385 days ahead, which
        // covers the longest lunar year.
        assertTrue(next >= now - day && next < now + 385 * day)
        val lunar = LunarUtil.solarToLunar(date)
        // The new date must fall on the same lunar month and day as the original date.
        assertEquals(lunar.lunarMonth to lunar.lunarDay, LunarUtil.solarToLunar(next).let { it.lunarMonth to it.lunarDay })
        assertTrue(CountdownRepository.getEventList().first.any { it.id == entity.id && it.date == next })
    }
}
