/*
 * Tracks whether the app is in the foreground by counting started activities and reacts when that
 * state changes. When the count falls to zero, it records the stop time, schedules or cancels the
 * daily bill notification, and starts background cleanup, widget refresh, usage reporting and
 * sync. When an activity starts while the app is marked as in the background, it resets the
 * session start time and may show MainActivity's lock screen dialog.
 */
package com.calranex.mqjz.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.calranex.mqjz.model.ReportTimeModel
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.util.NotificationHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 监听整个应用的生命周期状态变化
 */
class AppLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that have started but not yet stopped; zero means the app is in the
     * background.
     */
    private var mActivityCount: Int = 0
    private val tag = "AppLifecycle"

    // 应用是否处于前台
    private var isAppForeground = true
    /**
     * Start of the current foreground session, used by onAppExit to compute usage duration.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Stays null until the app first goes to the background; with lockType 2, null makes the
     * dialog show with no time check.
     */
    private var stopTime: Long? = null

    override fun onActivityStarted(activity: Activity) {
        mActivityCount++
        // 应用从后台回到前台时会处理这里
        if (mActivityCount > 0 && !isAppForeground) {
            Log.d(tag, "应用回到前台")
            startTime = System.currentTimeMillis()
            isAppForeground = true
            // 检查是否需要锁屏
            if (activity is MainActivity) {
                // With lockType 2 the dialog shows only after more than 120,000 ms away, so
                // stopping at 0 and returning at 90,000 skips it; any other lockType shows it on
                // every return.
                if (SpManager.lockType == 2) {
                    // 设置2分钟不锁屏
                    val st = stopTime
                    if (st != null) {
                        val diffTime = startTime - st
                        if (diffTime > 2.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
                            activity.showLockScreenDialog()
                        }
                    } else {
                        activity.showLockScreenDialog()
                    }
                } else {
                    activity.showLockScreenDialog()
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        mActivityCount--
        // 应用退到后台
        if (mActivityCount == 0) {
            Log.d(tag, "应用退到后台")
            stopTime = System.currentTimeMillis()
            isAppForeground = false
            // 处理应用退到后台的逻辑
            // 判断是否开启记账提醒
            if (SpManager.isNotice) {
                NotificationHelper.sendDailyBillNotification(activity)
            } else {
                NotificationHelper.cancelDailyBillNotification(activity)
            }

            // 启动异步任务清理数据、刷新小组件、上报和同步数据
            onAppExit()
        }
    }


    private fun onAppExit() {
        // Each backgrounding creates a new, uncancelled scope, and its steps run one after another
        // on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            // 删除无效的同步数据
            DataSyncManager.clearInvalidData()
            AppWidgetInfoManager.updateExpenseIncomeAppWidget()
            AppWidgetInfoManager.updateBudgetAppWidget()
            AppWidgetInfoManager.updateAccountAppWidget()
            AppWidgetInfoManager.updateCountdownAppWidget()
            // 使用时长
            val diffTime = System.currentTimeMillis() - startTime
            val json = Gson().toJson(ReportTimeModel(diffTime))
            ReportManager.onTimeApp(json)
            // 上报数据
            ReportManager.uploadData()
            // 同步数据
            if (UserManager.isLogin && SpManager.autoDataSync) {
                DataSyncManager.uploadData {}
            }
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
