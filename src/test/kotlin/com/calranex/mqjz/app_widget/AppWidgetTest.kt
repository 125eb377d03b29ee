/*
 * Places each home screen widget through the shadow AppWidgetManager and reads the texts of its
 * rendered view. Bills are written into a book made for the test and set as the current book, so
 * the sums are this test's own. Expenses are type 0 with negative amounts, incomes type 1 with
 * positive ones. The expense, income and account widgets start masked and reveal their numbers on
 * a tap of the eye, loaded in the background. The widget gallery shows manual steps only when the
 * launcher cannot pin.
 */
package com.calranex.mqjz.app_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.view.View
import android.widget.TextView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.manager.AppWidgetInfoManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.toNumberPrice
import com.calranex.mqjz.ui.app_widget.AppWidgetActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class AppWidgetTest {
    /**
     * A fresh random book for each test instance keeps other tests' bills out of the sums.
     */
    private val book = UUID.randomUUID().toString()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(Screens.app))

    /**
     * Every bill here is dated now and filed under 餐饮美食 in this test's book.
     */
    private fun bill(type: Int, amount: Double, account: String = "现金") = runBlocking {
        BillRepository.insert(BillEntity(UUID.randomUUID().toString(), type, amount, System.currentTimeMillis(), "", "餐饮美食", "餐饮美食", book, account))
    }

    /** Places the widget as a launcher does and returns the texts it shows by view id. */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int): Int = widgets.createWidget(provider, layout).also { AppStart.settle() }

    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id).text.toString()

    /** A finger on the widget's eye: the tap goes to the nearest group that takes it. */
    private fun tapEye(widget: Int) =
        Screens.tap(generateSequence(widgets.getViewFor(widget).findViewById<View>(R.id.iv_show_amount)) { it.parent as? View }.first { it.isClickable })

    @Before
    fun ownBook() {
        SpManager.bookId = book
        // The currency unit is fixed, so expected texts can start with ¥.
        SpManager.amountUnit = "¥"
    }

    @Test
    fun budgetWidgetShowsWhatIsLeftOfThisMonthsBudgetOrTheOverspend() = runBlocking {
        // Budgets are keyed by book and by the yyyyMM of the current calendar month; start day 1
        // gives that month's first day.
        val month = DateTimeUtil.formatDate(DateTimeUtil.getMonthStartTime(System.currentTimeMillis(), 1), "yyyyMM")
        BudgetRepository.insert(BudgetEntity("$book-$month", 1000.0))
        bill(0, -250.0)
        val widget = place(BudgetAppWidget::class.java, R.layout.app_widget_budget)
        // 1000 minus the 250 spent leaves 750; the unit and the number are parted by U+2005, and
        // thousands take a comma.
        assertEquals(listOf("¥\u2005750.00", "¥\u20051,000.00"), listOf(text(widget, R.id.tv_left_budget), text(widget, R.id.tv_budget)))

        bill(0, -900.0)
        AppWidgetInfoManager.updateBudgetAppWidget() // as the app does when it goes to the background
        AppStart.settle()
        // Spending 250 and then 900 of 1000 overspends by 150, which the widget shows without a
        // sign.
        assertEquals("¥\u2005150.00", text(widget, R.id.tv_left_budget))
    }

    @Test
    fun expenseIncomeWidgetRevealsTheMonthOnTapAndMasksItAgain() {
        bill(0, -30.5); bill(1, 200.0)
        val widget = place(ExpenseIncomeAppWidget::class.java, R.layout.app_widget_expense_income)
        // Masked on placement, before any tap.
        assertEquals("¥\u2005✱✱✱✱", text(widget, R.id.tv_expense))

        tapEye(widget)
        // The reveal loads sums in the background. The test waits for the 200 income, then the
        // expense shows 30.50 and, with no budget set, 未设置.
        AppStart.waitFor { text(widget, R.id.tv_income) == "¥\u2005200.00" }
        assertEquals(listOf("¥\u200530.50", "未设置"), listOf(text(widget, R.id.tv_expense), text(widget, R.id.tv_budget)))

        tapEye(widget)
        // The second tap masks again at once, with no wait.
        assertEquals("¥\u2005✱✱✱✱", text(widget, R.id.tv_income))
    }

    @Test
    fun accountWidgetRevealsTheNetAssetsOfTheAccountsCounted() = runBlocking {
        AccountRepository.reload()
        // The expected total is the balance of every account with isExclude 0, taken before the 80
        // income is added to 支付宝.
        val before = AccountRepository.load().filter { it.isExclude == 0 }.sumOf { BillRepository.loadSumByAccountId(it.id).amount }
        bill(1, 80.0, "支付宝")
        val widget = place(AccountAppWidget::class.java, R.layout.app_widget_account)
        assertEquals("¥\u2005✱✱", text(widget, R.id.tv_surplus))

        tapEye(widget)
        AppStart.waitFor { text(widget, R.id.tv_surplus) == (before + 80.0).toNumberPrice() }
    }

    @Test
    fun countdownWidgetShowsTheNearestCountdown() = runBlocking {
        CountdownRepository.getEventList().let { it.first + it.second }.forEach { CountdownRepository.destroy(it) }
        // Five days after today's start, so the widget counts 5 and shows 还有.
        val date = DateTimeUtil.todayStart() + 5 * 86_400_000L
        CountdownRepository.insert(CountdownEntity(UUID.randomUUID().toString(), title = "出发", date = date, type = CountdownType.LIVE, repeatType = "NONE"))
        val widget = place(CountdownAppWidget::class.java, R.layout.app_widget_countdown)
        assertEquals(listOf("出发", "5", "还有"), listOf(R.id.tv_title, R.id.tv_countdown, R.id.tv_describe).map { text(widget, it) })
        assertTrue(text(widget, R.id.tv_date).startsWith(DateTimeUtil.formatDate(date)))
    }

    @Test
    fun galleryShowsTheManualStepsWhenTheLauncherCannotPin() {
        // With pinning unsupported, choosing a widget opens the dialog of manual steps.
        widgets.setRequestPinAppWidgetSupported(false)
        val gallery = AppStart.tap(AppStart.main("我的"), "小组件") as AppWidgetActivity
        AppStart.tap(gallery, "本月预算")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        widgets.setRequestPinAppWidgetSupported(true)
        ShadowDialog.getLatestDialog().dismiss()
        AppStart.tap(gallery, "资产")
        // The latest dialog is still the one dismissed above, so its not showing means the 资产 tap
        // opened none.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
