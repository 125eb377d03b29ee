/*
 * Robolectric tests of the 存钱计划 feature, reached from the 我的 tab. plan() inserts a plan into
 * SavingRepository as it builds it. noPlans clears every plan before each test and sets the
 * available-plan count to 4. Tests then drive the add, detail, list and edit screens. Their checks
 * read the saved plans and deposit records, and the transfer bills those records point to through
 * fromBillId and toBillId.
 */
package com.calranex.mqjz.ui.saving

import android.view.View
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ui.Screens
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class SavingTest {
    /**
     * Start of today, used as each plan's start and to name day slots.
     */
    private val today = DateTimeUtil.todayStart()

    /**
     * The plan runs from the start of today to the last millisecond of its third day: 3 ×
     * 86,400,000 ms minus 1. It moves money from 现金 to 支付宝. The insert runs inside the builder, so
     * calling plan() is enough to store it.
     */
    private fun plan(type: Int, name: String = "旅行") = SavingEntity(
        UUID.randomUUID().toString(), name, "s_cover", type, 1, 10.0, 30.0, 3, today, today + 3 * 86_400_000L - 1,
        status = 1, fromAccountId = "现金", toAccountId = "支付宝"
    ).also { runBlocking { SavingRepository.insert(it) } }

    /** The 存钱计划 list, from the 我的 tab. */
    private fun plans() = AppStart.tap(AppStart.main("我的"), "存钱计划") as SavingActivity

    @Before
    fun noPlans() = runBlocking {
        // Reload the accounts, so the 现金 and 支付宝 ids used by the plans are loaded.
        AccountRepository.reload()
        SavingRepository.load().forEach { SavingRepository.destroy(it) }
        // The free-plan test expects this to fall to 3 after one plan is added.
        SpManager.availableSavingCount = 4
    }

    @Test
    fun freePlanIsAddedFromTheListOnlyWithANameAndAValidDuration() = runBlocking {
        val add = AppStart.tap(plans(), "添加", "自由存钱") as SavingAddActivity
        // Submitting with no name is refused with a toast.
        AppStart.tap(add, "提交")
        assertEquals("请输入计划名称", Screens.toast())
        AppStart.tap(add, "持续时长")
        // A duration of 0 is rejected; 30 is accepted on the next line.
        Screens.enter(R.id.et_input, "0", R.id.bt_confirm)
        assertEquals("请输入有效数字", Screens.toast())
        Screens.enter(R.id.et_input, "30", R.id.bt_confirm)
        AppStart.tap(add, "计划名称")
        Screens.enter(R.id.et_input, "旅行", R.id.bt_confirm)
        AppStart.tap(add, "提交")

        val saved = SavingRepository.load().single()
        // The stored free plan must read type 2, strategy 3, status 1 and a target of 1000.0.
        assertEquals(listOf("旅行", 2, 3, 1, 1000.0), listOf(saved.name, saved.type, saved.strategy, saved.status, saved.targetAmount))
        // A 30-day duration ends at the end of the day 29 days after today, because today counts
        // as the first day.
        assertEquals(DateTimeUtil.endOfDay(today + 29 * 86_400_000L), saved.endTime)
        // Adding a plan uses up one of the available slots: 4 becomes 3.
        assertEquals(3, SpManager.availableSavingCount)
        assertTrue(add.isFinishing)
    }

    @Test
    fun aSecondPlanIsRefusedWithoutTheRole() = runBlocking {
        // One plan already exists, even though four slots are available.
        plan(1)
        val add = AppStart.tap(plans(), "添加", "打卡存钱") as SavingAddActivity
        AppStart.tap(add, "计划名称")
        Screens.enter(R.id.et_input, "买车", R.id.bt_confirm)
        // Submitting opens the login screen instead. No plan is stored and the add screen stays
        // open.
        assertTrue(AppStart.tap(add, "提交") is UserLoginActivity)
        assertEquals(1, SavingRepository.load().size)
        assertFalse(add.isFinishing)
    }

    @Test
    fun depositWritesATransferPairAndUndoRemovesIt() = runBlocking {
        val saving = plan(2)
        // Tapping the plan's name opens its detail; 存入 then opens the amount dialog.
        val detail = AppStart.tap(plans(), saving.name, "存入") as SavingUnlimitedDetailActivity
        // An amount of 0 is rejected with a toast.
        Screens.enter(R.id.et_saving_amount, "0", R.id.bt_confirm)
        assertEquals("请输入有效金额", Screens.toast())
        Screens.enter(R.id.et_saving_amount, "50", R.id.bt_confirm)

        val record = SavingRecordRepository.loadBySavingId(saving.id).single()
        val from = BillRepository.loadById(record.fromBillId)!!
        val to = BillRepository.loadById(record.toBillId)!!
        // The deposit becomes a transfer pair. The outgoing bill takes -50 from 现金 with 支付宝 as its
        // transfer account; the incoming bill adds 50 to 支付宝 with 现金 as its transfer account.
        assertEquals(listOf(-50.0, "现金", "支付宝"), listOf(from.amount, from.accountId, from.transferAccountId))
        assertEquals(listOf(50.0, "支付宝", "现金"), listOf(to.amount, to.accountId, to.transferAccountId))
        AppStart.tap(detail, "分享")
        // The share dialog is found by the tag it was shown with.
        val share = detail.supportFragmentManager.findFragmentByTag("存钱分享弹窗") as SavingShareDialog
        // One check-in and a total of 50 after the single deposit.
        assertEquals(listOf("1 次", 50.0.toNumberPrice()), listOf(share.binding.tvCheckTimes.text.toString(), share.binding.tvAmount.text.toString()))
        val card = share.binding.container // the card 保存图片 captures holds the plan's figures
        assertTrue(card.width > 0 && card.height > 0)
        // Walks up the parent chain from each figure to check the captured card contains it.
        assertTrue(listOf(share.binding.tvSavingName, share.binding.tvCheckTimes, share.binding.tvAmount, share.binding.tvDays).all { generateSequence(it as View) { v -> v.parent as? View }.contains(card) })
        AppStart.tap(detail, "保存图片")
        assertEquals("已保存到手机相册", Screens.toast())

        Screens.tap(Screens.row(detail.binding.recycler, 1)) // the deposit's row, under the plan's header
        // Confirming the dialog undoes the deposit.
        Screens.tap(Screens.inDialog(R.id.bt_confirm))
        assertTrue(SavingRecordRepository.loadBySavingId(saving.id).isEmpty())
        // The bill is only flagged deleted = 1: loadById still returns it.
        assertEquals(1, BillRepository.loadById(record.toBillId)!!.deleted)
    }

    @Test
    fun clockInFillsTheDaysSlotWithThePlansAmount() = runBlocking {
        val saving = plan(1)
        // Tapping the second day's slot, found by its formatted date, opens the clock-in
        // confirmation.
        val detail = AppStart.tap(plans(), saving.name, DateTimeUtil.formatDate(today + 86_400_000L)) // the second day's slot
        AppStart.tap(detail, "确定")

        val record = SavingRecordRepository.loadBySavingId(saving.id).single()
        // The record takes the plan's 10.0 per slot, is dated to the tapped day, and has status 1.
        assertEquals(listOf(10.0, DateTimeUtil.formatDate(today + 86_400_000L), 1), listOf(record.amount, record.date, record.status))
        // Clocking in also writes the outgoing bill for the same 10.
        assertEquals(-10.0, BillRepository.loadById(record.fromBillId)!!.amount, 0.0)
    }

    @Test
    fun archivedPlansLeaveTheActiveList() = runBlocking {
        val saving = plan(1)
        val list = plans()
        // Archiving sets the plan's status to 2 and drops it from the list's data.
        AppStart.tap(list, "归档", "确认归档")
        assertEquals(2, SavingRepository.loadById(saving.id)!!.status)
        assertTrue(list.vm.savingList.value!!.isEmpty())
    }

    @Test
    fun editRenamesAPlanButRefusesAnUnchangedOne() = runBlocking {
        val saving = plan(2)
        // No screen opens SavingEditActivity (the detail screens rename through a dialog): it is started by its intent.
        val edit = AppStart.start(Screens.intent<SavingEditActivity>().putExtra("data", saving)) as SavingEditActivity
        // Submitting with the name and cover unchanged is refused with a toast.
        AppStart.tap(edit, "提交")
        assertEquals("计划名称和封面未修改哦", Screens.toast())
        edit.binding.etName.setText("新车")
        edit.binding.btnSubmit.performClick()
        assertFalse(edit.isFinishing) // it closes once the plan is stored
        // The store is asynchronous, so the test polls until the screen finishes, then checks the
        // new name.
        AppStart.waitFor { edit.isFinishing }
        assertEquals("新车", SavingRepository.loadById(saving.id)!!.name)
    }
}
