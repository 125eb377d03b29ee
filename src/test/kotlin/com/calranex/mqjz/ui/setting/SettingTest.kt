package com.calranex.mqjz.ui.setting

import android.app.NotificationManager
import android.content.Intent
import android.view.View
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

    private fun settings(action: String = "") =
        AppStart.start(Intent(app, SettingActivity::class.java).putExtra("action", action)) as SettingActivity

    private fun tap(view: View) {
        view.performClick()
        AppStart.settle()
    }

    /** Serves [text] as the server file [path] while [block] runs. */
    private fun serving(path: String, text: String, block: () -> Unit) {
        val file = File("stubs/server/$path")
        val old = file.takeIf { it.isFile }?.readText()
        file.parentFile.mkdirs()
        file.writeText(text)
        try {
            block()
        } finally {
            if (old == null) file.delete() else file.writeText(old)
        }
    }

    private fun update(versionCode: Int) = """{"status": 1, "message": "成功", "data": {"latestVersionCode": $versionCode,
        "latestVersionName": "9.9.$versionCode", "minimumVersionCode": 1, "updateType": 3, "upgradeType": 1,
        "updateContent": "新功能", "latestDownloadUrl": "", "manualUpdateUrl": "", "shareHtml": ""}}"""

    @Test
    fun checkUpdateOffersOnlyANewerVersionAndSkipIsStored() {
        val screen = settings()
        val path = "static/cloud/app/${AppManager.appkey}/update.json"
        serving(path, update(AppManager.versionCode)) {
            tap(screen.binding.llUpdate)
            AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "已经是最新版本了" }
            assertNull(screen.supportFragmentManager.findFragmentByTag("更新"))
        }
        serving(path, update(AppManager.versionCode + 1)) {
            tap(screen.binding.llUpdate)
            AppStart.waitFor { screen.supportFragmentManager.findFragmentByTag("更新") != null }
        }
        val dialog = screen.supportFragmentManager.findFragmentByTag("更新") as UpdateDialog
        assertEquals("发现新版 v9.9.${AppManager.versionCode + 1}", dialog.binding.tvTitle.text.toString())
        tap(dialog.binding.tvSkipVersion)
        assertEquals(AppManager.versionCode + 1, SpManager.skipVersionCode)
    }

    @Test
    fun aRedeemCodeNeedsLoginAndIsAcceptedOnce() {
        UserManager.userInfo = null
        settings("code")
        assertEquals("还没登录哦，是否前往登录？", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_content).text)

        Members.login("13900002601")
        serving("data/reward_codes.json", """{"MQ-TEST-7": 7}""") {
            val screen = settings("code")
            fun redeem(expected: String) {
                val dialog = ShadowDialog.getLatestDialog()
                dialog.findViewById<EditText>(R.id.et_input).setText("MQ-TEST-7")
                tap(dialog.findViewById(R.id.bt_confirm))
                AppStart.waitFor { ShadowToast.getTextOfLatestToast() == expected }
            }
            redeem("兑换成功，获得会员7天")
            AppStart.waitFor { UserManager.isVip }
            tap(screen.binding.llCdk)
            redeem("兑换码无效或已使用")
        }
    }

    @Test
    fun theDailyReminderFollowsTheSwitchAndOffersToRecordABill() {
        SpManager.isNotice = true
        val screen = settings()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        tap(screen.binding.swNotification)
        assertFalse(SpManager.isNotice)
        assertNull(notifications.getNotification(NotificationHelper.DAILY_BILL_NOTIFICATION_ID))
        tap(screen.binding.swNotification)
        AppStart.waitFor { notifications.getNotification(NotificationHelper.DAILY_BILL_NOTIFICATION_ID) != null }
        assertEquals("记一笔", notifications.getNotification(NotificationHelper.DAILY_BILL_NOTIFICATION_ID).actions[0].title)
    }
}
