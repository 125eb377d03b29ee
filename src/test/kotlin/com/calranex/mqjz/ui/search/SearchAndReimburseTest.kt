package com.calranex.mqjz.ui.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.BillsKit.click
import com.calranex.mqjz.ui.BillsKit.dialogView
import com.calranex.mqjz.ui.BillsKit.open
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.bill.BillRefundAddActivity
import com.calranex.mqjz.ui.reimburse.ReimburseManagerActivity
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Search by keyword and amount order, the VIP filter gate, a capped refund and bulk reimbursement. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class SearchAndReimburseTest {
    private fun records(origin: BillEntity) = runBlocking { BillRepository.loadByReimburseOriginBillId(origin.id) }

    @Test
    fun searchByKeywordSortsByAmountAndRefusesAGuestsFilter() {
        val word = UUID.randomUUID().toString().take(8)
        BillsKit.insert(BillsKit.bill(0, -3.0, "午饭$word"), BillsKit.bill(1, 20.0, "$word 红包"), BillsKit.bill(0, -7.0, "其它"))
        val search = open(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_input).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle()
        val adapter = search.binding.recycler.adapter as BillItemAdapter
        assertEquals("2笔", search.binding.tvSearchCount.text.toString())
        click(search.binding.switcher.getChildAt(1)) // 按金额
        assertEquals(listOf(20.0, -3.0), adapter.items.map { it.amount })

        UserManager.userInfo = null
        click(search.binding.btFilter)
        val filter = search.supportFragmentManager.findFragmentByTag("搜索条件弹窗") as DialogFragment
        click(filter.dialog!!.findViewById<LinearLayout>(R.id.ll_type).getChildAt(0)) // 支出
        click(filter.dialog!!.findViewById(R.id.bt_confirm))
        assertEquals(UserLoginActivity::class.java.name, BillsKit.nextStarted()?.component?.className)
        assertTrue(filter.dialog!!.isShowing)
    }

    @Test
    fun refundIsCappedAtWhatIsStillRefundable() {
        val origin = BillsKit.bill(0, -100.0).also { BillsKit.insert(it) }
        val add = open(BillRefundAddActivity::class.java, "reimburseOriginBillId" to origin.id)
        dialogView<EditText>(R.id.et_input).setText("150")
        click(dialogView(R.id.bt_confirm))
        assertEquals("请输入有效数字或可退款金额", ShadowToast.getTextOfLatestToast())
        dialogView<EditText>(R.id.et_input).setText("40")
        click(dialogView(R.id.bt_confirm))
        click(add.binding.btReimburse)
        AppStart.waitFor { add.isFinishing }
        val refund = records(origin).single()
        assertEquals(40.0 to 1, refund.amount to refund.isRefund)
        assertEquals(40.0, BillsKit.load(origin.id)!!.refundAmount!!, 0.0)
    }

    @Test
    fun vipReimbursesTheSelectedBillsInBulk() {
        val origin = BillsKit.bill(0, -30.0).copy(isReimburse = 1).also { BillsKit.insert(it) }
        UserManager.userInfo = null
        var manager = open(ReimburseManagerActivity::class.java)
        assertTrue(manager.binding.btSubscribeWrap.isShown)

        BillsKit.becomeVip("13900000092")
        manager = open(ReimburseManagerActivity::class.java)
        val list = manager.binding.recycler
        val row = (list.adapter as BillItemAdapter).items.indexOfFirst { it.id == origin.id }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        AppStart.settle()
        click(manager.binding.multiReimburse.findViewById(R.id.bt_reimburse))
        click(dialogView(R.id.bt_confirm))
        AppStart.waitFor { records(origin).isNotEmpty() }
        assertEquals(30.0, records(origin).single().amount, 0.0)
        assertEquals(30.0, BillsKit.load(origin.id)!!.reimburseAmount, 0.0)
    }
}
