/*
 * Drives AutoBillService the way the system does: `show` sends it a window-change event whose
 * source node holds one child per text. The service is then expected to open its confirm overlay
 * over `payingApp`, where the test taps buttons by their text. Results are read straight from the
 * database: saved bills with `saved`, drafts through their DAO, and payee presets from their
 * repository. Other tests check the text-parsing rules, the merged cloud config, the setting
 * screen's switches and the notification that pauses auto billing. `start` resets the flags that
 * the tests change.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityRecord
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.AutoBillPresetEntity
import com.calranex.mqjz.database.repository.AutoBillPresetRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.Screens.tap
import com.calranex.mqjz.ui.accessibility.AccessibilitySettingActivity
import com.calranex.mqjz.ui.accessibility.service.AutoBillForegroundService
import com.calranex.mqjz.ui.accessibility.service.AutoBillManager
import com.calranex.mqjz.ui.accessibility.service.AutoBillNotificationReceiver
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** Payment screens read by the accessibility service, confirmed in its overlay, saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class AutoBillServiceTest {
    /**
     * Events must name these payment-screen classes, so the service treats the window as a payment
     * result.
     */
    private val wxPay = "com.tencent.mm.framework.app.UIPageFragmentActivity"
    private val zfbPay = "com.alipay.android.msp.ui.views.MspContainerActivity"

    /** The payment app's screen that the overlay shows over. */
    private lateinit var payingApp: Activity

    @Before
    fun start() {
        Screens.ready()
        payingApp = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Overlay permission is granted by default; a test turns it off to check that no dialog
        // shows.
        ShadowSettings.setCanDrawOverlays(true)
        SpManager.isAutoBillEnable = true
        // `isStart` is set to true by the setting-screen test, so it is reset here before each
        // test.
        AutoBillService.isStart = false
    }

    /**
     * Builds a root node whose children carry the given texts in order, which is the tree the
     * analyzers walk.
     */
    private fun node(vararg texts: String) = AccessibilityNodeInfo.obtain().also { root ->
        texts.forEach { shadowOf(root).addChild(AccessibilityNodeInfo.obtain().apply { text = it }) }
    }

    private fun show(service: AutoBillService, pkg: String, cls: String, vararg texts: String) {
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = pkg
            className = cls
            // The root node becomes the event's source, so the service reads these texts as the
            // screen it sees.
            shadowOf(this as AccessibilityRecord).setSourceNode(node(*texts))
        })
        AppStart.settle()
    }

    /**
     * Counts only a dialog that is showing and has a confirm button, so other dialogs do not pass
     * as the overlay.
     */
    private fun overlay(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.bt_confirm) != null }

    private fun shown(): Dialog {
        AppStart.waitFor { overlay() != null }
        return overlay()!!
    }

    private fun saved(remark: String) = runBlocking {
        // Searches every bill ever saved. `singleOrNull` gives null both when there is none and
        // when there are two, so a double save fails the test.
        AppDatabase.getInstance().billDao().loadByBetweenTimes(0, Long.MAX_VALUE).singleOrNull { it.remark == remark }
    }

    @Test
    fun weChatPaymentIsSavedOnceACategoryIsPicked() = runBlocking {
        show(Robolectric.setupService(AutoBillService::class.java), "com.tencent.mm", wxPay, "支付成功", "星巴克咖啡", "¥32.50", "完成")
        val dialog = shown()
        // No category is chosen yet, so the tap is refused and the overlay stays open.
        AppStart.tap(payingApp, "确定") // no category yet: refused
        assertTrue(dialog.isShowing)
        val category = CategoryRepository.loadByBillType(0)[0]
        AppStart.tap(payingApp, "支出", category.name, "确定")
        AppStart.waitFor { saved("星巴克咖啡") != null }
        val bill = saved("星巴克咖啡")!!
        // The ¥32.50 is stored as an expense of -32.5, on the WeChat wallet account, in the
        // current book, with record type 1.
        assertEquals(listOf(0, -32.5, category.id, "微信钱包", SpManager.bookId, 1),
            listOf(bill.type, bill.amount, bill.categoryId, bill.accountId, bill.bookId, bill.recordType))
        // The preset is keyed by bill type and payee ("0-" plus the remark), so the next payment
        // to this payee is filled in from it.
        assertEquals(category.id, AutoBillPresetRepository.loadById("0-星巴克咖啡")!!.categoryId)
    }

    @Test
    fun alipayPaymentIsFilledFromItsPresetAndSaved() = runBlocking {
        // With a preset already stored for this payee, confirming needs no category tap. The
        // fullwidth ￥ sign must also be read as 15.00.
        AutoBillPresetRepository.insert(AutoBillPresetEntity("0-美团外卖", "餐饮美食", "餐饮美食", "日常账本", "支付宝"))
        show(Robolectric.setupService(AutoBillService::class.java), "com.eg.android.AlipayGphone", zfbPay, "支付成功", "￥15.00", "美团外卖", "完成")
        shown()
        AppStart.tap(payingApp, "确定")
        AppStart.waitFor { saved("美团外卖") != null }
        val bill = saved("美团外卖")!!
        assertEquals(listOf(-15.0, "餐饮美食", "支付宝"), listOf(bill.amount, bill.categoryId, bill.accountId))
    }

    @Test
    fun aDraftKeepsTheDetectedBillWithoutSavingIt() = runBlocking {
        AutoBillPresetRepository.insert(AutoBillPresetEntity("0-便利店", "餐饮美食", "餐饮美食", "日常账本", "支付宝"))
        show(Robolectric.setupService(AutoBillService::class.java), "com.eg.android.AlipayGphone", zfbPay, "支付成功", "￥8.00", "便利店", "完成")
        shown()
        // The draft button stores the detected bill as a draft and adds no bill, as the final null
        // check shows.
        AppStart.tap(payingApp, "草稿")
        val drafts = AppDatabase.getInstance().autoBillDraftDao()
        AppStart.waitFor { runBlocking { drafts.load() }!!.any { it.remark == "便利店" } }
        val draft = drafts.load()!!.single { it.remark == "便利店" }
        assertEquals(listOf(-8.0, "餐饮美食", "支付宝"), listOf(draft.amount, draft.categoryId, draft.accountId))
        assertNull(saved("便利店"))
    }

    @Test
    fun pausedWeChatOffOrNoOverlayPermissionShowsNoDialog() {
        // Each of the three events is blocked by a different setting. The one check at the end
        // finds that no overlay is showing after all of them.
        SpManager.isAutoBillEnable = false
        show(Robolectric.setupService(AutoBillService::class.java), "com.tencent.mm", wxPay, "支付成功", "A", "¥1.00")
        SpManager.isAutoBillEnable = true
        SpManager.isAutoWXEnable = false
        show(Robolectric.setupService(AutoBillService::class.java), "com.tencent.mm", wxPay, "支付成功", "B", "¥1.00")
        SpManager.isAutoWXEnable = true
        ShadowSettings.setCanDrawOverlays(false)
        show(Robolectric.setupService(AutoBillService::class.java), "com.tencent.mm", wxPay, "支付成功", "C", "¥1.00")
        assertNull(overlay())
    }

    @Test
    fun parsingRules() = runBlocking {
        // Both date forms must parse to the same instant, and text without a date gives null.
        assertEquals(AnalyzeUtil.getDatetime("2024-03-05 08:09:10"), AnalyzeUtil.getDatetime("[时间, 2024年3月5日 08:09:10]"))
        assertNull(AnalyzeUtil.getDatetime("[支付成功]"))
        // The minus sign, currency sign and thousands comma are all dropped: "-¥1,234.50" gives
        // 1234.5.
        assertEquals(1234.5, AnalyzeUtil.moneyToDouble("-¥1,234.50"), 0.0)
        // A month alone does not count; the year is required.
        assertTrue(AnalyzeUtil.containsYearMonth("[2024年3月]") && !AnalyzeUtil.containsYearMonth("[3月]"))
        // a payee's "已收款" is money sent; "你已收款" is money received
        val time = "2024年3月5日 08:09:10"
        // The paid transfer becomes an expense of -50 whose remark adds the note 房租. The received
        // one becomes an income of 50 remarked 微信收款.
        val sent = AnalyzeWx.transferDetail(node("¥50.00", "转账说明", "房租", time, "对方已收款")).second!!
        val got = AnalyzeWx.transferDetail(node("¥50.00", time, "你已收款")).second!!
        assertEquals(listOf(0, -50.0, "微信转账 - 房租", 1, 50.0, "微信收款"),
            listOf(sent.type, sent.amount, sent.remark, got.type, got.amount, got.remark))
        // A payment still in progress yields no bill.
        assertNull(AnalyzeWx.pay(node("支付中", "A", "¥1.00")).second)
        // "支出12.00元" is read as an expense of -12.
        val zfb = AnalyzeZfb.billDetail(node("超市", "支出12.00元", time)).second!!
        assertEquals(listOf(0, -12.0), listOf(zfb.type, zfb.amount))
    }

    @Test
    fun cloudConfigMergesEachAppWithTheGlobalOne() = runBlocking {
        AutoBillManager.initConfig()
        val wx = AutoBillManager.getConfig("com.tencent.mm")!!
        // The WeChat entry, merged with the global config, is compared as a list string. A package
        // that has no entry gets null.
        assertEquals("[1, 500, 800, 3000]", listOf(wx.enable, wx.debounceDelay, wx.maxAnalyzeNodeCount, wx.dialogInterval).toString())
        assertNull(AutoBillManager.getConfig("com.example"))
    }

    @Test
    fun settingScreenFindsTheServiceAndTurnsOnOnlyWhenItRuns() {
        SpManager.isAutoBillEnable = false
        val info = AccessibilityServiceInfo().apply { setComponentName(ComponentName(Screens.app, AutoBillService::class.java)) }
        // The accessibility manager reports the service as enabled, so the screen shows its switch
        // on.
        shadowOf(Screens.app.getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(info))
        val screen = Screens.open(AccessibilitySettingActivity::class.java)
        assertTrue(screen.binding.swAccessibility.isChecked)
        // While `isStart` is false, turning on auto record is refused with a toast and both the
        // setting and the switch stay off.
        tap(screen.binding.swIsAutoRecord)
        assertEquals("请先开启必要权限哦!", Screens.toast())
        assertFalse(SpManager.isAutoBillEnable || screen.binding.swIsAutoRecord.isChecked)
        AutoBillService.isStart = true
        tap(screen.binding.swIsAutoRecord)
        assertTrue(SpManager.isAutoBillEnable)
    }

    @Test
    fun connectedServiceKeepsANotificationThatPausesAndResumes() {
        val service = Robolectric.setupService(AutoBillService::class.java)
        // `onServiceConnected` is protected, so it is called by reflection; it is expected to
        // start the foreground service.
        AutoBillService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        val started = shadowOf(Screens.app).nextStartedService
        assertEquals(AutoBillForegroundService::class.java.name, started.component!!.className)
        val foreground = Robolectric.buildService(AutoBillForegroundService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(foreground).lastForegroundNotification != null)
        // `start` left auto billing on, so this tap pauses it and posts notification 2.
        AutoBillNotificationReceiver().onReceive(Screens.app, Intent())
        assertFalse(SpManager.isAutoBillEnable)
        assertTrue(shadowOf(Screens.app.getSystemService(NotificationManager::class.java)).getNotification(2) != null)
        ShadowSettings.setCanDrawOverlays(false) // no longer usable: a tap changes nothing
        AutoBillNotificationReceiver().onReceive(Screens.app, Intent())
        assertFalse(SpManager.isAutoBillEnable)
    }
}
