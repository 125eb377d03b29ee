package com.calranex.mqjz.ui.store

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.DataSyncType
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.DataSyncApiRepository
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.store.dialog.AppShareDialog
import com.calranex.mqjz.ui.store.dialog.ThemePrizeDialog
import com.calranex.mqjz.ui.store.prize.StorePrizeFragment
import com.calranex.mqjz.ui.store.task.StoreTaskFragment
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class StoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun aNewDay() {
        SpManager.taskProgress = "" // the tasks' daily counts start again
    }

    /** [coin] is what the user keeps on the server, pulled as after a login. */
    private fun coins(coin: Int) = runBlocking {
        DataSyncApiRepository.syncSubmit(DataSyncType.STORE, "coin", coin.toString())
        StoreManager.updateStoreInfo()
    }

    private fun openStore() = Robolectric.buildActivity(StoreActivity::class.java, Intent(app, StoreActivity::class.java))
        .setup().also { AppStart.settle() }

    private fun taskPage(store: StoreActivity) = (store.supportFragmentManager.findFragmentByTag("f0") as StoreTaskFragment)
        .also { page -> AppStart.waitFor { page.mAdapter!!.items.isNotEmpty() } }

    private fun themeDialog(store: StoreActivity, themeId: String): ThemePrizeDialog {
        store.binding.viewPager.currentItem = 1
        AppStart.settle()
        val prizes = store.supportFragmentManager.findFragmentByTag("f1") as StorePrizeFragment
        Screens.tap(Screens.row(prizes.binding.themeRecycler, prizes.mThemeAdapter!!.items.indexOfFirst { it.id == themeId }))
        return prizes.childFragmentManager.findFragmentByTag("道具详情弹窗") as ThemePrizeDialog
    }

    /** Records a bill from the store's BILL task, comes back and claims its coins. */
    private fun claimTheBillTask(controller: ActivityController<StoreActivity>) {
        controller.get().binding.viewPager.currentItem = 0
        AppStart.settle()
        val tasks = taskPage(controller.get())
        val bill = tasks.mAdapter!!.items.indexOfFirst { it.type == "BILL" }
        Screens.tap(Screens.row(tasks.binding.recycler, bill).findViewById(R.id.bt_start))
        val add = AppStart.start(shadowOf(app).nextStartedActivity) as BillAddActivity
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        add.findViewById<View>(R.id.bt_5).performClick()
        Screens.tap(add.findViewById(R.id.bt_finish))
        AppStart.waitFor { add.isFinishing }
        controller.pause().resume()
        AppStart.settle()
        Screens.tap(Screens.row(tasks.binding.recycler, bill).findViewById(R.id.bt_award))
    }

    @Test
    fun billTaskCoinsBuyAThemeThatTheNextScreenUses() {
        Members.login("13900002401")
        coins(390)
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

        Screens.tap(themeDialog(store, "theme_green").binding.btPurchase)
        AppStart.waitFor { StoreManager.checkPrizeIdIsUnlock("theme_green") }
        assertEquals(4, StoreManager.coin)
        val apply = themeDialog(store, "theme_green").binding.btConfirm
        assertEquals("应用", apply.text.toString())
        Screens.tap(apply)
        assertTrue(store.isFinishing)
        val next = AppStart.start(shadowOf(app).nextStartedActivity) as StoreActivity
        assertEquals(ContextCompat.getColor(app, R.color.green_primary),
            MaterialColors.getColor(next, com.google.android.material.R.attr.colorPrimary, 0))
    }

    @Test
    fun theMembersThemeIsFreeOnlyForVipWhoClaimDoubleCoins() {
        Members.login("13900002402")
        coins(0)
        val controller = openStore()
        themeDialog(controller.get(), "theme_blue").apply {
            assertEquals("会员免费领取", binding.btConfirm.text.toString())
            dismiss()
        }
        BillsKit.becomeVip("13900002402")
        themeDialog(controller.get(), "theme_blue").apply {
            assertEquals("应用", binding.btConfirm.text.toString())
            dismiss()
        }
        claimTheBillTask(controller)
        AppStart.waitFor { StoreManager.coin == 20 }
    }

    @Test
    fun sharingTheAppToWeChatCompletesTheShareTask() {
        Members.login("13900002403")
        coins(0)
        runBlocking { UpdateManager.checkUpdate { } } // as the main screen does: the share page's address
        val tasks = taskPage(openStore().get())
        val share = tasks.mAdapter!!.items.indexOfFirst { it.type == "SHARE" }
        Screens.tap(Screens.row(tasks.binding.recycler, share).findViewById(R.id.bt_start))
        Screens.tap((tasks.childFragmentManager.findFragmentByTag("分享 app") as AppShareDialog).binding.tvWx)
        assertEquals(1, StoreManager.getFinishCount("SHARE"))
        Screens.tap(Screens.row(tasks.binding.recycler, share).findViewById(R.id.bt_award))
        AppStart.waitFor { StoreManager.coin == 20 }
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInAndNoTaskStarts() {
        UserManager.userInfo = null
        val tasks = taskPage(openStore().get())
        Screens.tap(Screens.row(tasks.binding.recycler, 0).findViewById(R.id.bt_start))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("还没登录哦，是否前往登录？",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
