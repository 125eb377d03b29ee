package com.calranex.mqjz.ui.period

import android.view.View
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

/** Issue 15: periodic bills, through their screens, and their bills made by runPeriods. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class PeriodTest {
    private val day = 86_400_000L

    @Before
    fun start() = Screens.ready()

    private fun inDialog(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id))
    private fun pick(position: Int) = tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), position))

    @Test
    fun periodIsSavedFromEveryFieldAndASecondOneNeedsVip() = runBlocking {
        val add = open(PeriodAddActivity::class.java)
        tap(add.binding.btAdd)
        assertTrue(!add.isFinishing) // nothing chosen: refused
        tap(add.binding.formCategory); pick(1)
        tap(add.binding.formBook); pick(0)
        tap(add.binding.formAccount); pick(1)
        tap(add.binding.formAmount); input("12.5")
        tap(add.binding.formRepeat); inDialog(R.id.tv_day); inDialog(R.id.bt_confirm) // every 1 day
        tap(add.binding.formStart); inDialog(R.id.bt_confirm) // today
        tap(add.binding.formEnd); inDialog(R.id.tv_count); input("3")
        tap(add.binding.btAdd)
        assertTrue(add.isFinishing)
        val period = PeriodRepository.load().single { it.amount == 12.5 }
        assertEquals(12.5, period.amount, 0.0)
        assertEquals("2 1 2 3", "${period.repeatType} ${period.repeatValue} ${period.endType} ${period.endValue}")
        assertEquals(3, SpManager.availablePeriodCount)

        tap(open(PeriodAddActivity::class.java).binding.btAdd) // one period exists: 周期记账 needs VIP
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())

        assertTrue(!open(PeriodDetailActivity::class.java, android.content.Intent().putExtra("data", period)).isFinishing)
        val manager = open(PeriodManagerActivity::class.java)
        val position = manager.vm.list.value!!.indexOfFirst { it.id == period.id }
        tap(row(manager.binding.recycler, position).findViewById(R.id.sw_status)) // pause
        assertEquals(1, PeriodRepository.loadById(period.id)!!.status)
        tap(row(manager.binding.recycler, position).findViewById(R.id.bt_delete))
        Screens.confirm()
        assertTrue(PeriodRepository.load().none { it.id == period.id })
    }

    @Test
    fun runPeriodsMakesEachDueBillOnceAndStopsAfterTheCount() = runBlocking {
        fun period(endValue: Long) = PeriodEntity(
            UUID.randomUUID().toString(), 0, "餐饮美食", "餐饮美食", SpManager.bookId, "", 8.0, UUID.randomUUID().toString(),
            2, 1, false, System.currentTimeMillis() - 2 * day, 2, endValue
        )
        val open = period(5)
        val counted = period(2)
        PeriodRepository.insert(open)
        PeriodRepository.insert(counted)
        repeat(2) { PeriodRepository.runPeriods() }
        suspend fun bills(item: PeriodEntity) = BillRepository.loadByBookId(SpManager.bookId).filter { it.remark == item.remark }
        assertEquals(3, bills(open).size) // two days ago, yesterday and today, once each
        assertTrue(bills(open).all { it.amount == -8.0 })
        assertEquals(2, bills(counted).size)
        assertEquals(2, PeriodRepository.loadById(counted.id)!!.status) // completed
        PeriodRepository.destroy(open); PeriodRepository.destroy(counted)
    }
}
