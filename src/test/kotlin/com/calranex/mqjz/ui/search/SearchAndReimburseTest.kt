/*
 * Drives the search, refund and reimbursement screens against bills inserted straight into the
 * repository. Every bill goes into the 日常账本 book on the 现金 account. Random remarks keep each
 * test's bills apart from the rest of the stored data. The tests check what the screens show and
 * the amounts they write back to the original bill and its linked records.
 */
package com.calranex.mqjz.ui.search

import androidx.fragment.app.DialogFragment
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.bill.BillRefundAddActivity
import com.calranex.mqjz.ui.reimburse.ReimburseManagerActivity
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

/** Search by keyword and amount order, the VIP filter gate, a capped refund, bulk reimbursement. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class SearchAndReimburseTest {
    @Before
    fun start() = Screens.ready()

    /**
     * Every bill here is filed under 餐饮美食 in 日常账本 on the 现金 account. isReimburse = 1 puts a bill
     * on the reimbursement list.
     */
    private fun bill(type: Int, amount: Double, remark: String = "", isReimburse: Int = 0) =
        BillEntity(UUID.randomUUID().toString(), type, amount, System.currentTimeMillis(), remark, "餐饮美食", "餐饮美食", "日常账本", "现金", isReimburse = isReimburse)
            .also { runBlocking { BillRepository.insert(it) } }

    private fun load(id: String) = runBlocking { BillRepository.loadById(id)!! }

    /**
     * Returns the records linked to a bill, which are the refunds and reimbursements made against
     * it.
     */
    private fun records(origin: BillEntity) = runBlocking { BillRepository.loadByReimburseOriginBillId(origin.id) }

    @Test
    @Config(qualifiers = "h1000dp") // the filter sheet shows its 确定 in full
    fun searchByKeywordSortsByAmountAndRefusesAGuestsFilter() {
        // A random 8-character word, so only this test's bills match the search.
        val word = UUID.randomUUID().toString().take(8)
        // Two bills contain the word: -3 and 20. The 其它 bill does not contain it.
        bill(0, -3.0, "午饭$word"); bill(1, 20.0, "$word 红包"); bill(0, -7.0, "其它")
        // The deleted bill also contains the word, so a count of 2 shows that deleted bills are
        // left out.
        runBlocking { BillRepository.delete(bill(0, -5.0, "删掉的$word")) } // a deleted bill is not found
        val search = BillsKit.search(word)
        assertEquals("2笔", search.binding.tvSearchCount.text.toString())
        AppStart.tap(search, "按金额")
        // Sorting by amount puts the income of 20 ahead of the expense of -3.
        assertEquals(listOf(20.0, -3.0), (search.binding.recycler.adapter as BillItemAdapter).items.map { it.amount })

        // Signed out, so the filter confirm runs into the VIP gate.
        UserManager.userInfo = null
        AppStart.tap(search, "筛选", "支出")
        val filter = (search.supportFragmentManager.findFragmentByTag("搜索条件弹窗") as DialogFragment).dialog!!
        assertEquals(UserLoginActivity::class.java, AppStart.tap(search, "确定").javaClass)
        // After the redirect to login the filter sheet is still showing, so the choices are kept.
        assertTrue(filter.isShowing)
    }

    @Test
    fun refundIsCappedAtWhatIsStillRefundable() {
        // The random remark is what finds this bill: its first 8 characters are typed into search.
        val origin = bill(0, -100.0, UUID.randomUUID().toString())
        val detail = AppStart.tap(BillsKit.search(origin.remark.take(8)), origin.remark)
        val add = AppStart.tap(detail, "退款") as BillRefundAddActivity
        input(".") // the amount dialog opens with the screen; a lone point is no number
        assertEquals("请输入有效数字", Screens.toast())
        // 150 is more than the 100 that can be refunded, so it is refused.
        input("150")
        assertEquals("请输入有效数字或可退款金额", Screens.toast())
        input("40")
        AppStart.tap(add, "退款")
        AppStart.waitFor { add.isFinishing }
        val refund = records(origin).single()
        // The refund is stored as a linked record of 40 flagged isRefund = 1.
        assertEquals(40.0 to 1, refund.amount to refund.isRefund)
        // The original bill keeps a running refunded total of 40.
        assertEquals(40.0, load(origin.id).refundAmount!!, 0.0)
        val again = AppStart.tap(detail, "退款") as BillRefundAddActivity
        AppStart.waitFor { again.vm.originBillData.value != null }
        // The second refund opens at 100 - 40 = 60, the amount still refundable.
        assertEquals(60.0, again.vm.amount.value, 0.0) // what is left to refund
    }

    @Test
    fun vipReimbursesTheSelectedBillsInBulk() {
        val origin = bill(0, -30.0, UUID.randomUUID().toString(), isReimburse = 1)
        UserManager.userInfo = null
        // A guest sees the subscribe prompt on the reimbursement screen.
        assertTrue((AppStart.tap(AppStart.main("我的"), "报销") as ReimburseManagerActivity).binding.btSubscribeWrap.isShown)

        BillsKit.becomeVip("13900000092")
        val manager = AppStart.tap(AppStart.main("我的"), "报销")
        // A long press starts selection with this bill selected.
        AppStart.longPress(manager, origin.remark)
        AppStart.tap(manager, "报销", "报销") // the bar's button, then the confirm dialog's
        AppStart.waitFor { records(origin).isNotEmpty() }
        assertEquals(30.0, records(origin).single().amount, 0.0)
        // The whole 30 is reimbursed, both in the linked record and on the original bill.
        assertEquals(30.0, load(origin.id).reimburseAmount, 0.0)
    }
}
