package com.calranex.mqjz.ui.bill

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.BillsKit.click
import com.calranex.mqjz.ui.BillsKit.dialogView
import com.calranex.mqjz.ui.BillsKit.open
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Record a bill on the calculator, delete a transfer from its detail, edit several bills at once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class BillJobsTest {
    private fun type(activity: BillAddActivity, keys: String) = keys.forEach {
        val id = when (it) { '.' -> R.id.bt_dot; '+' -> R.id.bt_plus; else -> R.id::class.java.getField("bt_$it").getInt(null) }
        activity.findViewById<View>(id).performClick()
    }

    private fun saved(remark: String) = runBlocking { BillRepository.loadByKeyword(remark) }

    @Test
    fun recordTwoExpensesInContinueModeThenFinish() {
        val add = open(BillAddActivity::class.java)
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        val remark = UUID.randomUUID().toString()
        add.vm.remark.value = remark
        type(add, "12.3+1")
        click(add.findViewById(R.id.bt_finish)) // "=" collapses the sum first
        click(add.findViewById(R.id.bt_continue))
        AppStart.waitFor { saved(remark).size == 1 }
        assertFalse(add.isFinishing)
        assertEquals("", add.binding.tvPrint.text.toString())

        add.vm.remark.value = remark
        type(add, "8")
        click(add.findViewById(R.id.bt_finish))
        AppStart.waitFor { add.isFinishing }
        assertEquals(listOf(-13.3, -8.0), saved(remark).map { it.amount }.sortedBy { it })
        assertTrue(saved(remark).all { it.type == 0 && it.categoryId == add.vm.expenseCategoryId.value })
    }

    @Test
    fun finishWithNoAmountSavesNothing() {
        val add = open(BillAddActivity::class.java)
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        add.vm.remark.value = "no amount"
        click(add.findViewById(R.id.bt_finish))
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
        val detail = open(BillDetailActivity::class.java, "billId" to out.id)
        click(detail.findViewById(R.id.bt_delete))
        click(dialogView(R.id.bt_confirm))
        AppStart.waitFor { detail.isFinishing }
        assertEquals(1, BillsKit.load(out.id)!!.deleted)
        assertEquals(1, BillsKit.load(into.id)!!.deleted)
    }

    @Test
    fun multiEditMovesTheSelectedBillsToAnotherBookForVipOnly() {
        val book = BookEntity(UUID.randomUUID().toString(), "旅行", "b_1", "")
        runBlocking { BookRepository.insert(book) }
        val bills = listOf(BillsKit.bill(0, -5.0), BillsKit.bill(1, 9.0))
        BillsKit.insert(*bills.toTypedArray())
        val ids = "ids" to bills.map { it.id }

        UserManager.userInfo = null
        var edit = open(BillMultiEditActivity::class.java, ids)
        click(edit.findViewById(R.id.bt_save))
        assertEquals(UserLoginActivity::class.java.name, BillsKit.nextStarted()?.component?.className)

        BillsKit.becomeVip("13900000091")
        edit = open(BillMultiEditActivity::class.java, ids)
        click(edit.findViewById(R.id.form_book))
        val list = dialogView<RecyclerView>(R.id.recycler)
        click(list.getChildAt(BookRepository.load().indexOfFirst { it.id == book.id }))
        click(edit.findViewById(R.id.bt_save))
        AppStart.waitFor { edit.isFinishing }
        assertEquals(listOf(book.id, book.id), bills.map { BillsKit.load(it.id)!!.bookId })
    }
}
