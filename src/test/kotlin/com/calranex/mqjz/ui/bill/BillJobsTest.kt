package com.calranex.mqjz.ui.bill

import android.content.Intent
import android.view.View
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.confirm
import com.calranex.mqjz.ui.Screens.open
import com.calranex.mqjz.ui.Screens.row
import com.calranex.mqjz.ui.Screens.tap
import com.calranex.mqjz.ui.user.UserLoginActivity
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
import org.robolectric.shadows.ShadowDialog

/** Issue 9: record a bill on the calculator, delete a transfer from its detail, edit several bills at once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class BillJobsTest {
    @Before
    fun start() = Screens.ready()

    private fun type(add: BillAddActivity, keys: String) = keys.forEach {
        val id = when (it) { '.' -> R.id.bt_dot; '+' -> R.id.bt_plus; else -> R.id::class.java.getField("bt_$it").getInt(null) }
        add.findViewById<View>(id).performClick()
    }

    private fun saved(remark: String) = runBlocking { BillRepository.loadByKeyword(remark) }

    private fun load(id: String) = runBlocking { BillRepository.loadById(id)!! }

    @Test
    fun recordTwoExpensesInContinueModeThenFinish() {
        val add = open(BillAddActivity::class.java)
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        val remark = UUID.randomUUID().toString()
        add.vm.remark.value = remark
        type(add, "12.3+1")
        tap(add.findViewById(R.id.bt_finish)) // "=" sums first
        tap(add.findViewById(R.id.bt_continue))
        AppStart.waitFor { saved(remark).size == 1 }
        assertFalse(add.isFinishing)
        assertEquals("", add.binding.tvPrint.text.toString())

        add.vm.remark.value = remark
        type(add, "8")
        tap(add.findViewById(R.id.bt_finish))
        AppStart.waitFor { add.isFinishing }
        assertEquals(listOf(-13.3, -8.0), saved(remark).map { it.amount }.sorted())
        assertTrue(saved(remark).all { it.type == 0 && it.categoryId == add.vm.expenseCategoryId.value })
    }

    @Test
    fun finishWithNoAmountSavesNothing() {
        val add = open(BillAddActivity::class.java)
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        add.vm.remark.value = "no amount"
        tap(add.findViewById(R.id.bt_finish))
        assertFalse(add.isFinishing)
        assertTrue(saved("no amount").isEmpty())
    }

    @Test
    fun deletingOneSideOfATransferDeletesTheOther() {
        val remark = UUID.randomUUID().toString()
        runBlocking {
            BillTransferViewModel().apply {
                accountFrom.value = AccountRepository.loadById("现金")
                accountTo.value = AccountRepository.loadById("微信钱包")
                amount.value = 50.0
                this.remark.value = remark
            }.save()
        }
        val (out, into) = saved(remark).sortedBy { it.amount }
        val detail = open(BillDetailActivity::class.java, Intent().putExtra("billId", out.id))
        tap(detail.binding.btDelete)
        confirm()
        AppStart.waitFor { detail.isFinishing }
        assertEquals(listOf(1, 1), listOf(load(out.id).deleted, load(into.id).deleted))
    }

    @Test
    fun multiEditMovesTheSelectedBillsToAnotherBookForVipOnly() {
        val book = BookEntity(UUID.randomUUID().toString(), "旅行", "b_1", "")
        val bills = listOf(-5.0, 9.0).map { BillEntity(UUID.randomUUID().toString(), if (it < 0) 0 else 1, it, System.currentTimeMillis(), "", "餐饮美食", "餐饮美食", "日常账本", "现金") }
        runBlocking { BookRepository.insert(book); bills.forEach { BillRepository.insert(it) } }
        val ids = Intent().putStringArrayListExtra("ids", ArrayList(bills.map { it.id }))

        UserManager.userInfo = null
        tap(open(BillMultiEditActivity::class.java, ids).binding.btSave)
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())

        BillsKit.becomeVip("13900000091")
        val edit = open(BillMultiEditActivity::class.java, ids)
        tap(edit.binding.formBook)
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), BookRepository.load().indexOfFirst { it.id == book.id }))
        tap(edit.binding.btSave)
        AppStart.waitFor { edit.isFinishing }
        assertEquals(listOf(book.id, book.id), bills.map { load(it.id).bookId })
    }
}
