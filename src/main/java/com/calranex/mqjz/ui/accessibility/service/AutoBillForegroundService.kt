/*
 * Runs the auto-bill work as a foreground service showing the AutoBillNotification status, and
 * exposes isRunning so other code can tell whether it exists.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

class AutoBillForegroundService : Service() {
    companion object {
        var isRunning = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }


    override fun onDestroy() {
        this.stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
        Log.d("自动记账", "启用前台销毁")
        isRunning = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("自动记账", "启用前台服务")
        val notifyId = 2 // 任意值
        // Id 2 equals AUTO_BILL_NOTIFICATION_ID, so later sendNotification calls replace this
        // notification.
        this.startForeground(
            notifyId,
            AutoBillNotification.buildNotification(this)
        )
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

}
