/*
 * Widget provider that refreshes every placed instance of the saving widget. Update broadcasts are
 * caught in onReceive, which looks up all widget ids registered for this provider. It passes them
 * to onUpdate, which calls updateAppWidget once per id.
 */
package com.calranex.mqjz.app_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Implementation of App Widget functionality.
 */
class SavingAppWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored here.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Ids come from the manager for this component rather than from the intent extras, so
            // a broadcast without ids still refreshes every instance.
            val thisAppWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context.packageName, SavingAppWidget::class.java.name
                )
            )
            onUpdate(context, appWidgetManager, thisAppWidgetIds)
        }
    }
}
