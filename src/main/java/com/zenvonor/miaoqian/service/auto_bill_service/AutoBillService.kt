/*
 * Runs an accessibility service that, while auto-recording and overlay permission are on, hands
 * each non-notification event's package, class and source node to Analyze and, when Analyze
 * reports a bill, shows it in a transparent overlay dialog. Notification events are only logged.
 * Connecting sets the shared isStart flag and loads regex rules from an asset on an IO coroutine;
 * destroy or interrupt closes the dialog and clears the flag. mDialog and mLastPopupTime together
 * allow one dialog at a time, with more than 500 ms after any open or close before the next open.
 */
package com.zenvonor.miaoqian.service.auto_bill_service

import amount.AmountSplitter
import asset.AssetReader
import android.accessibilityservice.AccessibilityService
import android.app.AlertDialog
import android.app.Notification
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvonor.miaoqian.databinding.FloatingWindowAutoBillBinding
import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.manager.SpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 自动记账无障碍服务
 */
class AutoBillService : AccessibilityService() {
    /**
     * Time in ms of the last open or close; for example, after a close at 10000 an open at 10300
     * is dropped and one at 10501 passes.
     */
    private var mLastPopupTime = 0L
    /**
     * Kept after dismissal, so every check also tests isShowing.
     */
    private var mDialog: AlertDialog? = null

    // 正则解析集合
    private var mRegularList: List<RegularModel> = listOf()

    /**
     * Checked again on every access.
     */
    private val isFloatWindowEnabled: Boolean
        get() = AccessibilityHelper.checkFloatWindowEnabled(AppManager.context)

    // 判断是否可以弹窗
    private val mCanPopup: Boolean
        get() = System.currentTimeMillis() - mLastPopupTime > 500

    // 关闭弹窗
    private fun closeDialog() {
        // Stamped even when nothing is showing, so the 500 ms gap also follows a button press.
        mLastPopupTime = System.currentTimeMillis()
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    // 创建悬浮窗
    private fun createDialogView(context: Context, autoBill: AutoBillModel): View {
        val binding = FloatingWindowAutoBillBinding.inflate(LayoutInflater.from(context))
        // Both buttons only call closeDialog.
        binding.btCancel.setOnClickListener { closeDialog() }
        binding.btConfirm.setOnClickListener { closeDialog() }
        binding.tvAmount.text = AmountSplitter.formatAmount(autoBill.amount, 2)
        binding.tvCategory.text = autoBill.category
        binding.tvRemark.text = autoBill.remark
        return binding.root
    }

    // 读取正则表达式json
    private fun initRegular() {
        // Until this coroutine finishes, mRegularList stays empty and loadRegularList returns no
        // rules.
        CoroutineScope(Dispatchers.IO).launch {
            val json = AssetReader.readAsset(AppManager.context, "json/auto_bill_regular.json")
            val type = object : TypeToken<List<RegularModel>>() {}.type
            mRegularList = Gson().fromJson(json, type)
        }
    }

    /**
     * 打开悬浮窗
     */
    @Suppress("DEPRECATION")
    fun openDialog(context: Context, autoBill: AutoBillModel) {
        if (!mCanPopup) {
            return
        }
        if (mDialog != null && mDialog!!.isShowing) {
            return
        }
        // Stamped before building, so a second call arriving meanwhile fails mCanPopup.
        mLastPopupTime = System.currentTimeMillis()
        val layout = createDialogView(context, autoBill)
        val builder = AlertDialog.Builder(context)
        builder.setView(layout)
        mDialog = builder.create()
        mDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The overlay window type lets the dialog appear from the service's application context
        // over other apps; onAccessibilityEvent checks the overlay permission before any analysis.
        mDialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        mDialog?.show()
    }

    /**
     * 检查是否已经记过账
     */
    fun checkBillHasSaved(autoBill: AutoBillModel): Boolean {
        Log.d("Analyze checkBillHasSaved", autoBill.hashCode().toString())
        return autoBill.hashCode() == 1
    }

    // 加载正则表达式
    fun loadRegularList(packageName: String? = null): List<RegularModel> {
        // Null returns every rule, disabled ones included; a name returns only enabled rules whose
        // packageName matches it exactly.
        if (packageName == null) {
            return mRegularList
        }
        val list = mutableListOf<RegularModel>()
        mRegularList.forEach {
            val flag = (it.packageName == packageName)
            // `and` evaluates both Booleans but gives the same result as &&.
            if (it.enable and flag) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 获取服务事件
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Any failed check drops the event with a log line, so nothing is analysed while a dialog
        // is open.
        if (!SpManager.isAutoRecord) {
            Log.d("AutoBillService", "暂停解析 - 未开启自动记账功能")
            return
        }
        if (!isFloatWindowEnabled) {
            Log.d("AutoBillService", "暂停解析 - 未开启悬浮窗权限")
            return
        }
        if (mDialog != null && mDialog!!.isShowing) {
            Log.d("AutoBillService", "暂停解析 - 弹窗已存在")
            return
        }
        val eventType = event.eventType
        // Missing package or class names become empty strings before reaching Analyze.
        val packageName = event.packageName?.toString() ?: ""
        val className = event.className?.toString() ?: ""
        val nodeInfo = event.source
        if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            val data = event.parcelableData
            if (data is Notification) {
                val extra = data.extras
                if (extra != null) {
                    Log.d("Analyze NOTIFICATION", "title=${extra.getString(Notification.EXTRA_TITLE, "")},content=${extra.getString(Notification.EXTRA_TEXT, "")}")
                }
            }
        } else {
            // 分析器
            val helper = Analyze(this, packageName, className, nodeInfo) {
                Log.d("Analyze 解析成功", it.toString())
                // The dialog is built on the main dispatcher, whatever thread the callback runs
                // on.
                CoroutineScope(Dispatchers.Main).launch {
                    openDialog(this@AutoBillService.applicationContext, it)
                }
            }
            helper.run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeDialog()
        // Clearing isStart makes the companion's isEnable report false.
        isStart = false
    }

    // 服务被中断时调用
    override fun onInterrupt() {
        closeDialog()
        isStart = false
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        isStart = true
        initRegular()
        Log.d("AutoBillService", "自动记账服务 - 已连接")
    }

    /**
     * isStart is process-wide state read by isEnable, which also requires overlay permission.
     */
    companion object {
        // 服务全名
        const val SERVICE_NAME = ".service.auto_service.AutoBillService"
        // 是否已经启动
        var isStart: Boolean = false

        // 是否启用服务
        val isEnable: Boolean
            get() = isStart && AccessibilityHelper.checkFloatWindowEnabled(AppManager.context)
    }
}
