/*
 * Tests periodic bills through their screens. PeriodAddActivity fills in each field and saves, and
 * PeriodManagerActivity pauses and deletes a period. A guest may keep one period; a second 添加
 * sends the guest to login. PeriodRepository.runPeriods turns due periods into bills. Its test
 * builds periods that started two days ago and calls runPeriods twice, so a due bill made twice
 * would show. Each period's bills are found by its random string field, which becomes the bill's
 * remark.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.PeriodRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.ui.Screens.open
import com.calranex.mqjz.ui.Screens.row
import com.calranex.mqjz.ui.Screens.tap
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Periodic bills, through their screens, and their bills made by runPeriods. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class], qualifiers = "h2000dp") // the date picker's 确定 sits under its calendar
class PeriodTest {
    /**
     * One day in ms: 24 × 3,600,000 = 86,400,000.
     */
    private val day = 86_400_000L

    @Before
    fun start() = Screens.ready()

    /**
     * Taps row [position] of the recycler in the most recently shown dialog, such as the account
     * list.
     */
    private fun pick(position: Int) = tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), position))

    /** 周期记账, from the 我的 tab. */
    private fun periods() = AppStart.tap(AppStart.main("我的"), "周期记账") as PeriodManagerActivity

    @Test
    fun periodIsSavedFromEveryFieldAndASecondOneNeedsVip() = runBlocking {
        val add = AppStart.tap(periods(), "添加") as PeriodAddActivity
        AppStart.tap(add, "添加")
        assertTrue(!add.isFinishing) // nothing chosen: refused
        AppStart.tap(add, "分类", "餐饮美食")
        AppStart.tap(add, "账本", "日常账本")
        AppStart.tap(add, "账户"); pick(1) // the second account
        AppStart.tap(add, "金额"); input("12.5")
        AppStart.tap(add, "重复", "每天", "确定") // every 1 day
        AppStart.tap(add, "开始", "确定") // today
        AppStart.tap(add, "结束", "按次数结束"); input("3")
        AppStart.tap(add, "添加")
        AppStart.waitFor { add.isFinishing } // saved on the IO threads, then closed
        val period = PeriodRepository.load().single { it.amount == 12.5 }
        assertEquals(12.5, period.amount, 0.0)
        // The picks 每天, 1, 按次数结束 and 3 are stored as repeatType 2, repeatValue 1, endType 2 and
        // endValue 3.
        assertEquals("2 1 2 3", "${period.repeatType} ${period.repeatValue} ${period.endType} ${period.endValue}")
        assertEquals(3, SpManager.availablePeriodCount)

        val second = AppStart.tap(periods(), "添加") as PeriodAddActivity
        AppStart.waitFor { second.vm.size > 0 } // the periods it counts load in the background
        assertTrue(AppStart.tap(second, "添加") is UserLoginActivity) // one period exists: 周期记账 needs VIP

        // No screen opens PeriodDetailActivity (nothing calls its actionStart): it is started by its intent.
        assertTrue(!open(PeriodDetailActivity::class.java, android.content.Intent().putExtra("data", period)).isFinishing)
        val manager = periods()
        // The row is found by id in the manager's loaded list.
        val position = manager.vm.list.value!!.indexOfFirst { it.id == period.id }
        tap(row(manager.binding.recycler, position).findViewById(R.id.sw_status)) // 启用 off: paused
        assertEquals(1, PeriodRepository.loadById(period.id)!!.status)
        tap(row(manager.binding.recycler, position).findViewById(R.id.bt_delete))
        Screens.confirm()
        assertTrue(PeriodRepository.load().none { it.id == period.id })
    }

    @Test
    fun runPeriodsMakesEachDueBillOnceAndStopsAfterTheCount() = runBlocking {
        // Every period here has type 0, amount 8.0 and a random string matched against its bills'
        // remark. Each uses repeatType 2 and endType 2, starts two days ago, and takes [endValue]
        // as its end value.
        fun period(endValue: Long) = PeriodEntity(
            UUID.randomUUID().toString(), 0, "餐饮美食", "餐饮美食", SpManager.bookId, "", 8.0, UUID.randomUUID().toString(),
            2, 1, false, System.currentTimeMillis() - 2 * day, 2, endValue
        )
        val open = period(5)
        val counted = period(2)
        // With repeatValue 2 the period is due every other day, counted from its start.
        val everyOtherDay = period(5).also { it.repeatValue = 2 }
        PeriodRepository.insert(open)
        PeriodRepository.insert(counted)
        PeriodRepository.insert(everyOtherDay)
        // The second run must add none of the bills the first one made.
        repeat(2) { PeriodRepository.runPeriods() }
        suspend fun bills(item: PeriodEntity) = BillRepository.loadByBookId(SpManager.bookId).filter { it.remark == item.remark }
        // Each bill holds -8.0 for a type 0 period of amount 8.0, as the next line checks.
        assertEquals(3, bills(open).size) // two days ago, yesterday and today, once each
        assertTrue(bills(open).all { it.amount == -8.0 })
        // endValue 2 stops it at two bills, although three days are due.
        assertEquals(2, bills(counted).size)
        assertEquals(2, bills(everyOtherDay).size) // its start day and today
        assertEquals(2, PeriodRepository.loadById(counted.id)!!.status) // completed
        // Removed so that later tests in the same book do not get more bills from it.
        PeriodRepository.destroy(open); PeriodRepository.destroy(counted); PeriodRepository.destroy(everyOtherDay)
    }
}
