package com.calranex.mqjz.ui.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.ui.Screens.open
import com.calranex.mqjz.ui.Screens.row
import com.calranex.mqjz.ui.Screens.tap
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
import org.robolectric.shadows.ShadowDialog

/** Issue 17: search by keyword and amount order, the VIP filter gate, a capped refund, bulk reimbursement. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class SearchAndReimburseTest {
    @Before
    fun start() = Screens.ready()

    private fun bill(type: Int, amount: Double, remark: String = "", isReimburse: Int = 0) =
        BillEntity(UUID.randomUUID().toString(), type, amount, System.currentTimeMillis(), remark, "餐饮美食", "餐饮美食", "日常账本", "现金", isReimburse = isReimburse)
            .also { runBlocking { BillRepository.insert(it) } }

    private fun load(id: String) = runBlocking { BillRepository.loadById(id)!! }

    private fun records(origin: BillEntity) = runBlocking { BillRepository.loadByReimburseOriginBillId(origin.id) }

    @Test
    fun searchByKeywordSortsByAmountAndRefusesAGuestsFilter() {
        val word = UUID.randomUUID().toString().take(8)
        bill(0, -3.0, "午饭$word"); bill(1, 20.0, "$word 红包"); bill(0, -7.0, "其它")
        val search = open(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_input).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle()
        assertEquals("2笔", search.binding.tvSearchCount.text.toString())
        tap(search.binding.switcher.getChildAt(1)) // 按金额
        assertEquals(listOf(20.0, -3.0), (search.binding.recycler.adapter as BillItemAdapter).items.map { it.amount })

        UserManager.userInfo = null
        tap(search.binding.btFilter)
        val filter = (search.supportFragmentManager.findFragmentByTag("搜索条件弹窗") as DialogFragment).dialog!!
        tap(filter.findViewById<ViewGroup>(R.id.ll_type).getChildAt(0)) // 支出
        tap(filter.findViewById(R.id.bt_confirm))
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())
        assertTrue(filter.isShowing)
    }

    @Test
    fun refundIsCappedAtWhatIsStillRefundable() {
        val origin = bill(0, -100.0)
        val add = open(BillRefundAddActivity::class.java, Intent().putExtra("reimburseOriginBillId", origin.id))
        input("150")
        assertEquals("请输入有效数字或可退款金额", Screens.toast())
        input("40")
        tap(add.binding.btReimburse)
        AppStart.waitFor { add.isFinishing }
        val refund = records(origin).single()
        assertEquals(40.0 to 1, refund.amount to refund.isRefund)
        assertEquals(40.0, load(origin.id).refundAmount!!, 0.0)
    }

    @Test
    fun vipReimbursesTheSelectedBillsInBulk() {
        val origin = bill(0, -30.0, isReimburse = 1)
        UserManager.userInfo = null
        assertTrue(open(ReimburseManagerActivity::class.java).binding.btSubscribeWrap.isShown)

        BillsKit.becomeVip("13900000092")
        val manager = open(ReimburseManagerActivity::class.java)
        val list = manager.binding.recycler
        row(list, (list.adapter as BillItemAdapter).items.indexOfFirst { it.id == origin.id }).performLongClick()
        AppStart.settle()
        tap(manager.binding.multiReimburse.findViewById(R.id.bt_reimburse))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm))
        AppStart.waitFor { records(origin).isNotEmpty() }
        assertEquals(30.0, records(origin).single().amount, 0.0)
        assertEquals(30.0, load(origin.id).reimburseAmount, 0.0)
    }
}
