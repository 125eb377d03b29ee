/*
 * Drives bill screens from the main screen and search: the calculator in continue and finish
 * modes, deleting one half of a transfer, multi-editing bills into another book as guest then VIP,
 * and saving a bill's share card as a PNG. Bills are told apart by random UUID remarks and found
 * through search by their first eight characters, so leftovers from other tests do not match.
 */
package com.calranex.mqjz.ui.bill

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.io.ByteArrayOutputStream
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

/** Record a bill on the calculator, delete a transfer from its detail, edit several bills at once, save a bill's picture. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class BillJobsTest {
    @Before
    fun start() = Screens.ready()

    /**
     * Every bill whose text matches the keyword; empty when none.
     */
    private fun saved(remark: String) = runBlocking { BillRepository.loadByKeyword(remark) }

    private fun load(id: String) = runBlocking { BillRepository.loadById(id)!! }

    /** The calculator of a new bill, reached by the main screen's 记一笔. */
    private fun addBill(): BillAddActivity {
        val add = AppStart.tap(AppStart.main(), "记一笔") as BillAddActivity
        // The calculator is used only once a default expense category has loaded, so saved bills
        // carry it.
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        return add
    }

    @Test
    fun recordTwoExpensesInContinueModeThenFinish() {
        val add = addBill()
        val remark = UUID.randomUUID().toString()
        add.vm.remark.value = remark
        // Keys 1, 2, ., 3, +, 1 and = give 12.3 + 1 = 13.3; 再记 saves it and keeps the screen open
        // with the display cleared.
        AppStart.tap(add, "1", "2", ".", "3", "+", "1", "=", "再记") // "=" sums first
        AppStart.waitFor { saved(remark).size == 1 }
        assertFalse(add.isFinishing)
        assertEquals("", add.binding.tvPrint.text.toString())

        // Set again so the second bill is found by the same remark.
        add.vm.remark.value = remark
        AppStart.tap(add, "8", "完成")
        AppStart.waitFor { add.isFinishing }
        // Expenses are stored negative, so sorted they read -13.3 then -8.0.
        assertEquals(listOf(-13.3, -8.0), saved(remark).map { it.amount }.sorted())
        assertTrue(saved(remark).all { it.type == 0 && it.categoryId == add.vm.expenseCategoryId.value })
    }

    @Test
    fun finishWithNoAmountSavesNothing() {
        val add = addBill()
        add.vm.remark.value = "no amount"
        // With nothing typed, 完成 neither closes the screen nor saves.
        AppStart.tap(add, "完成")
        assertFalse(add.isFinishing)
        assertTrue(saved("no amount").isEmpty())
    }

    @Test
    fun deletingOneSideOfATransferDeletesTheOther() {
        val remark = UUID.randomUUID().toString()
        runBlocking {
            // The transfer is saved through its view model directly, 50.0 from 现金 to 微信钱包, and
            // shows up as two bills with the same remark.
            BillTransferViewModel().apply {
                accountFrom.value = AccountRepository.loadById("现金")
                accountTo.value = AccountRepository.loadById("微信钱包")
                amount.value = 50.0
                this.remark.value = remark
            }.save()
        }
        // Sorting by amount puts the negative outgoing side first; the destructuring needs at
        // least two bills.
        val (out, into) = saved(remark).sortedBy { it.amount }
        // Opens the bill by its remark from search, taps 删除 on the detail, then 删除 again.
        val detail = AppStart.tap(BillsKit.search(remark.take(8)), remark, "删除", "删除") // the second in the confirm dialog
        AppStart.waitFor { detail.isFinishing }
        // Both halves carry the deleted flag, though only one was opened.
        assertEquals(listOf(1, 1), listOf(load(out.id).deleted, load(into.id).deleted))
    }

    @Test
    fun multiEditMovesTheSelectedBillsToAnotherBookForVipOnly() {
        // A new book named 旅行 that the edit moves bills into.
        val book = BookEntity(UUID.randomUUID().toString(), "旅行", "b_1", "")
        val word = UUID.randomUUID().toString().take(8)
        // -5.0 becomes an expense (type 0) and 9.0 income (type 1), with remarks "$word -5.0" and
        // "$word 9.0"; word keeps the search to these two.
        val bills = listOf(-5.0, 9.0).map { BillsKit.bill(if (it < 0) 0 else 1, it, "$word $it") }
        runBlocking { BookRepository.insert(book); bills.forEach { BillRepository.insert(it) } }
        // Among the bills found, a long press selects the first, a tap the second; 编辑 edits both.
        fun editBoth(): Activity {
            val search = BillsKit.search(word)
            AppStart.longPress(search, bills[0].remark)
            return AppStart.tap(search, bills[1].remark, "编辑").also { assertTrue(it is BillMultiEditActivity) }
        }

        // As a guest, saving the multi-edit leads to the login screen.
        UserManager.userInfo = null
        assertEquals(UserLoginActivity::class.java, AppStart.tap(editBoth(), "保存").javaClass)

        BillsKit.becomeVip("13900000091")
        // As VIP, 账本, 旅行 and 保存 move both bills into the new book.
        val edit = AppStart.tap(editBoth(), "账本", "旅行", "保存")
        AppStart.waitFor { edit.isFinishing }
        assertEquals(listOf(book.id, book.id), bills.map { load(it.id).bookId })
    }

    @Test
    fun aBillsPictureIsSavedFromItsShareCard() {
        val remark = UUID.randomUUID().toString()
        runBlocking { BillRepository.insert(BillsKit.bill(0, -6.5, remark)) }
        // FileUtil.saveBitmapToGallery writes the PNG into the MediaStore entry it inserts.
        val resolver = shadowOf(Screens.app.contentResolver)
        // Robolectric numbers inserted rows from this counter, so the next insert ends in /1, the
        // uri the stream below is registered for.
        resolver.setNextDatabaseIdForInserts(0)
        val png = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), png)

        // 分享 on the bill found by search, then 保存图片 on its share card.
        AppStart.tap(BillsKit.search(remark.take(8)), remark, "分享", "保存图片")
        assertEquals("已保存到手机相册", Screens.toast())
        // Exactly one MediaStore insert happened, named as a .png.
        assertTrue(resolver.insertStatements.single().contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        // Decoding the bytes written to the stream shows a real image of non-zero size was saved.
        val picture = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        assertTrue(picture.width > 0 && picture.height > 0)
    }
}
