/*
 * Builds the quick-entry widget, whose only action is to open MainActivity with from=bill_add.
 * Each update runs in a coroutine on Dispatchers.Default. It draws the title in the app font as a
 * bitmap using the local setImageText extension, attaches a click PendingIntent, and pushes the
 * views to the AppWidgetManager. onReceive handles only the update action and redraws every
 * instance of this provider.
 */
package com.calranex.mqjz.app_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.ui.main.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */
class AddBillAppWidget : AppWidgetProvider() {

    /**
     * Sizes the bitmap in dp before converting to px: width is one textSize per character and
     * height is 1.5 textSize. For example, "记一笔" at 18 gives 54 by 27 dp, which then pass through
     * dpToPx.
     */
    fun Context.setImageText(views:RemoteViews,viewId:Int,text:String,textSize:Int, textColor:Int){
        val bitmap =
            Bitmap.createBitmap((text.length*textSize).dpToPx(), (textSize*1.5).toInt().dpToPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.typeface = FontManager.yab
        paint.textSize = textSize.dpToPx().toFloat()
        paint.color = ContextCompat.getColor(this, textColor)
        // The baseline sits at textSize px, which leaves the lower third of the bitmap for
        // descenders.
        canvas.drawText(text, 0f, textSize.dpToPx().toFloat(), paint)
        views.setImageViewBitmap(
            viewId,
            bitmap
        )
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int){
        // Each call starts a new scope not tied to the provider, so drawing runs off the main
        // thread and onUpdate returns before the widget is updated.
        CoroutineScope(Dispatchers.Default).launch {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.app_widget_add_bill)
            // 文字变成自定义字体
            context.setImageText(views,R.id.iv_title,"记一笔",18, R.color.text_1)

            // Create an Intent to launch MainActivity
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("from", "bill_add")
            // Every instance builds the same intent with request code 10, so all of them share one
            // immutable PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                10,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.add_bill_app_widget, pendingIntent)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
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

    /**
     * Only the update action is handled. It redraws all instances, and other widget broadcasts do
     * not reach onEnabled or onDisabled through here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.appwidget.action.APPWIDGET_UPDATE") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, AddBillAppWidget::class.java.name))
            onUpdate(context, appWidgetManager, ids)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
