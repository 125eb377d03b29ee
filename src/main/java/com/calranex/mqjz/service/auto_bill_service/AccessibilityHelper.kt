/*
 * Reports on and opens the system settings that an automatic-bill service relies on:
 * accessibility, drawing overlays, notifications and battery-optimization exemption. Each check
 * method reads a system service without keeping any state and returns a Boolean. Each open method
 * launches the matching Settings screen, so a caller can check a permission, send the user to
 * grant it, and check again on return. None of the open methods adds FLAG_ACTIVITY_NEW_TASK, so
 * they expect an Activity context.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat

object AccessibilityHelper {

    /**
     * ==========| 检查无障碍服务是否开启 |=========
     */
    fun checkAccessibilityEnabled(
        context: Context,
        serviceName: String
    ): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Only services that declare generic feedback are listed, so an enabled service that
        // declares another feedback type is not seen here.
        val accessibilityServices =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
        if (accessibilityServices.isNotEmpty()) {
            for (info in accessibilityServices) {
                Log.d("checkAccessibilityEnabled", info.id)
                // An id has the form package/class, so a substring match accepts either a short
                // class name or a full component name.
                if (info.id.contains(serviceName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * ===========| 检查悬浮窗权限是否开启 |==========
     */
    fun checkFloatWindowEnabled(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * ===========| 检查通知权限是否开启 |===========
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java)
        // A missing NotificationManager counts as disabled instead of throwing, and the
        // PowerManager check below treats a missing service the same way.
        return notificationManager?.areNotificationsEnabled() ?: false
    }

    /**
     * ===========| 检查后台电池权限是已否经开启 |===========
     */
    fun checkIsIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java)
        return powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }

    /**
     * ===========| 开启无障碍服务 |===========
     */
    fun openAccessibilitySetting(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        } catch (e: Exception) {
            // If the accessibility screen cannot be started, the general Settings page opens
            // instead; a failure there goes back to the caller.
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /**
     * 开启系统通知设置
     */
    fun openNotificationSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }

    /**
     * ===========| 开启悬浮窗设置 |===========
     */
    fun openFloatWindowSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }

    /**
     * ===========| 开启无视电池优化 |===========
     */
    fun openIgnoreBatteryOptimizations(context: Context) {
        val intent = Intent()
        // Unlike openBatteryOptimizationsSetting, this asks the system to exempt only this
        // package, named by the package: URI.
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }


    /**
     * ===========| 跳转后台电池优化设置页面 |===========
     */
    fun openBatteryOptimizationsSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        context.startActivity(intent)
    }

    /**
     * ===========| 应用权限页 |===========
     */
    fun openAppSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * ===========| 设置应用在最近列表不显示 |===========
     */
    fun setExcludeFromRecents(context: Context, exclude: Boolean) {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = mActivityManager.appTasks
        // Every task this app owns gets the flag, not just the current one.
        for (task in appTasks) {
            task?.setExcludeFromRecents(exclude)
        }
    }


}
