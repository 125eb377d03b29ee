package com.calranex.mqjz.ui.report

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.report.adapter.YearlyBillItemAdapter
import com.calranex.mqjz.ui.report.adapter.YearlyCategoryRankItemAdapter
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.util.toNumberPrice
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reports of the current book: monthly and yearly, the "查看报告" gate, monthly to yearly. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class ReportTest {
    private val book = UUID.randomUUID().toString()
    private val now = System.currentTimeMillis()
    private val month = DateTimeUtil.formatDate(now, "M月")

    private fun bill(type: Int, amount: Double, category: String) =
        BillEntity(UUID.randomUUID().toString(), type, amount, now, "", category, category, book, "现金")

    @Before
    fun seed() = runBlocking {
        SpManager.bookId = book
        UserManager.userInfo = null
        listOf(bill(0, -30.0, "餐饮美食"), bill(0, -20.0, "餐饮美食"), bill(0, -5.0, "交通出行"), bill(1, 100.0, "工资"))
            .forEach { BillRepository.insert(it) }
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(BillsKit.app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { AppStart.settle() }

    @Test
    fun monthlyReportSumsTheMonthAndTheMonthBeforeReplacesIt() {
        val report = open(ReportActivity::class.java)
        val b = report.binding
        assertEquals("$month 共记录了 4 笔账单", b.tvMonthTotalCount.text.toString())
        assertEquals("支出 3 笔、收入 1 笔", b.tvExpenseIncomeCount.text.toString())
        assertEquals(listOf(55.0, 30.0, 55.0).map { it.toNumberPrice() },
            listOf(b.tvExpenseAmount, b.tvExpenseBillAmount, b.tvExpenseDayAmount).map { it.text.toString() })
        assertEquals(2 to 1, b.llExpenseList.childCount to b.llIncomeList.childCount)

        BillsKit.click(b.datetimePicker.findViewById(R.id.bt_left))
        assertEquals("支出 0 笔、收入 0 笔", b.tvExpenseIncomeCount.text.toString())
        assertEquals(0, b.llExpenseList.childCount + b.llIncomeList.childCount)
    }

    @Test
    fun aGuestSeesTheReportBlurredAndLockedAndIsSentToLogIn() {
        val report = open(ReportActivity::class.java)
        val b = report.binding
        val drag = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(b.scrollView.onTouchEvent(drag))
        BillsKit.click(b.btShowMore)
        assertEquals(UserLoginActivity::class.java.name, BillsKit.nextStarted()?.component?.className)
        assertEquals(View.VISIBLE, b.llShowMore.visibility)
        assertEquals(View.VISIBLE, b.shapeBlur.visibility)
        BillsKit.click(b.btDownload)
        assertEquals(UserLoginActivity::class.java.name, BillsKit.nextStarted()?.component?.className)
    }

    @Test
    fun aVipReadsTheYearlyRankingsOnTheMonthlyScreensWayToTheYearlyOne() {
        BillsKit.becomeVip("13900000161")
        val monthly = open(ReportMonthlyActivity::class.java, Intent(BillsKit.app, ReportMonthlyActivity::class.java).putExtra("datetime", now))
        assertEquals(View.GONE, monthly.binding.llShowMore.visibility)
        assertEquals("$month 共记录了 4 笔账单", monthly.binding.tvTotalCount.text.toString())
        assertEquals(100.0.toNumberPrice(), monthly.binding.tvIncomeAmount.text.toString())

        BillsKit.click(monthly.binding.tvToYearly)
        val yearly = open(ReportYearlyActivity::class.java, BillsKit.nextStarted()!!)
        val b = yearly.binding
        assertEquals(View.GONE, b.shapeBlur.visibility)
        assertEquals("3", b.tvTotalCount.text.toString())
        assertEquals(55.0.toNumberPrice(), b.tvTotalAmountValue.text.toString())
        assertEquals("${DateTimeUtil.formatDate(now, "M").toInt()}月份 支出", b.tvMonthMaxLabel.text.toString())
        val ranks = (b.categoryRankRecycler.adapter as YearlyCategoryRankItemAdapter).items
        assertEquals(listOf("餐饮美食" to 50.0, "交通出行" to 5.0), ranks.map { it.categoryId to it.amount })
        assertEquals(listOf(-30.0, -20.0, -5.0), (b.billRankRecycler.adapter as YearlyBillItemAdapter).items.map { it.amount })
    }
}
