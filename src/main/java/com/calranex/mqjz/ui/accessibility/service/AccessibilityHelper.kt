/*
 * Checks and opens the system permissions the auto-bill feature relies on: an enabled
 * accessibility service, drawing over other apps, and exemption from battery optimizations. Each
 * check reads current system state and returns a Boolean. Each open method launches a Settings
 * screen through startActivity on the given Context, and no state is kept between calls.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat

object AccessibilityHelper {
    fun checkAccessibilityEnabled(
        context: Context,
        serviceName: String
    ): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Only enabled services whose feedback type includes generic feedback are listed, so a
        // service declaring another feedback type is not found here.
        val accessibilityServices =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)


        for (info in accessibilityServices) {
            Log.d("checkAccessibilityEnabled", info.id)
            // Matching is by substring of the id, which has the form package/class, so
            // "AutoBillService" matches "pkg/.AutoBillService".
            if (info.id.contains(serviceName)) {
                return true
            }
        }
        return false
    }


    fun checkFloatWindowEnabled(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }


    fun checkIsIgnoringBatteryOptimizations(
        context: Context,
    ): Boolean {
        val pm = ContextCompat.getSystemService(context, PowerManager::class.java)
        // A missing PowerManager counts as not exempt.
        return pm?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }


    fun openAccessibilitySetting(context: Context) {
        try {
            val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            context.startActivity(accessibilityIntent)
        } catch (e: Exception) {
            val settingsIntent = Intent(Settings.ACTION_SETTINGS)
            context.startActivity(settingsIntent)
        }
    }


    fun openAppSetting(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            Uri.fromParts("package", context.packageName, null).also { data = it }
        }
        context.startActivity(intent)
    }


    fun openBatteryOptimizationsSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        context.startActivity(intent)
    }


    fun openFloatWindowSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }


    fun openIgnoreBatteryOptimizations(context: Context) {
        val intent = Intent()
        // Asks for an exemption for this package directly, while openBatteryOptimizationsSetting
        // opens the full list.
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }


    fun setExcludeFromRecents(context: Context, exclude: Boolean) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Applies to every task of this app, so all its entries leave or return to the recents
        // screen together.
        for (task in am.appTasks) {
            task?.setExcludeFromRecents(exclude)
        }
    }
}
