/*
 * Asks the launcher to pin a home-screen widget for the given provider class, and reports whether
 * that request could be issued.
 */
package com.calranex.mqjz.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calranex.mqjz.app_widget.BudgetAppWidget

object WidgetUtil {

    fun addWidget(context: Context, javaClass: Class<*>): Boolean {
        try {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(context, javaClass)
            val successCallback = Bundle()
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                // The success broadcast always targets BudgetAppWidget with request code 0,
                // whatever javaClass is passed.
                appWidgetManager.requestPinAppWidget(
                    myProvider, successCallback, PendingIntent.getBroadcast(
                        context, 0,
                        Intent(context, BudgetAppWidget::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                // True only means the pin request was sent, not that the user accepted it.
                return true
            }
        } catch (_: Exception) {
        }
        // Reached when pinning is unsupported or when any exception was thrown and swallowed
        // above.
        return false
    }
}
