package com.calranex.mqjz.ui.book

import android.content.Intent
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.ui.Screens.open
import com.calranex.mqjz.ui.Screens.row
import com.calranex.mqjz.ui.Screens.tap
import com.calranex.mqjz.ui.category.CategoryAddActivity
import com.calranex.mqjz.ui.category.CategoryDetailActivity
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 10: categories and books, through their screens, as a guest (no VIP). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class CategoryBookTest {
    @Before
    fun start() = Screens.ready()

    private fun addCategory(name: String): CategoryAddActivity {
        val add = open(CategoryAddActivity::class.java, Intent().putExtra("billType", 0))
        tap(add.binding.rowName)
        input(name)
        tap(row(add.binding.recyclerIcon, 1)) // the first icon, after the add-from-gallery tile
        tap(add.binding.btAdd)
        return add
    }

    @Test
    fun categoryIsAddedToTheCurrentBookAndANameMustBeGivenAndFree() {
        val empty = open(CategoryAddActivity::class.java, Intent().putExtra("billType", 0))
        tap(empty.binding.btAdd)
        assertEquals("请输入分类名称", Screens.toast())

        assertTrue(addCategory("早茶").isFinishing)
        val saved = CategoryRepository.loadByName(0, "早茶")!!
        assertEquals("餐饮美食", saved.resourceName)
        assertTrue(BookRepository.loadById(SpManager.bookId)!!.categoryConfig!!.contains(saved.id))

        assertTrue(!addCategory("早茶").isFinishing)
        assertEquals("分类名称已存在", Screens.toast())
    }

    @Test
    fun pastTheFreeCategoriesAGuestIsSentToLogin() {
        SpManager.availableCategoryCount = 0
        addCategory("夜宵")
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())
        assertNull(CategoryRepository.loadByName(0, "夜宵"))
    }

    @Test
    fun deletingACategoryDeletesItsBills() = runBlocking {
        addCategory("咖啡")
        val category = CategoryRepository.loadByName(0, "咖啡")!!
        val bill = BillEntity(UUID.randomUUID().toString(), 0, -9.0, System.currentTimeMillis(), "", category.id, category.name, SpManager.bookId, "")
        BillRepository.insert(bill)
        val manager = open(CategoryManagerActivity::class.java, Intent().putExtra("billType", 0))
        val position = (0 until manager.mAdapter!!.itemCount).first { manager.mAdapter!!.getItem(it)!!.id == category.id }
        tap(row(manager.binding.recycler, position).findViewById(com.calranex.mqjz.R.id.bt_delete))
        Screens.confirm()
        assertNull(CategoryRepository.loadById(category.id))
        assertEquals(1, BillRepository.loadById(bill.id)!!.deleted)
    }

    @Test
    fun bookIsAddedEditedAndDeletedWithItsBills() = runBlocking {
        val add = open(BookAddActivity::class.java)
        tap(add.binding.btSave)
        assertTrue(!add.isFinishing) // no name: refused
        tap(add.binding.llName)
        input("旅行")
        tap(add.binding.btSave)
        val book = BookRepository.loadByName("旅行")!!
        assertEquals("日常账本", book.resourceName)

        val manager = open(BookManagerActivity::class.java)
        tap(manager.binding.btAdd) // 新建账本 needs VIP: a guest is sent to login
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())
        val position = BookRepository.load().indexOfFirst { it.id == book.id }
        tap(row(manager.binding.recycler, position))
        assertEquals(BookAddActivity::class.java, Screens.nextStarted())

        val bill = BillEntity(UUID.randomUUID().toString(), 0, -5.0, System.currentTimeMillis(), "", "餐饮美食", "餐饮美食", book.id, "")
        BillRepository.insert(bill)
        assertEquals(-5.0, open(BookDetailActivity::class.java, Intent().putExtra("data", book)).vm.expense.value, 0.0)
        val editing = open(BookAddActivity::class.java, Intent().putExtra("data", book))
        tap(editing.binding.llStartDay) // 月起始日 is a member's: a guest is sent to login
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())
        tap(editing.binding.llName)
        input("出差")
        tap(editing.binding.btSave)
        assertEquals("出差", BookRepository.loadById(book.id)!!.name)

        val again = open(BookAddActivity::class.java, Intent().putExtra("data", BookRepository.loadById(book.id)))
        tap(again.binding.btDelete)
        Screens.confirm()
        assertNull(BookRepository.loadById(book.id))
        assertEquals(1, BillRepository.loadById(bill.id)!!.deleted)
    }

    @Test
    fun categoryDetailSumsItsBillsAndMultiBookChoiceKeepsOneBookAtLeast() = runBlocking {
        val category = CategoryRepository.loadByBillType(0)[2]
        BillRepository.insert(BillEntity(UUID.randomUUID().toString(), 0, -7.5, System.currentTimeMillis(), "", category.id, category.name, SpManager.bookId, ""))
        val detail = open(CategoryDetailActivity::class.java, Intent().putExtra("categoryId", category.id).putStringArrayListExtra("bookIds", arrayListOf(SpManager.bookId)))
        assertEquals(detail.vm.count.value, detail.vm.getBillList().value!!.size)
        assertTrue(detail.vm.sum.value <= -7.5)

        var chosen = listOf<String>()
        val dialog = MultiBookOptionDialog.newInstance(listOf(SpManager.bookId))
        dialog.setListener(object : MultiBookOptionDialog.Listener {
            override fun onConfirm(bookIds: List<String>) { chosen = bookIds }
        })
        dialog.show(open(BookManagerActivity::class.java).supportFragmentManager, "books")
        com.calranex.mqjz.AppStart.settle()
        tap(row(dialog.binding.recycler, 0)) // unchecking the only checked book is refused
        tap(dialog.binding.btConfirm)
        assertEquals(listOf(SpManager.bookId), chosen)
    }
}
