/*
 * Drives the 资产 tab and the account screens as a guest, tapping through `AppStart` and typing into
 * dialogs with `input`. Every account a test makes is added to `added` and destroyed after the
 * test, so the shared repository cache does not keep growing toward the guest limit. Balances are
 * checked as the sum of each account's bills, so a balance set or edited on screen has to appear
 * as bills.
 */
package com.calranex.mqjz.ui.account

import androidx.recyclerview.widget.ConcatAdapter
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.bill.BillTransferActivity
import com.calranex.mqjz.ui.main.account.AccountFragment
import com.calranex.mqjz.ui.main.account.adapter.AccountItemAdapter
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.ui.user.UserLoginActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Asset accounts and their balances, from the 资产 tab, as a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class], qualifiers = "h2000dp") // the accounts a test adds are listed last on the 资产 tab
class AccountTest {
    @Before
    fun start() = Screens.ready()

    /** The app's repositories outlive a test: the accounts it adds go again, under the free limit. */
    private val added = mutableListOf<AccountEntity>()

    /**
     * Destroys the accounts rather than just deleting them, so they leave the repository entirely.
     */
    @After
    fun end() = runBlocking { added.forEach { AccountRepository.destroy(it) } }

    /**
     * The exclude flag is passed through and later read as `isExclude` when net assets are summed.
     */
    private suspend fun account(name: String, exclude: Int = 0) =
        AccountEntity(UUID.randomUUID().toString(), name, "现金", 0.0, "", exclude).also { AccountRepository.insert(it); added += it }

    /** The 资产 tab's 新建资产账户, or the detail screen of the account [name] listed there. */
    private fun fromAssetsTab(text: String) = AppStart.tap(AppStart.main("资产"), text)

    /**
     * Chooses the bank-card type, then sets the name and balance, each through its input dialog.
     */
    private fun fill(add: AccountAddActivity, name: String, balance: String) {
        AppStart.tap(add, "资产类型", "银行卡")
        AppStart.tap(add, "账户名称")
        input(name)
        AppStart.tap(add, "账户余额")
        input(balance)
    }

    private suspend fun balance(account: AccountEntity) = BillRepository.loadSumByAccountId(account.id).amount

    @Test
    fun accountIsSavedWithItsBalanceAndABalanceEditIsRecordedAsABill() = runBlocking {
        val add = fromAssetsTab("新建资产账户") as AccountAddActivity
        AppStart.tap(add, "保存")
        assertTrue(!add.isFinishing) // no type or name: refused
        AppStart.tap(add, "账户余额")
        // Text that is not a number gets a toast and leaves the dialog open, so it is dismissed by
        // hand.
        input("abc")
        assertEquals("请输入有效数字", Screens.toast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the amount dialog stays open
        ShadowDialog.getLatestDialog().dismiss()
        fill(add, "工资卡", "250.5")
        AppStart.tap(add, "保存")
        // The account is added to `added` so that it is destroyed after the test.
        val account = AccountRepository.loadByName("工资卡")!!.also { added += it }
        assertEquals("银行卡", account.resourceName)
        assertEquals(250.5, balance(account), 0.001)

        val edit = AppStart.tap(fromAssetsTab("工资卡"), "编辑") as AccountAddActivity
        assertEquals(250.5, edit.vm.editData.value!!.amount, 0.001) // the balance its bills add up to
        AppStart.tap(edit, "账户余额")
        input("100")
        // Setting the balance from 250.5 to 100 books a second 余额变更 bill, of 100 - 250.5 = -150.5,
        // which makes two such bills in all.
        AppStart.tap(edit, "保存")
        assertEquals(100.0, balance(account), 0.001)
        assertEquals(2, BillRepository.loadByAccountIdBetweenTimes(0, Long.MAX_VALUE, account.id).count { it.categoryId == "余额变更" })
    }

    @Test
    fun pastSixAccountsAGuestIsSentToLogin() {
        // Adds accounts until the list holds at least six, counting the account with the empty id,
        // so the next one is past the guest limit.
        while (AccountRepository.load().size <= 5) runBlocking { account("账户") }
        val add = fromAssetsTab("新建资产账户") as AccountAddActivity
        fill(add, "第七个", "1")
        assertTrue(AppStart.tap(add, "保存") is UserLoginActivity)
        assertNull(AccountRepository.loadByName("第七个"))
    }

    @Test
    fun deletingAnAccountKeepsOrDeletesItsBillsAsChosen() = runBlocking {
        for ((keep, choice) in listOf(true to "保留账单", false to "删除账单")) {
            val account = account("待删$keep")
            // The bill has no book, only the account, so it shows on the account's detail screen.
            val bill = BillEntity(UUID.randomUUID().toString(), 0, -3.0, System.currentTimeMillis(), "", "餐饮美食", "餐饮美食", "", account.id)
            BillRepository.insert(bill)
            val detail = fromAssetsTab(account.name) as AccountDetailActivity
            assertEquals(1, detail.vm.billList.value!!.size)
            AppStart.tap(detail, "删除", choice)
            Screens.confirm()
            AppStart.waitFor { detail.isFinishing } // the delete runs on the IO threads
            assertNull(AccountRepository.loadById(account.id))
            // Keeping the bills leaves `deleted` at 0; deleting them marks the bill with 1, with
            // the row still present.
            assertEquals(if (keep) 0 else 1, BillRepository.loadById(bill.id)!!.deleted)
        }
    }

    @Test
    fun transferFromTheDetailScreenMovesTheAmountAndBooksTheFee() = runBlocking {
        val from = account("转出户")
        val to = account("转入户")
        val transfer = AppStart.tap(fromAssetsTab(from.name), "转账") as BillTransferActivity
        AppStart.tap(transfer, "转入账户", to.name)
        AppStart.tap(transfer, "转账金额"); input("100")
        AppStart.tap(transfer, "手续费"); input("2")
        AppStart.tap(transfer, "添加")
        // The fee is booked on the source account: -(100 + 2) = -102, while the target gets only
        // the 100.
        assertEquals(-102.0, balance(from), 0.001)
        assertEquals(100.0, balance(to), 0.001)
    }

    @Test
    fun aDraggedAccountKeepsItsNewPlace() = runBlocking {
        val main = AppStart.main("资产")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        AppStart.waitFor { tab.mAdapter!!.items.size >= 2 }
        val list = tab.binding.recycler.adapter as ConcatAdapter
        val rows = (0 until list.itemCount).filter { list.getWrappedAdapterAndPosition(it).first is AccountItemAdapter }
        // Leaves out the account with the empty id, which the tab does not list.
        val listed = { AccountRepository.load().map { it.id }.filter { it.isNotEmpty() } } // as the tab lists them
        val before = listed()
        // Drags the first account row onto the second; afterwards the stored order must have the
        // first two ids swapped.
        Screens.drag(tab.binding.recycler, rows[0], rows[1])
        AppStart.waitFor { listed() != before } // the sorts are stored anew
        assertEquals(listOf(before[1], before[0]) + before.drop(2), listed())
    }

    @Test
    fun assetsTabShowsNetAssetsOfTheAccountsNotExcluded() = runBlocking {
        // The first account adds 500 and is counted; the second adds 1000 and is excluded, so it
        // must not appear in the net figure.
        for ((exclude, amount) in listOf(0 to 500.0, 1 to 1000.0)) {
            val account = account("资产$exclude", exclude)
            BillRepository.insert(BillEntity(UUID.randomUUID().toString(), 1, amount, System.currentTimeMillis(), "", "余额变更", "余额变更", "", account.id))
        }
        val net = AccountRepository.load().filter { it.isExclude == 0 }.sumOf { balance(it) }
        val main = AppStart.main("资产")
        // The net figure is computed from every account not excluded, then looked for in the
        // screen text, written after 净资产 and two spaces.
        AppStart.waitFor { AppStart.screen(main).contains("\"净资产  " + CustomUtil.getAmountString(net) + "\"") }
    }
}
