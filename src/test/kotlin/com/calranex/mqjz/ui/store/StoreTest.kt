package com.calranex.mqjz.ui.store

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.DataSyncType
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.DataSyncApiRepository
import com.calranex.mqjz.network.repository.PayApiRepository
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.store.dialog.ThemePrizeDialog
import com.calranex.mqjz.ui.store.prize.StorePrizeFragment
import com.calranex.mqjz.ui.store.task.StoreTaskFragment
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/** Signs in by SMS code; [coin] is what the user already keeps on the server, pulled as after a login. */
fun signIn(phone: String, coin: Int = 0) = runBlocking {
    val server = ServerPointingApplication.server
    UserApiRepository.smsLoginCode(phone)
    val codes = BackendServer::class.java.getDeclaredField("codes").apply { isAccessible = true }.get(server) as Map<*, *>
    UserManager.userInfo = UserApiRepository.loginCode(phone, codes[phone] as String).data
    DataSyncApiRepository.syncSubmit(DataSyncType.STORE, "coin", coin.toString())
    StoreManager.updateStoreInfo()
}

fun tap(view: View) {
    view.performClick()
    AppStart.settle()
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class StoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openStore() = Robolectric.buildActivity(StoreActivity::class.java, Intent(app, StoreActivity::class.java))
        .setup().also { AppStart.settle() }

    private fun taskPage(store: StoreActivity) = (store.supportFragmentManager.findFragmentByTag("f0") as StoreTaskFragment)
        .also { page -> AppStart.waitFor { page.mAdapter!!.items.isNotEmpty() } }

    private fun themeDialog(store: StoreActivity, themeId: String): ThemePrizeDialog {
        store.binding.viewPager.currentItem = 1
        AppStart.settle()
        val prizes = store.supportFragmentManager.findFragmentByTag("f1") as StorePrizeFragment
        tap(prizes.binding.themeRecycler.row(prizes.mThemeAdapter!!.items.indexOfFirst { it.id == themeId }))
        return prizes.childFragmentManager.findFragmentByTag("道具详情弹窗") as ThemePrizeDialog
    }

    /** Records a bill from the store's BILL task, comes back and claims its coins. */
    private fun claimTheBillTask(controller: ActivityController<StoreActivity>) {
        controller.get().binding.viewPager.currentItem = 0
        AppStart.settle()
        val tasks = taskPage(controller.get())
        val bill = tasks.mAdapter!!.items.indexOfFirst { it.type == "BILL" }
        tap(tasks.binding.recycler.row(bill).findViewById(R.id.bt_start))
        val add = AppStart.start(shadowOf(app).nextStartedActivity) as BillAddActivity
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        add.findViewById<View>(R.id.bt_5).performClick()
        tap(add.findViewById(R.id.bt_finish))
        AppStart.waitFor { add.isFinishing }
        controller.pause().resume()
        AppStart.settle()
        tap(tasks.binding.recycler.row(bill).findViewById(R.id.bt_award))
    }

    @Test
    fun billTaskCoinsBuyAThemeThatTheNextScreenUses() {
        signIn("13900002401", coin = 390)
        SpManager.themeId = "theme_default"
        val controller = openStore()
        val store = controller.get()
        assertEquals("390", store.binding.tvCoin.text.toString())
        themeDialog(store, "theme_green").apply {
            assertEquals("余额不足", binding.btPurchase.text.toString())
            assertFalse(binding.btPurchase.isEnabled)
            dismiss()
        }

        claimTheBillTask(controller)
        AppStart.waitFor { StoreManager.coin == 400 }
        assertEquals("400", store.binding.tvCoin.text.toString())
        assertEquals("400", runBlocking { DataSyncApiRepository.syncGet(DataSyncType.STORE) }.data!!
            .first { it.dataId == DataSyncApiRepository.createDataID(DataSyncType.STORE, "coin") }.content)

        tap(themeDialog(store, "theme_green").binding.btPurchase)
        AppStart.waitFor { StoreManager.checkPrizeIdIsUnlock("theme_green") }
        assertEquals(4, StoreManager.coin)
        val apply = themeDialog(store, "theme_green").binding.btConfirm
        assertEquals("应用", apply.text.toString())
        tap(apply)
        assertTrue(store.isFinishing)
        val next = AppStart.start(shadowOf(app).nextStartedActivity) as StoreActivity
        assertEquals(ContextCompat.getColor(app, R.color.green_primary),
            MaterialColors.getColor(next, com.google.android.material.R.attr.colorPrimary, 0))
    }

    @Test
    fun theMembersThemeIsFreeOnlyForVipWhoClaimDoubleCoins() {
        signIn("13900002402")
        val controller = openStore()
        themeDialog(controller.get(), "theme_blue").apply {
            assertEquals("会员免费领取", binding.btConfirm.text.toString())
            dismiss()
        }
        runBlocking {
            val offer = PayApiRepository.getOpenList().data!!.first()
            val order = PayApiRepository.createPayOrder(offer.id, "wx", CloudManager.wxAppId).data!!
            ServerPointingApplication.server.markPaid(order.orderId)
            UserManager.userInfo = UserApiRepository.info().data
        }
        themeDialog(controller.get(), "theme_blue").apply {
            assertEquals("应用", binding.btConfirm.text.toString())
            dismiss()
        }
        claimTheBillTask(controller)
        AppStart.waitFor { StoreManager.coin == 20 }
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInAndNoTaskStarts() {
        UserManager.userInfo = null
        val tasks = taskPage(openStore().get())
        tap(tasks.binding.recycler.row(0).findViewById(R.id.bt_start))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("还没登录哦，是否前往登录？",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
