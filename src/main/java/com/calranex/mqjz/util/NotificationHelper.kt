/*
 * Posts the app's notifications: a silent, low-importance daily reminder that shows this week's
 * and today's expense totals with an add-a-bill action, and a short notice after a bill has been
 * recorded automatically. The daily notification is built on a background coroutine because the
 * totals come from suspend repository queries. It always uses one fixed ID, so each send replaces
 * the last one and cancel removes it. The daily channel must exist before posting, since Android 8
 * and later drop notifications sent to an unknown channel. Helpers also check or open the app's
 * notification settings and format amounts with the user's currency unit.
 */
package com.calranex.mqjz.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.accessibility.service.AutoBillNotification
import com.calranex.mqjz.ui.main.MainActivity
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NotificationHelper {

    /**
     * Fixed ID, so a repeated send replaces the shown reminder instead of stacking a second one,
     * and cancelDailyBillNotification removes exactly this one.
     */
    const val DAILY_BILL_NOTIFICATION_ID = 1

    /**
     * Kept distinct from AUTO_BILL_REQUEST_CODE because both PendingIntents target MainActivity
     * and Intent matching ignores extras, so a shared code would make them resolve to the same
     * PendingIntent.
     */
    const val DAILY_BILL_REQUEST_CODE = 100

    const val DAILY_BILL_CHANNEL_ID = "DAILY_BILL_CHANNEL_ID"

    private const val AUTO_BILL_NOTIFICATION_ID = 3

    private const val AUTO_BILL_REQUEST_CODE = 101

    fun cancelDailyBillNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(DAILY_BILL_NOTIFICATION_ID)
    }

    fun sendDailyBillNotification(context: Context) {
        // A new, unowned scope on Dispatchers.Default, so the function returns before the
        // notification is posted and the work is tied to no lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            val notification = buildDailyBillNotification(context)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(DAILY_BILL_NOTIFICATION_ID, notification)
        }
    }


    /**
     * 自动记账完成后的提醒，点击打开首页
     */
    fun sendAutoBill(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, AUTO_BILL_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE)
        // Posts to the channel ID owned by AutoBillNotification; that channel is not created in
        // this object.
        val notification = NotificationCompat.Builder(context, AutoBillNotification.AUTO_BILL_CHANNEL_ID)
            .setContentTitle("自动记账")
            .setContentText("已为你记录一笔账单，点击查看")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.notify(AUTO_BILL_NOTIFICATION_ID, notification)
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        // Reports false when the manager can't be obtained, so an unknown state reads as disabled.
        return notificationManager?.areNotificationsEnabled() ?: false
    }

    fun openNotificationSetting(context: Context) {
        // EXTRA_APP_PACKAGE makes the settings screen open on this app's own notification page
        // rather than the global list.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
    fun createDailyBillNotificationChannel(context: Context) {
        // NotificationChannel needs API 26. Re-creating an existing channel ID does not re-apply
        // its sound or vibration settings, so these only take effect on first creation.
        val channel = NotificationChannel(
            DAILY_BILL_CHANNEL_ID,
            "每日记账收支",
            NotificationManager.IMPORTANCE_LOW
        )
        // 静音、不振动
        channel.setSound(null, null)
        channel.enableVibration(false)
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    suspend fun buildDailyBillNotification(context: Context): Notification {
        val intent = Intent(context, MainActivity::class.java).apply {
            this.putExtra("from", "bill_add")
        }
        val requestCode = DAILY_BILL_REQUEST_CODE
        val flag = PendingIntent.FLAG_IMMUTABLE
        // This PendingIntent is attached only to the action button, not as the content intent, so
        // only the button opens MainActivity with from=bill_add.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flag)

        val action = NotificationCompat.Action.Builder(
            R.drawable.ic_add_24,
            "记一笔",
            pendingIntent
        ).build()

        // 今日支出
        val todayTotalExpense = BillRepository.loadExpense(
            DateTimeUtil.todayStart(),
            DateTimeUtil.todayEnd(),
            SpManager.bookId
        )
        // 本周支出
        val weekTotalExpense = BillRepository.loadExpense(
            DateTimeUtil.weekStart(),
            DateTimeUtil.weekEnd(),
            SpManager.bookId
        )

        return NotificationCompat.Builder(context, DAILY_BILL_CHANNEL_ID)
            .setContentTitle("别忘了记账哦")
            .setContentText(
                "本周支出  ${toNumberPrice(abs(weekTotalExpense))}\n" +
                        "今日支出  ${toNumberPrice(abs(todayTotalExpense))}"
            )
            .setSmallIcon(R.mipmap.ic_launcher)
            .addAction(action)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    fun toNumberPrice(price: Double): String {
        // The pattern groups thousands and always keeps two decimals, for example 1234.5 to
        // 1,234.50 and 0.0 to 0.00. Separators follow the default locale, and U+2005 puts a narrow
        // space between the unit and the number.
        val decimalFormat = DecimalFormat("#,##0.00")
        return "${SpManager.amountUnit}\u2005" + decimalFormat.format(price)
    }
}
