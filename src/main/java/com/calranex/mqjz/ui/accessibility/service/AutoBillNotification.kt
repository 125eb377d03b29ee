/*
 * Builds and posts the ongoing auto-bill status notification, whose custom layout shows one of
 * three states and a tap action that depends on it. The channel made by createNotificationChannel
 * must exist before buildNotification's result is posted, either by startForeground in
 * AutoBillForegroundService or by sendNotification here. While the service is enabled a tap goes
 * to AutoBillNotificationReceiver, which toggles the pause flag and calls sendNotification, so the
 * same id is rebuilt with the new state; otherwise the tap opens MainActivity.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.service.auto_bill_service.AutoBillService
import com.calranex.mqjz.ui.main.MainActivity

object AutoBillNotification {
    const val AUTO_BILL_CHANNEL_ID = "AUTO_BILL_CHANNEL_ID"
    const val AUTO_BILL_NOTIFICATION_ID = 2
    const val AUTO_BILL_REQUEST_CODE = 200

    @SuppressLint("LaunchActivityFromNotification")
    fun buildNotification(context: Context): Notification {
        // These defaults match the running state and are overwritten in every branch below.
        var stateText = "运行中"
        var stateTextColor = Color.parseColor("#66A1FF")
        var actionText = "点击暂停"
        val intent: PendingIntent
        // Service enabled with the saved flag on gives running, enabled with it off gives paused,
        // and service disabled gives the invalid state whatever the flag holds.
        if (AutoBillService.isEnable) {
            if (SpManager.isAutoBillEnable) {
                stateText = "运行中"
                stateTextColor = Color.parseColor("#66A1FF")
                actionText = "点击暂停"
            } else {
                stateText = "已暂停"
                stateTextColor = Color.parseColor("#FFAB66")
                actionText = "点击启用"
            }
        } else {
            stateText = "已失效"
            stateTextColor = Color.parseColor("#FF6675")
            actionText = "请前往APP重新开启"
        }

        if (AutoBillService.isEnable) {
            // The same request code with FLAG_UPDATE_CURRENT means each rebuild replaces the
            // earlier PendingIntent of the same kind instead of adding one.
            intent = PendingIntent.getBroadcast(
                context,
                AUTO_BILL_REQUEST_CODE,
                Intent(context, AutoBillNotificationReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val applicationIntent = Intent(context, MainActivity::class.java)
            applicationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Tags the launch with from=auto_bill_notification for the receiving activity.
            applicationIntent.putExtra("from", "auto_bill_notification")
            intent = PendingIntent.getActivity(
                context,
                AUTO_BILL_REQUEST_CODE,
                applicationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val customContentView =
            RemoteViews(context.packageName, R.layout.notification_auto_bill).apply {
                setTextViewText(R.id.tv_notification_state, stateText)
                setTextColor(R.id.tv_notification_state, stateTextColor)
                setTextViewText(R.id.tv_notification_action, actionText)
                // The click is bound to the container view, not only the action text.
                setOnClickPendingIntent(R.id.ly_notice_container, intent)
            }

        val notification = NotificationCompat.Builder(context, AUTO_BILL_CHANNEL_ID).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle("自动记账")
            setCustomContentView(customContentView)
            // With auto-cancel off the notification stays after a tap, so the receiver can update
            // it in place.
            setAutoCancel(false)
            priority = NotificationCompat.PRIORITY_LOW
        }
        return notification.build()
    }


    fun createNotificationChannel(context: Context) {
        val name = "自动记账服务"
        val descriptionText = "自动记账运行状态"
        // Low importance with no sound, vibration or badge keeps the persistent status notice
        // quiet.
        val importance = NotificationManager.IMPORTANCE_LOW // 低优先级
        val channel = NotificationChannel(AUTO_BILL_CHANNEL_ID, name, importance).apply {
            description = descriptionText
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
        }
        val notificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    fun sendNotification(context: Context) {
        val notification = buildNotification(context)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reusing AUTO_BILL_NOTIFICATION_ID updates the existing notification instead of adding
        // another.
        notificationManager.notify(
            AUTO_BILL_NOTIFICATION_ID,
            notification
        )
    }


    fun cancelNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
            AUTO_BILL_NOTIFICATION_ID
        )
    }
}
