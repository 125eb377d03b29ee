package com.calranex.mqjz.ui.saving

import android.view.View
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.Screens
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.saving.dialog.SavingShareDialog
import com.calranex.mqjz.ui.saving.ui.SavingActivity
import com.calranex.mqjz.ui.saving.ui.add.SavingAddActivity
import com.calranex.mqjz.ui.saving.ui.detail.SavingClockInDetailActivity
import com.calranex.mqjz.ui.saving.ui.detail.SavingUnlimitedDetailActivity
import com.calranex.mqjz.ui.saving.ui.edit.SavingEditActivity
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.util.toNumberPrice
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class SavingTest {
    private val today = DateTimeUtil.todayStart()

    private fun plan(type: Int, name: String = "旅行") = SavingEntity(
        UUID.randomUUID().toString(), name, "s_cover", type, 1, 10.0, 30.0, 3, today, today + 3 * 86_400_000L - 1,
        status = 1, fromAccountId = "现金", toAccountId = "支付宝"
    ).also { runBlocking { SavingRepository.insert(it) } }

    @Before
    fun noPlans() = runBlocking {
        AccountRepository.reload()
        SavingRepository.load().forEach { SavingRepository.destroy(it) }
        SpManager.availableSavingCount = 4
    }

    @Test
    fun freePlanIsAddedFromTheListOnlyWithANameAndAValidDuration() = runBlocking {
        val list = AppStart.start(Screens.intent<SavingActivity>()) as SavingActivity
        Screens.click(list.binding.btAdd)
        Screens.click(Screens.inDialog<View>(R.id.free_saving))
        val add = AppStart.start(shadowOf(Screens.app).nextStartedActivity) as SavingAddActivity

        Screens.click(add.binding.btnSubmit)
        assertEquals("请输入计划名称", Screens.toast())
        Screens.click(add.binding.llDuration)
        Screens.enter(R.id.et_input, "0", R.id.bt_confirm)
        assertEquals("请输入有效数字", Screens.toast())
        Screens.enter(R.id.et_input, "30", R.id.bt_confirm)
        Screens.click(add.binding.llName)
        Screens.enter(R.id.et_input, "旅行", R.id.bt_confirm)
        Screens.click(add.binding.btnSubmit)

        val saved = SavingRepository.load().single()
        assertEquals(listOf("旅行", 2, 3, 1, 1000.0), listOf(saved.name, saved.type, saved.strategy, saved.status, saved.targetAmount))
        assertEquals(DateTimeUtil.endOfDay(today + 29 * 86_400_000L), saved.endTime)
        assertEquals(3, SpManager.availableSavingCount)
        assertTrue(add.isFinishing)
    }

    @Test
    fun aSecondPlanIsRefusedWithoutTheRole() = runBlocking {
        plan(1)
        val add = AppStart.start(Screens.intent<SavingAddActivity>()) as SavingAddActivity
        add.vm.name.value = "买车"
        Screens.click(add.binding.btnSubmit)
        assertEquals(1, SavingRepository.load().size)
        assertFalse(add.isFinishing)
        assertEquals(UserLoginActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun depositWritesATransferPairAndUndoRemovesIt() = runBlocking {
        val saving = plan(2)
        val detail = AppStart.start(Screens.intent<SavingUnlimitedDetailActivity>().putExtra("id", saving.id)) as SavingUnlimitedDetailActivity
        Screens.click(detail.binding.btDeposit)
        Screens.enter(R.id.et_saving_amount, "0", R.id.bt_confirm)
        assertEquals("请输入有效金额", Screens.toast())
        Screens.enter(R.id.et_saving_amount, "50", R.id.bt_confirm)

        val record = SavingRecordRepository.loadBySavingId(saving.id).single()
        val from = BillRepository.loadById(record.fromBillId)!!
        val to = BillRepository.loadById(record.toBillId)!!
        assertEquals(listOf(-50.0, "现金", "支付宝"), listOf(from.amount, from.accountId, from.transferAccountId))
        assertEquals(listOf(50.0, "支付宝", "现金"), listOf(to.amount, to.accountId, to.transferAccountId))
        Screens.click(detail.binding.btShare)
        val share = detail.supportFragmentManager.findFragmentByTag("存钱分享弹窗") as SavingShareDialog
        assertEquals(listOf("1 次", 50.0.toNumberPrice()), listOf(share.binding.tvCheckTimes.text.toString(), share.binding.tvAmount.text.toString()))
        share.dismiss()

        Screens.click(Screens.row(detail.binding.recycler, 1))
        Screens.click(Screens.inDialog(R.id.bt_confirm))
        assertTrue(SavingRecordRepository.loadBySavingId(saving.id).isEmpty())
        assertEquals(1, BillRepository.loadById(record.toBillId)!!.deleted)
    }

    @Test
    fun clockInFillsTheDaysSlotWithThePlansAmount() = runBlocking {
        val saving = plan(1)
        val detail = AppStart.start(Screens.intent<SavingClockInDetailActivity>().putExtra("id", saving.id)) as SavingClockInDetailActivity
        Screens.click(Screens.row(detail.binding.recycler, 2))
        Screens.click(Screens.inDialog(R.id.bt_confirm))

        val record = SavingRecordRepository.loadBySavingId(saving.id).single()
        assertEquals(listOf(10.0, DateTimeUtil.formatDate(today + 86_400_000L), 1), listOf(record.amount, record.date, record.status))
        assertEquals(-10.0, BillRepository.loadById(record.fromBillId)!!.amount, 0.0)
    }

    @Test
    fun archivedPlansLeaveTheActiveList() = runBlocking {
        val saving = plan(1)
        val list = AppStart.start(Screens.intent<SavingActivity>()) as SavingActivity
        Screens.click(Screens.row(list.binding.recycler, 0).findViewById(R.id.tv_saving_archived))
        Screens.click(Screens.inDialog(R.id.bt_confirm))
        assertEquals(2, SavingRepository.loadById(saving.id)!!.status)
        assertTrue(list.vm.savingList.value!!.isEmpty())
    }

    @Test
    fun editRenamesAPlanButRefusesAnUnchangedOne() = runBlocking {
        val saving = plan(2)
        val edit = AppStart.start(Screens.intent<SavingEditActivity>().putExtra("data", saving)) as SavingEditActivity
        Screens.click(edit.binding.btnSubmit)
        assertEquals("计划名称和封面未修改哦", Screens.toast())
        edit.binding.etName.setText("新车")
        Screens.click(edit.binding.btnSubmit)
        assertEquals("新车", SavingRepository.loadById(saving.id)!!.name)
    }
}
