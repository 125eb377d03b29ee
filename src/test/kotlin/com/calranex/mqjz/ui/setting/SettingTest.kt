/*
 * Exercises the 设置 screen: checking for updates, redeeming codes, the amount unit and the daily
 * reminder. serving() writes a response file under stubs/server for the length of one block and
 * then puts back whatever was there before. Update checks and code redemption read these files.
 * The tests wait on toasts, dialogs and notifications, because those results arrive
 * asynchronously.
 */
package com.calranex.mqjz.ui.setting

import android.app.NotificationManager
import android.widget.EditText
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.UpdateDialog
import com.calranex.mqjz.util.NotificationHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class SettingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The 设置 screen as a user reaches it: the 我的 tab, then its 设置 icon (no start-up notice left over it). */
    private fun settings(): SettingActivity {
        // A zero count keeps the start-up notice from covering the screen.
        SpManager.showAppCount = 0
        return AppStart.tap(AppStart.main("我的"), "设置") as SettingActivity
    }

    /** Serves [text] as the server file [path] while [block] runs. */
    private fun serving(path: String, text: String, block: () -> Unit) {
        val file = File("stubs/server/$path")
        // The earlier content is saved so that the finally block can restore it, or delete the
        // file if there was none.
        val old = file.takeIf { it.isFile }?.readText()
        file.parentFile.mkdirs()
        file.writeText(text)
        try {
            block()
        } finally {
            if (old == null) file.delete() else file.writeText(old)
        }
    }

    /**
     * Builds an update response for the given version code, with the name 9.9.<code>.
     */
    private fun update(versionCode: Int) = """{"status": 1, "message": "成功", "data": {"latestVersionCode": $versionCode,
        "latestVersionName": "9.9.$versionCode", "minimumVersionCode": 1, "updateType": 3, "upgradeType": 1,
        "updateContent": "新功能", "latestDownloadUrl": "", "manualUpdateUrl": "", "shareHtml": ""}}"""

    @Test
    fun checkUpdateOffersOnlyANewerVersionAndSkipIsStored() {
        val screen = settings()
        val path = "static/cloud/app/${AppManager.appkey}/update.json"
        // An update with the installed version code is not offered: the screen shows a toast and
        // no dialog.
        serving(path, update(AppManager.versionCode)) {
            AppStart.tap(screen, "检查更新")
            AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "已经是最新版本了" }
            assertNull(screen.supportFragmentManager.findFragmentByTag("更新"))
        }
        // One version above the installed one opens the update dialog.
        serving(path, update(AppManager.versionCode + 1)) {
            AppStart.tap(screen, "检查更新")
            AppStart.waitFor { screen.supportFragmentManager.findFragmentByTag("更新") != null }
        }
        val dialog = screen.supportFragmentManager.findFragmentByTag("更新") as UpdateDialog
        assertEquals("发现新版 v9.9.${AppManager.versionCode + 1}", dialog.binding.tvTitle.text.toString())
        AppStart.tap(screen, "跳过此版本")
        // Skipping stores that version's code.
        assertEquals(AppManager.versionCode + 1, SpManager.skipVersionCode)
    }

    @Test
    fun aRedeemCodeNeedsLoginAndIsAcceptedOnce() {
        UserManager.userInfo = null
        val screen = settings()
        AppStart.tap(screen, "兑换码")
        // A guest is asked to log in before a code can be entered.
        assertEquals("还没登录哦，是否前往登录？", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_content).text)
        AppStart.tap(screen, "取消")

        Members.login("13900002601")
        // The served code grants 7 days.
        serving("data/reward_codes.json", """{"MQ-TEST-7": 7}""") {
            fun redeem(expected: String) {
                AppStart.tap(screen, "兑换码")
                ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input).setText("MQ-TEST-7")
                AppStart.tap(screen, "确定")
                AppStart.waitFor { ShadowToast.getTextOfLatestToast() == expected }
            }
            redeem("兑换成功，获得会员7天")
            // Waits for VIP status to land before redeeming the same code again.
            AppStart.waitFor { UserManager.isVip }
            // The same code is refused the second time.
            redeem("兑换码无效或已使用")
        }
    }

    @Test
    fun theChosenAmountUnitIsStoredAndShownInItsRow() {
        val screen = settings()
        // Choosing 美元 stores "$" as the amount unit.
        AppStart.tap(screen, "金额单位", "美元", "确定")
        assertEquals("$", SpManager.amountUnit)
        assertEquals("$", screen.binding.tvAmountUnitValue.text.toString())
    }

    @Test
    fun theDailyReminderFollowsTheSwitchAndOffersToRecordABill() {
        // Starts with the reminder on, so the first tap turns it off.
        SpManager.isNotice = true
        val screen = settings()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppStart.tap(screen, "通知栏提醒")
        assertFalse(SpManager.isNotice)
        // Turning it off leaves no daily notification.
        assertNull(notifications.getNotification(NotificationHelper.DAILY_BILL_NOTIFICATION_ID))
        AppStart.tap(screen, "通知栏提醒")
        AppStart.waitFor { notifications.getNotification(NotificationHelper.DAILY_BILL_NOTIFICATION_ID) != null }
        // Turning it back on posts the notification, and its first action is 记一笔.
        assertEquals("记一笔", notifications.getNotification(NotificationHelper.DAILY_BILL_NOTIFICATION_ID).actions[0].title)
    }
}
