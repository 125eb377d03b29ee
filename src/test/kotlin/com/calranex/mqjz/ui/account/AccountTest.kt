package com.calranex.mqjz.ui.account

import android.content.Intent
import android.widget.RadioButton
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.bill.BillTransferActivity
import com.calranex.mqjz.ui.Screens.input
import com.calranex.mqjz.ui.Screens.open
import com.calranex.mqjz.ui.Screens.row
import com.calranex.mqjz.ui.Screens.tap
import com.calranex.mqjz.ui.dialog.account_type.AccountTypeDialog
import com.calranex.mqjz.ui.main.account.AccountFragment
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

/** Issue 11: asset accounts and their balances, through their screens, as a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class AccountTest {
    @Before
    fun start() = Screens.ready()

    /** The app's repositories outlive a test: the accounts it adds go again, under the free limit. */
    private val added = mutableListOf<AccountEntity>()

    @After
    fun end() = runBlocking { added.forEach { AccountRepository.destroy(it) } }

    private suspend fun account(name: String, exclude: Int = 0) =
        AccountEntity(UUID.randomUUID().toString(), name, "现金", 0.0, "", exclude).also { AccountRepository.insert(it); added += it }

    private fun fill(add: AccountAddActivity, name: String, balance: String) {
        tap(add.binding.llType)
        val types = add.supportFragmentManager.findFragmentByTag("选择资产类型") as AccountTypeDialog
        tap(row(types.binding.recycler, 6)) // 银行卡
        tap(add.binding.llName)
        input(name)
        tap(add.binding.llAmount)
        input(balance)
    }

    private suspend fun balance(account: AccountEntity) = BillRepository.loadSumByAccountId(account.id).amount

    @Test
    fun accountIsSavedWithItsBalanceAndABalanceEditIsRecordedAsABill() = runBlocking {
        val add = open(AccountAddActivity::class.java)
        tap(add.binding.btSave)
        assertTrue(!add.isFinishing) // no type or name: refused
        tap(add.binding.llAmount)
        input("abc")
        assertEquals("请输入有效数字", Screens.toast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the amount dialog stays open
        fill(add, "工资卡", "250.5")
        tap(add.binding.btSave)
        val account = AccountRepository.loadByName("工资卡")!!.also { added += it }
        assertEquals("银行卡", account.resourceName)
        assertEquals(250.5, balance(account), 0.001)

        val edit = open(AccountAddActivity::class.java, Intent().putExtra("accountId", account.id))
        assertEquals(250.5, edit.vm.editData.value!!.amount, 0.001) // the balance its bills add up to
        tap(edit.binding.llAmount)
        input("100")
        tap(edit.binding.btSave)
        assertEquals(100.0, balance(account), 0.001)
        assertEquals(2, BillRepository.loadByAccountIdBetweenTimes(0, Long.MAX_VALUE, account.id).count { it.categoryId == "余额变更" })
    }

    @Test
    fun pastSixAccountsAGuestIsSentToLogin() {
        while (AccountRepository.load().size <= 5) runBlocking { account("账户") }
        val add = open(AccountAddActivity::class.java)
        fill(add, "第七个", "1")
        tap(add.binding.btSave)
        assertEquals(UserLoginActivity::class.java, Screens.nextStarted())
        assertNull(AccountRepository.loadByName("第七个"))
    }

    @Test
    fun deletingAnAccountKeepsOrDeletesItsBillsAsChosen() = runBlocking {
        suspend fun accountWithBill(name: String): Pair<AccountEntity, BillEntity> {
            val account = account(name)
            val bill = BillEntity(UUID.randomUUID().toString(), 0, -3.0, System.currentTimeMillis(), "", "餐饮美食", "餐饮美食", "", account.id)
            BillRepository.insert(bill)
            return account to bill
        }
        for ((keep, radio) in listOf(true to R.id.radio_reserve, false to R.id.radio_no_reserve)) {
            val (account, bill) = accountWithBill("待删$keep")
            val detail = open(AccountDetailActivity::class.java, Intent().putExtra("accountId", account.id))
            assertEquals(1, detail.vm.billList.value!!.size)
            tap(detail.binding.btDelete)
            ShadowDialog.getLatestDialog().findViewById<RadioButton>(radio).isChecked = true
            Screens.confirm()
            AppStart.waitFor { detail.isFinishing } // the delete runs on the IO threads
            assertNull(AccountRepository.loadById(account.id))
            assertEquals(if (keep) 0 else 1, BillRepository.loadById(bill.id)!!.deleted)
        }
    }

    @Test
    fun transferFromTheDetailScreenMovesTheAmountAndBooksTheFee() = runBlocking {
        val from = account("转出户")
        val to = account("转入户")
        tap(open(AccountDetailActivity::class.java, Intent().putExtra("accountId", from.id)).binding.btTransfer)
        assertEquals(BillTransferActivity::class.java, Screens.nextStarted())
        val transfer = open(BillTransferActivity::class.java, Intent().putExtra("accountId", from.id))
        tap(transfer.binding.formAccountTo)
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), AccountRepository.load().indexOfFirst { it.id == to.id }))
        tap(transfer.binding.formAmount); input("100")
        tap(transfer.binding.formFee); input("2")
        tap(transfer.binding.btAdd)
        assertEquals(-102.0, balance(from), 0.001)
        assertEquals(100.0, balance(to), 0.001)
    }

    @Test
    fun assetsTabShowsNetAssetsOfTheAccountsNotExcluded() = runBlocking {
        for ((exclude, amount) in listOf(0 to 500.0, 1 to 1000.0)) {
            val account = account("资产$exclude", exclude)
            BillRepository.insert(BillEntity(UUID.randomUUID().toString(), 1, amount, System.currentTimeMillis(), "", "余额变更", "余额变更", "", account.id))
        }
        val net = AccountRepository.load().filter { it.isExclude == 0 }.sumOf { balance(it) }
        val tab = AccountFragment.newInstance()
        open(AccountAddActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        AppStart.waitFor { tab.binding.tvSurplus.text.toString() == "净资产  " + CustomUtil.getAmountString(net) }
    }
}
