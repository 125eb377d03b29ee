/*
 * Tests the 统计 tab of MainActivity. Before each test, three bills are seeded into a fresh random
 * book: 餐饮美食 -30.0, 交通出行 -5.0 and 工资 100.0. The shown expense is compared with text that
 * CustomUtil.setTotalAmountView produces for the expected value, so the test does not depend on
 * how amounts are formatted. The second test moves the tab to another month of the same year,
 * which has no bills.
 */
package com.calranex.mqjz.ui.main.statistic

import android.widget.TextView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.category.CategoryDetailActivity
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.ui.report.ReportActivity
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class], qualifiers = "h2000dp")
class StatisticTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    @Before
    fun seed() = runBlocking {
        // A random book id, so bills from other tests never enter its sums.
        val book = UUID.randomUUID().toString()
        SpManager.bookId = book
        SpManager.statisticsTimeZone = 0
        // Each entry is (type to amount) to category: type 0 for the two expenses and 1 for 工资.
        listOf(0 to -30.0 to "餐饮美食", 0 to -5.0 to "交通出行", 1 to 100.0 to "工资").forEach { (typeAmount, category) ->
            BillRepository.insert(BillEntity(UUID.randomUUID().toString(), typeAmount.first, typeAmount.second,
                now, "", category, category, book, "现金"))
        }
    }

    private fun tab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<StatisticFragment>().single()

    /**
     * Formats [value] as the tab does, by running it through the same helper on a throwaway
     * TextView.
     */
    private fun amount(value: Double) = TextView(app).apply { CustomUtil.setTotalAmountView(this, value) }.text.toString()

    @Test
    fun theTabSumsTheMonthOfTheBookRanksItsExpensesAndOpensTheReport() {
        val main = AppStart.main("统计")
        val tab = tab(main)
        // Waits for the background load: -30.0 + -5.0 = -35.0.
        AppStart.waitFor { tab.binding.tvExpenseValue.text.toString() == amount(-35.0) }
        // surplus is 100.0 - 35.0 = 65.0.
        assertEquals(100.0 to 65.0, tab.vm.income.value to tab.vm.surplus.value)
        // Expenses are ranked by size: 30 before 5.
        assertEquals(listOf("餐饮美食", "交通出行"), tab.vm.rankList.value!!.map { it.categoryId })

        assertEquals(CategoryDetailActivity::class.java, AppStart.tap(main, "餐饮美食").javaClass)
        assertEquals(ReportActivity::class.java, AppStart.tap(main, "账单报告").javaClass)
    }

    @Test
    fun thePickerSwitchesTheTabToAnotherMonth() {
        val main = AppStart.main("统计")
        val tab = tab(main)
        AppStart.waitFor { tab.binding.tvExpenseValue.text.toString() == amount(-35.0) }
        // January (index 0) switches to February, and any other month to January, so the new month
        // differs from now but stays in the same year.
        val month = if (DateTimeUtil.monthIndex(now) == 0) 1 else 0 // another month of this year, with no bills
        // The month title opens the picker. The month label there is 1-based, hence month + 1.
        AppStart.tap(main, DateTimeUtil.formatDate(now, "yyyy年MM月"), "${month + 1}月")

        val picked = Calendar.getInstance().apply { timeInMillis = tab.vm.datetime.value }
        // Calendar months are 0-based, like month.
        assertEquals(DateTimeUtil.year(now) to month, picked.get(Calendar.YEAR) to picked.get(Calendar.MONTH))
        AppStart.waitFor { tab.binding.tvExpenseValue.text.toString() == amount(0.0) }
        assertEquals(DateTimeUtil.formatDate(picked.timeInMillis, "yyyy年MM月") + "·支出", tab.binding.tvExpenseLabel.text.toString())
        assertEquals(0.0 to 0.0, tab.vm.income.value to tab.vm.surplus.value)
    }
}
