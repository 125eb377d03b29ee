/*
 * Handles taps on the auto-bill notification: flips the saved pause flag only while the service is
 * enabled, then always reposts the notification so its text matches the current state.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.service.auto_bill_service.AutoBillService

class AutoBillNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        //停用启用
        if (AutoBillService.isEnable) {
            Log.d("自动记账", "自动记账已生效")
            SpManager.isAutoBillEnable = !SpManager.isAutoBillEnable
        }
        AutoBillNotification.sendNotification(context)
    }
}
