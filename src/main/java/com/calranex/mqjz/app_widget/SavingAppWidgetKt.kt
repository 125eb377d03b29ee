/*
 * Builds the RemoteViews for one saving widget instance from the app_widget_saving layout;
 * SavingAppWidget.onUpdate calls it once per widget id.
 */
@file:JvmName("SavingAppWidgetKt")

package com.calranex.mqjz.app_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.calranex.mqjz.R

internal fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
) {
    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.app_widget_saving)

}
