/*
 * Robolectric tests that drive the store screens against the backend reached through
 * ServerPointingApplication, checking both what the screen shows and what the server and
 * StoreManager hold afterwards. The coins helper writes a balance to the server and pulls it into
 * StoreManager, so it must run after Members.login and before openStore for the header to show
 * that balance. The tests rely on shared singletons (SpManager, StoreManager, UserManager), which
 * is why aNewDay clears the daily task counts before each test. claimTheBillTask chains the BILL
 * task's steps: start the task, record a bill in the launched BillAddActivity, return and claim.
 */
package com.calranex.mqjz.ui.store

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
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.DataSyncApiRepository
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.store.dialog.ThemePrizeDialog
import com.calranex.mqjz.ui.store.prize.StorePrizeFragment
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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
        // The balance is written to the server's STORE data under the coin key first, and only
        // then read back by updateStoreInfo, so StoreManager gets it the same way as after a
        // login; coins(390) leaves StoreManager.coin at 390.
        DataSyncApiRepository.syncSubmit(DataSyncType.STORE, "coin", coin.toString())
        StoreManager.updateStoreInfo()
    }

    /** 我的 → 杂货店, from the launcher. */
    private fun openStore() = AppStart.tap(AppStart.main("我的"), "杂货店") as StoreActivity

    /** Back on the task page (its list is redrawn as the page resumes), taps the 领取 that shows. */
    private fun claim(store: StoreActivity) = AppStart.tap(store, "兑换", "任务", "领取")

    /** The 兑换 page, then the theme [name]'s detail sheet. */
    private fun themeDialog(store: StoreActivity, name: String): ThemePrizeDialog {
        AppStart.tap(store, "兑换", name)
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, so this finds the
        // prize page whose item id is 1; the detail sheet lives in that page's child fragment
        // manager.
        val prizes = store.supportFragmentManager.findFragmentByTag("f1") as StorePrizeFragment
        return prizes.childFragmentManager.findFragmentByTag("道具详情弹窗") as ThemePrizeDialog
    }

    /** Records a bill from the store's BILL task, comes back and claims its coins. */
    private fun claimTheBillTask(store: StoreActivity) {
        AppStart.tap(store, "任务")
        Screens.startTask(store, "BILL")
        // Robolectric does not launch started activities by itself, so the intent the task fired
        // is taken from the application's shadow and started by hand.
        val add = AppStart.start(shadowOf(app).nextStartedActivity) as BillAddActivity
        // Finishing before the view model holds an expense category id would race the page's
        // loading, so the test waits for it first.
        AppStart.waitFor { add.vm.expenseCategoryId.value.isNotEmpty() }
        add.findViewById<View>(R.id.bt_5).performClick()
        Screens.tap(add.findViewById(R.id.bt_finish))
        AppStart.waitFor { add.isFinishing }
        claim(store)
    }

    @Test
    fun billTaskCoinsBuyAThemeThatTheNextScreenUses() {
        Members.login("13900002401")
        coins(390)
        SpManager.themeId = "theme_default"
        val store = openStore()
        // 390 is below the green theme's price (396, as the drop from 400 to 4 shows), so its
        // purchase button reads 余额不足 and is disabled.
        assertEquals("390", store.binding.tvCoin.text.toString())
        themeDialog(store, "绿色主题").apply {
            assertEquals("余额不足", binding.btPurchase.text.toString())
            assertFalse(binding.btPurchase.isEnabled)
        }
        AppStart.tap(store, "取消")

        claimTheBillTask(store)
        // 390 plus the BILL task's 10 coins for a user without VIP gives 400; the check waits
        // because the claim completes asynchronously.
        AppStart.waitFor { StoreManager.coin == 400 }
        assertEquals("400", store.binding.tvCoin.text.toString())
        // The server's own coin entry must also read 400, proving that the claim writes the new
        // balance back, not only to StoreManager.
        assertEquals("400", runBlocking { DataSyncApiRepository.syncGet(DataSyncType.STORE) }.data!!
            .first { it.dataId == DataSyncApiRepository.createDataID(DataSyncType.STORE, "coin") }.content)

        themeDialog(store, "绿色主题")
        AppStart.tap(store, "确认兑换")
        AppStart.waitFor { StoreManager.checkPrizeIdIsUnlock("theme_green") }
        // 400 minus the 396 the theme costs leaves 4.
        assertEquals(4, StoreManager.coin)
        assertEquals("应用", themeDialog(store, "绿色主题").binding.btConfirm.text.toString())
        // 应用 finishes this store and opens a new StoreActivity, which is the first screen built
        // with the green theme's colorPrimary.
        val next = AppStart.tap(store, "应用") as StoreActivity
        assertTrue(store.isFinishing)
        assertEquals(ContextCompat.getColor(app, R.color.green_primary),
            MaterialColors.getColor(next, com.google.android.material.R.attr.colorPrimary, 0))
    }

    @Test
    fun theMembersThemeIsFreeOnlyForVipWhoClaimDoubleCoins() {
        Members.login("13900002402")
        coins(0)
        val store = openStore()
        // Before VIP the blue theme offers only 会员免费领取; after becomeVip, reopening the sheet shows
        // 应用 because the theme counts as owned.
        assertEquals("会员免费领取", themeDialog(store, "蓝色主题").binding.btConfirm.text.toString())
        AppStart.tap(store, "取消")
        BillsKit.becomeVip("13900002402")
        assertEquals("应用", themeDialog(store, "蓝色主题").binding.btConfirm.text.toString())
        AppStart.tap(store, "取消")
        claimTheBillTask(store)
        // From 0 coins a VIP claim of the same BILL task reaches 20, double the 10 a plain user
        // got in the first test.
        AppStart.waitFor { StoreManager.coin == 20 }
    }

    @Test
    fun sharingTheAppToWeChatCompletesTheShareTask() {
        Members.login("13900002403")
        coins(0)
        val store = openStore()
        Screens.startTask(store, "SHARE")
        AppStart.tap(store, "微信")
        // Tapping 微信 in the share sheet counts the SHARE task as done at once, even though no
        // WeChat is installed.
        assertEquals(1, StoreManager.getFinishCount("SHARE"))
        claim(store)
        AppStart.waitFor { StoreManager.coin == 20 }
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInAndNoTaskStarts() {
        UserManager.userInfo = null
        val store = openStore()
        Screens.taskPage(store)
        // assertSame shows that 开始 starts no activity for a logged-out user; only the login prompt
        // dialog appears.
        assertSame(store, AppStart.tap(store, "开始"))
        assertEquals("还没登录哦，是否前往登录？",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    @Config(qualifiers = "h2000dp") // the VIP screen's payment choices and 购买 sit below its price list
    fun aWeChatPurchaseFromTheTasksTipEndsInTheAppsAnswerForAPhoneWithoutWeChat() {
        Members.login("13900002404")
        val vip = AppStart.tap(openStore(), "开通会员可领双倍喵金币哦~") as UserSubscriptionActivity
        // The price text fills only once the plans arrive from the server, and the purchase needs
        // a chosen plan.
        AppStart.waitFor { vip.binding.tvPrice.text.isNotEmpty() }
        AppStart.tap(vip, "微信支付", "购买")
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "请安装或更新微信后再支付" }
        // Without WeChat the app answers with its install-or-update toast and the user stays
        // without VIP.
        assertFalse(UserManager.isVip)
    }
}
