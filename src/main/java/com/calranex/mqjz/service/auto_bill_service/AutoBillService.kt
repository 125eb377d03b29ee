/*
 * Watches accessibility events from two payment apps, works out which of their screens is showing,
 * and turns a recognised payment or bill screen into a BillEntity that is offered to the user in a
 * popup. onAccessibilityEvent filters on settings, overlay permission and popup availability. It
 * then routes window-state events to onWindowStateChanged, which sets stateCode from the package
 * and activity class, and content events to onWindowContentChanged, which parses according to that
 * stateCode. Parsing runs on the IO dispatcher, a parsed bill is passed back on the Main
 * dispatcher, and openDialog shows the popup whose callbacks save or draft the bill. stateCode,
 * lastStateCode and mPresetId are shared by all of these coroutines.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.base.util.LogUtil

import android.accessibilityservice.AccessibilityService
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat

import com.calranex.mqjz.database.entity.AutoBillPresetEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AutoBillPresetRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.accessibility.service.AutoBillForegroundService
import com.calranex.mqjz.util.NotificationHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class AutoBillService : AccessibilityService() {

    /**
     * Current popup, replaced on each openDialog. The code here only dismisses it and never sets
     * it back to null.
     */
    private var mDialog: AlertDialog? = null
    /**
     * Time in milliseconds when openDialog last showed a popup. getMCanPopup requires more than
     * 1000 ms to have passed since then.
     */
    private var mLastPopupTime: Long = 0
    /**
     * Screen most recently recognised by onWindowStateChanged. It stays as it was for packages
     * that are not matched and when that app's auto setting is off.
     */
    private var stateCode = StateCode.NONE
    /**
     * Set to stateCode when a popup opens, so later events on the same screen yield no bill. It is
     * reset to NONE when the screen changes or a list page shows again.
     */
    private var lastStateCode = stateCode
    /**
     * Preset id from the latest parse, whichever screen produced it. save writes it with the
     * chosen category, book and account, and an empty id skips that write.
     */
    private var mPresetId = ""
    /**
     * Checked again on every access, so a permission granted later is seen.
     */
    private val isFloatWindowEnabled: Boolean
        get() = AutoBillServiceIsFloatWindowEnabledClosure2()

    /**
     * Only dismisses the dialog and keeps the reference, which is why getMCanPopup tests isShowing
     * and not just null.
     */
    private fun closeDialog() {
        mDialog?.dismiss()
    }

    /**
     * Fire-and-forget on IO. The work is in the closure class, which receives the bill.
     */
    private fun draft(billEntity: BillEntity) {
        CoroutineScope(Dispatchers.IO).launch(block = AutoBillServiceDraftClosure(billEntity))
    }

    /**
     * Example: a popup at 5000 ms and an event at 5800 ms give 800, which is not above 1000, so
     * this is false even after the dialog is closed.
     */
    private fun getMCanPopup() =
        (mDialog == null || !mDialog!!.isShowing) // 1. 必须要是无弹窗
                && (System.currentTimeMillis() - mLastPopupTime) > 1000  // 2. 两次弹窗的时间间隔必须大于1秒

    // 写入预设
    private suspend fun insetPreset(billEntity: BillEntity) {
        if (mPresetId.isNotEmpty())
            AutoBillPresetRepository.insert(
                AutoBillPresetEntity(
                    mPresetId,
                    billEntity.categoryId,
                    billEntity.categoryType,
                    billEntity.bookId,
                    billEntity.accountId
                )
            )
    }

    /**
     * Only FrameLayout content events are parsed, and how they are parsed depends on the stateCode
     * already set by an earlier window-state event.
     */
    private fun onWindowContentChanged(event: AccessibilityEvent) {
        val rootNode = event.source ?: return
        if (event.className == "android.widget.FrameLayout") {
            CoroutineScope(Dispatchers.IO).launch {
                val billEntity = when (stateCode) {
                    StateCode.WX_BILL_LIST -> {
                        // The first level of flattened node text is compared as a string to tell
                        // which page of the bill list is showing.
                        val tag = AutoServiceHelper.flatNode(rootNode, 1).toString()
                        // List-level tags re-arm parsing by clearing lastStateCode, so opening
                        // another entry from the list can bring up a new popup.
                        if (tag == "[全部账单]") {
                            lastStateCode = StateCode.NONE
                            null
                        } else if (tag == "[微信支付]") {
                            lastStateCode = StateCode.NONE
                            null
                        } else if (AnalyzeUtil.containsYearMonth(tag)) {
                            lastStateCode = StateCode.NONE
                            null
                        } else if (stateCode == lastStateCode)
                            null
                        else {
                            val (presetID, bill) = AnalyzeWx.billDetail(rootNode)
                            mPresetId = presetID
                            bill
                        }
                    }

                    StateCode.WX_BUSINESS -> {
                        val tag = AutoServiceHelper.flatNode(rootNode, 1).toString()
                        if (tag == "[账户明细]") {
                            lastStateCode = StateCode.NONE
                            null
                        } else if (tag == "[加载中]")
                            null
                        else if (stateCode == lastStateCode)
                            null
                        else {
                            val (presetID, bill) = AnalyzeWx.billDetail(rootNode)
                            mPresetId = presetID
                            bill
                        }
                    }

                    StateCode.WX_PAY -> {
                        // Parsed only once the first-level text matches the success tag, so
                        // earlier content updates give null.
                        if (AutoServiceHelper.flatNode(rootNode, 1).toString() == "[支付成功]") {
                            val (presetID, bill) = AnalyzeWx.pay(rootNode)
                            mPresetId = presetID
                            bill
                        } else null
                    }

                    StateCode.ZFB_BILL_LIST -> {
                        val tag = AutoServiceHelper.flatNode(rootNode, 1).toString()
                        LogUtil.e("Analyze tag") { tag }
                        if (tag == "[搜索交易记录]") {
                            lastStateCode = StateCode.NONE
                            null
                        } else if (lastStateCode == StateCode.ZFB_BILL_LIST)
                            null
                        else {
                            val (presetID, bill) = AnalyzeZfb.billDetail(rootNode)
                            mPresetId = presetID
                            bill
                        }
                    }

                    else -> null
                }

                // Switches to Main because the popup is a UI dialog. The service and the bill are
                // handed to the closure.
                billEntity?.let {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = AutoBillServiceOnWindowContentChangedClosure1x1x1(this@AutoBillService, it)
                    )
                }
            }
        }
    }

    private fun onWindowStateChanged(event: AccessibilityEvent) {
        val rootNode = event.source ?: return
        val className = event.className
        LogUtil.e("Analyze StateChanged") { "$className -------------------" }
        // Activity class names map to screens, and any other class of a matched package gives the
        // generic WX or ZFB state. When the per-app setting is off, the return leaves stateCode
        // unchanged.
        when (event.packageName) {
            "com.tencent.mm" -> {
                if (!SpManager.isAutoWXEnable) return
                stateCode =
                    when (className) {
                        "com.tencent.mm.plugin.remittance.ui.RemittanceDetailUI" ->
                            StateCode.WX_TRANSFER_DETAIL

                        "com.tencent.mm.plugin.luckymoney.ui.LuckyMoneyDetailUI" ->
                            StateCode.WX_RED_ENVELOPE

                        "com.tencent.mm.plugin.webview.ui.tools.MMWebViewUI" ->
                            StateCode.WX_BILL_LIST

                        "com.tencent.mm.framework.app.UIPageFragmentActivity" ->
                            StateCode.WX_PAY

                        "com.tencent.mm.plugin.appbrand.ui.AppBrandPluginUI" ->
                            StateCode.WX_BUSINESS

                        "com.tencent.mm.plugin.appbrand.ui.AppBrandUI01" ->
                            StateCode.PERSONAL_BOOK

                        else -> StateCode.WX
                    }
            }

            "com.eg.android.AlipayGphone" -> {
                if (!SpManager.isAutoZFBEnable) return
                stateCode =
                    when (className) {
                        "com.alipay.mobile.nebulax.xriver.activity.XRiverActivity" ->
                            StateCode.ZFB_BILL_LIST

                        "com.alipay.android.msp.ui.views.MspContainerActivity" ->
                            StateCode.ZFB_PAY

                        else -> StateCode.ZFB
                    }
            }
        }

        // Moving to a different screen re-arms parsing. For example, after a popup on WX_PAY,
        // lastStateCode is WX_PAY, and entering WX_RED_ENVELOPE clears it to NONE.
        if (stateCode != lastStateCode) {
            lastStateCode = StateCode.NONE
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Read when the coroutine runs, so a popup opened in the meantime for this screen
            // prevents a second parse.
            if (stateCode == lastStateCode) return@launch
            // Only detail and pay screens are parsed here. List and business screens wait for
            // content events.
            val billEntity = when (stateCode) {
                StateCode.WX_TRANSFER_DETAIL -> {
                    val (presetID, bill) = AnalyzeWx.transferDetail(rootNode)
                    mPresetId = presetID
                    bill
                }

                StateCode.WX_RED_ENVELOPE -> {
                    val (presetID, bill) = AnalyzeWx.redEnvelope(rootNode)
                    mPresetId = presetID
                    bill
                }

                StateCode.WX_PAY -> {
                    val (presetID, bill) = AnalyzeWx.pay(rootNode)
                    mPresetId = presetID
                    bill
                }

                StateCode.ZFB_PAY -> {
                    val (presetID, bill) = AnalyzeZfb.pay(rootNode)
                    mPresetId = presetID
                    bill
                }

                else -> null
            }

            billEntity?.let {
                CoroutineScope(Dispatchers.Main).launch(
                    block = AutoBillServiceOnWindowStateChangedClosure1x1x1(this@AutoBillService, it)
                )
            }
        }
    }

    internal suspend fun openDialog(context: Context, billEntity: BillEntity) {
        // Checked again on Main because another coroutine may have opened a dialog since the event
        // was accepted.
        if (!getMCanPopup()) return

        // Marks this screen as handled before the popup shows, so later events on it are ignored.
        lastStateCode = stateCode

        mLastPopupTime = System.currentTimeMillis()

        val createDialog = AutoBillViewUtil.createDialog(context, billEntity, object : AutoBillListener {
            override fun onClose() {
                closeDialog()
            }

            override fun onDraft(billEntity: BillEntity) {
                draft(billEntity)
            }

            override fun onSave(billEntity: BillEntity) {
                save(billEntity)
            }
        })
        // The cast throws if createDialog returns anything other than an AlertDialog.
        mDialog = createDialog as AlertDialog

        mDialog?.show()
    }

    /**
     * The steps run in order on one IO coroutine: preset, bill row, notification, then the
     * BillEvent, so listeners refresh only after the row exists.
     */
    private fun save(billEntity: BillEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // 写入预设
            insetPreset(billEntity)
            // 保存
            BillRepository.insert(billEntity)
            // 发送通知
            NotificationHelper.sendAutoBill(this@AutoBillService)
            // 发送刷新数据通知
            EventBus.getDefault().post(BillEvent(0, billEntity))
        }
    }

    /**
     * Each check returns early with a log. An open dialog, or a popup within the last second,
     * drops the event entirely, so screens seen during that time are never parsed.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (!SpManager.isAutoBillEnable) {
            LogUtil.e("Analyze 暂停解析") { "未开启自动记账功能" }
            return
        }
        if (!isFloatWindowEnabled) {
            LogUtil.e("Analyze 暂停解析") { "未开启悬浮窗权限" }
            return
        }
        if (!getMCanPopup()) {
            LogUtil.e("Analyze 暂停解析") { "弹窗已存在" }
            return
        }

        when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {
                onWindowStateChanged(event)
            }

            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED -> {
                onWindowContentChanged(event)
            }
        }
    }

    /**
     * Both teardown paths dismiss the popup and clear isStart, so isEnable reports the service as
     * stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeDialog()
        isStart = false
    }

    override fun onInterrupt() {
        closeDialog()
        isStart = false
    }

    /**
     * isStart becomes true only once the system connects the service, and the foreground service
     * is started at the same point.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        isStart = true
        // 前台通知：运行中/已暂停，点击暂停或启用
        ContextCompat.startForegroundService(this, Intent(this, AutoBillForegroundService::class.java))
        LogUtil.e("Analyze") { "自动记账服务 - 已连接" }
    }

    /**
     * isStart is written only by the lifecycle callbacks above. isEnable combines it with a fresh
     * overlay-permission check on the app-wide context.
     */
    companion object {
        /**
         * 服务是否已启动
         */
        var isStart = false

        /**
         * 是否开启服务
         */
        val isEnable: Boolean
            get() = isStart && AccessibilityHelper.checkFloatWindowEnabled(AppManager.context)

        /**
         * 清单文件中服务名
         */
        const val SERVICE_NAME = ".service.auto_bill_service.AutoBillService"
    }
}
