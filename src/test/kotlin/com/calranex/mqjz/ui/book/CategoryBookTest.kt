/*
 * Tests adding, deleting and reordering categories and managing books through the 我的 tab as a
 * guest, with one part done as a VIP. `addCategory` walks the add screen and returns the screen
 * that its last tap leads to, so tests can tell a save (the screen finishing), a refusal (it stays
 * open) and a redirect to login apart. Each test checks the outcome in the repositories. `start`
 * clears the user so every test begins as a guest.
 */
package com.calranex.mqjz.ui.book

import android.app.Activity
import android.content.Intent
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.ui.Screens.open
import com.calranex.mqjz.ui.Screens.row
import com.calranex.mqjz.ui.Screens.tap
import com.calranex.mqjz.ui.category.CategoryAddActivity
import com.calranex.mqjz.ui.category.CategoryDetailActivity
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.ui.main.statistic.StatisticFragment
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.util.Calendar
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

/** Categories and books, from the 我的 tab's 分类管理 and 账本管理, as a guest (no VIP). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class CategoryBookTest {
    @Before
    fun start() {
        // A null user is a guest; the VIP test sets this back at its end.
        UserManager.userInfo = null
        Screens.ready()
    }

    private fun fromUserTab(row: String) = AppStart.tap(AppStart.main("我的"), row)

    /** Adds a category from 分类管理 and returns the screen that follows its 添加. */
    private fun addCategory(name: String): Activity {
        val add = AppStart.tap(fromUserTab("分类管理"), "添加") as CategoryAddActivity
        AppStart.tap(add, "分类名称")
        input(name)
        // Position 0 is the album tile, so 1 is the first icon; the saved category takes its
        // resource name, 餐饮美食.
        tap(row(add.binding.recyclerIcon, 1)) // the first icon (icons show no name), after the 相册 tile
        return AppStart.tap(add, "添加")
    }

    @Test
    fun categoryIsAddedToTheCurrentBookAndANameMustBeGivenAndFree() {
        // The second 添加 is the add screen's own button, tapped with no name entered.
        AppStart.tap(fromUserTab("分类管理"), "添加", "添加")
        assertEquals("请输入分类名称", Screens.toast())

        assertTrue(addCategory("早茶").isFinishing)
        val saved = CategoryRepository.loadByName(0, "早茶")!!
        assertEquals("餐饮美食", saved.resourceName)
        // A new category is also written into the current book's category config.
        assertTrue(BookRepository.loadById(SpManager.bookId)!!.categoryConfig!!.contains(saved.id))

        // The name is taken now, so the screen stays open with a toast.
        assertTrue(!addCategory("早茶").isFinishing)
        assertEquals("分类名称已存在", Screens.toast())
    }

    @Test
    fun pastTheFreeCategoriesAGuestIsSentToLogin() {
        // Sets the free category allowance to zero, so the next add is sent to login and nothing
        // is saved.
        SpManager.availableCategoryCount = 0
        assertTrue(addCategory("夜宵") is UserLoginActivity)
        assertNull(CategoryRepository.loadByName(0, "夜宵"))
    }

    @Test
    fun deletingACategoryDeletesItsBills() = runBlocking {
        addCategory("咖啡")
        val category = CategoryRepository.loadByName(0, "咖啡")!!
        val bill = BillEntity(UUID.randomUUID().toString(), 0, -9.0, System.currentTimeMillis(), "", category.id, category.name, SpManager.bookId, "")
        BillRepository.insert(bill)
        val manager = fromUserTab("分类管理") as CategoryManagerActivity
        // Finds the category's row by id, because its position in the list is not fixed.
        val position = (0 until manager.mAdapter!!.itemCount).first { manager.mAdapter!!.getItem(it)!!.id == category.id }
        tap(row(manager.binding.recycler, position).findViewById(com.calranex.mqjz.R.id.bt_delete)) // the row's swipe-revealed 删除
        Screens.confirm()
        assertNull(CategoryRepository.loadById(category.id))
        // The bill is marked deleted with the category, and its row stays.
        assertEquals(1, BillRepository.loadById(bill.id)!!.deleted)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun categoryDetailOfABookWhoseMonthStartsLaterMarksToday() = runBlocking {
        // The book's month starts on day 2, and the detail's date label must still end with
        // today's day of the month.
        val book = BookEntity(UUID.randomUUID().toString(), "周期账本", "日常账本", "", startDay = 2)
        BookRepository.insert(book)
        SpManager.bookId = book.id
        SpManager.statisticsTimeZone = 0
        val category = CategoryRepository.loadByBillType(0)[2]
        BillRepository.insert(BillEntity(UUID.randomUUID().toString(), 0, -3.0, System.currentTimeMillis(), "", category.id, category.name, book.id, ""))
        val detail = AppStart.tap(AppStart.main("统计"), category.name) as CategoryDetailActivity
        AppStart.waitFor { detail.detailBinding.tvDateName.text.isNotEmpty() }
        assertTrue(detail.detailBinding.tvDateName.text.endsWith("月${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}日"))
    }

    @Test
    fun aDraggedCategoryKeepsItsNewPlace() {
        val ids = { manager: CategoryManagerActivity -> manager.mAdapter!!.items.map { it.id } }
        val manager = fromUserTab("分类管理") as CategoryManagerActivity
        val before = ids(manager)
        // Swaps the first two categories. A fresh 分类管理 screen then has to show the stored new
        // order.
        Screens.drag(manager.binding.recycler, 0, 1)
        val again = fromUserTab("分类管理") as CategoryManagerActivity
        AppStart.waitFor { ids(again).size == before.size }
        assertEquals(listOf(before[1], before[0]) + before.drop(2), ids(again))
    }

    @Test
    fun bookIsAddedEditedAndDeletedWithItsBills() = runBlocking {
        assertTrue(AppStart.tap(fromUserTab("账本管理"), "添加") is UserLoginActivity) // 新建账本 needs VIP: a guest is sent to login
        assertTrue(AppStart.tap(fromUserTab("账本管理"), "日常账本", "月起始日") is UserLoginActivity) // 月起始日 is a member's

        // Becomes a VIP so that adding a book and setting its month start day are allowed.
        BillsKit.becomeVip("13900003101")
        val add = AppStart.tap(fromUserTab("账本管理"), "添加") as BookAddActivity
        AppStart.tap(add, "保存")
        assertTrue(!add.isFinishing) // no name: refused
        AppStart.tap(add, "账本名称")
        input("旅行")
        AppStart.tap(add, "保存")
        // A book added with no icon chosen gets the resource name 日常账本.
        val book = BookRepository.loadByName("旅行")!!
        assertEquals("日常账本", book.resourceName)

        val bill = BillEntity(UUID.randomUUID().toString(), 0, -5.0, System.currentTimeMillis(), "", "餐饮美食", "餐饮美食", book.id, "")
        BillRepository.insert(bill)
        // No screen opens BookDetailActivity (nothing calls its actionStart): it is started by its intent.
        assertEquals(-5.0, open(BookDetailActivity::class.java, Intent().putExtra("data", book)).vm.expense.value, 0.0)
        // Opens the book's edit screen from its row and taps its name field to rename it.
        val editing = AppStart.tap(fromUserTab("账本管理"), "旅行", "账本名称")
        input("出差")
        AppStart.tap(editing, "保存")
        assertEquals("出差", BookRepository.loadById(book.id)!!.name)

        AppStart.tap(fromUserTab("账本管理"), "出差", "删除")
        Screens.confirm()
        // The book is gone, and its bill is marked deleted but still stored.
        assertNull(BookRepository.loadById(book.id))
        assertEquals(1, BillRepository.loadById(bill.id)!!.deleted)
        // Returns to guest so that VIP state does not carry into later tests.
        UserManager.userInfo = null
    }

    @Test
    @Config(qualifiers = "h2000dp") // the 统计 tab's rank list sits under its overview
    fun categoryDetailSumsItsBillsAndMultiBookChoiceKeepsOneBookAtLeast() = runBlocking {
        val category = CategoryRepository.loadByBillType(0)[2]
        BillRepository.insert(BillEntity(UUID.randomUUID().toString(), 0, -7.5, System.currentTimeMillis(), "", category.id, category.name, SpManager.bookId, ""))
        val main = AppStart.main("统计")
        val detail = AppStart.tap(main, category.name) as CategoryDetailActivity
        // The count shown must equal the number of listed bills. The sum is at most -7.5 because
        // other bills may share this category.
        assertEquals(detail.vm.count.value, detail.vm.getBillList().value!!.size)
        assertTrue(detail.vm.sum.value <= -7.5)

        val book = BookRepository.loadById(SpManager.bookId)!!.name
        // Taps the current book to uncheck it and confirms. Since it is the only checked one, the
        // choice must remain just this book.
        AppStart.tap(main, book, book, "确定") // the 统计 tab's book choice: unchecking the only checked book is refused
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StatisticFragment>().single()
        assertEquals(listOf(SpManager.bookId), tab.vm.bookIds.value)
    }
}
