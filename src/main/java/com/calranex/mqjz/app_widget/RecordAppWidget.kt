/*
 * Builds a home-screen widget that shows a title bitmap and opens BillAddActivity when tapped. An
 * ACTION_APPWIDGET_UPDATE broadcast reaches onReceive, which collects every placed instance of
 * this provider and sends them through onUpdate to updateAppWidget, one id at a time. The content
 * is fixed, so each instance gets an identical layout and tap target.
 */
package com.calranex.mqjz.app_widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.ui.bill.BillAddActivity

/**
 * Implementation of App Widget functionality.
 */
class RecordAppWidget : AppWidgetProvider() {

    companion object {

        /**
         * NAME is used in this class only as the log tag in onReceive.
         */
        const val NAME = "RecordAppWidget"

    }


    /**
     * Builds and sends a new RemoteViews for one widget id each time, replacing whatever layout
     * was there before.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        // The IO coroutine does no work of its own; it only starts the Main coroutine that builds
        // and sends the views.
        CoroutineScope(Dispatchers.IO).launch {
            CoroutineScope(Dispatchers.Main).launch {
                val views = RemoteViews(context.packageName, R.layout.app_widget_record)
                setTitle(context, views, "记一笔")

                val intent = Intent(context, BillAddActivity::class.java)
                // Every widget id uses request code -1 and the same intent, so all instances share
                // one PendingIntent that opens the bill entry screen.
                val pendingIntent =
                    PendingIntent.getActivity(context, -1, intent, PendingIntent.FLAG_IMMUTABLE)
                views.setOnClickPendingIntent(R.id.record_app_widget, pendingIntent)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Uses the same 72x25 dp bitmap, 17 dp text size and 20 dp baseline as the bill widget's
     * title, and does not scale down wide text.
     */
    private fun setTitle(context: Context, views: RemoteViews, label: String) {

        val bitmap = Bitmap.createBitmap(72.dpToPx(), 25.dpToPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, R.color.text_1)
        textPaint.typeface = FontManager.yab
        textPaint.textSize = 17.dpToPx().toFloat()
        canvas.drawText(label, 0f, 20.dpToPx().toFloat(), textPaint)
        views.setImageViewBitmap(R.id.iv_title, bitmap)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // This override handles only the update action and ignores every other broadcast that
        // reaches the provider.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            Log.d(NAME, "onReceive ${intent.getStringExtra("name")}")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(
                context.packageName,
                RecordAppWidget::class.java.name
            )
            // Every placed instance of this provider is refreshed, whatever ids the intent may
            // carry.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
