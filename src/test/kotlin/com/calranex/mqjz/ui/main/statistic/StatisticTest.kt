package com.calranex.mqjz.ui.main.statistic

import android.widget.TextView
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.category.CategoryDetailActivity
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.ui.report.ReportActivity
import com.calranex.mqjz.util.CustomUtil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class StatisticTest {
    @Test
    fun theTabSumsTheMonthOfTheBookRanksItsExpensesAndOpensTheReport() {
        val app = RuntimeEnvironment.getApplication()
        val book = UUID.randomUUID().toString()
        SpManager.bookId = book
        SpManager.isAgreePrivacyPolicy = true
        SpManager.isFirstEnter = false
        SpManager.statisticsTimeZone = 0
        runBlocking {
            listOf(0 to -30.0 to "餐饮美食", 0 to -5.0 to "交通出行", 1 to 100.0 to "工资").forEach { (typeAmount, category) ->
                BillRepository.insert(BillEntity(UUID.randomUUID().toString(), typeAmount.first, typeAmount.second,
                    System.currentTimeMillis(), "", category, category, book, "现金"))
            }
        }
        val main = AppStart.start(AppStart.launcherIntent()) as MainActivity
        AppStart.tap(main, "统计")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StatisticFragment>().single()
        val expense = TextView(app).apply { CustomUtil.setTotalAmountView(this, -35.0) }.text.toString()
        AppStart.waitFor { tab.binding.tvExpenseValue.text.toString() == expense }
        assertEquals(100.0 to 65.0, tab.vm.income.value to tab.vm.surplus.value)
        assertEquals(listOf("餐饮美食", "交通出行"), tab.vm.rankList.value!!.map { it.categoryId })

        val detail = AppStart.tap(main, "餐饮美食")
        assertTrue(detail is CategoryDetailActivity)
        tab.binding.llReport.performClick()
        assertEquals(ReportActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
