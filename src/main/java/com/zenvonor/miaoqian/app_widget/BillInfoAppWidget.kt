package com.zenvonor.miaoqian.app_widget

import common.AmountSplitter
import common.DensityUtil
import dates.DateFormatter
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
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.manager.FontManager
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.repository.BillRepository
import com.zenvonor.miaoqian.ui.splash.SplashActivity
import com.zenvonor.miaoqian.util.CustomUtil
import java.util.Calendar

/**
 * Implementation of App Widget functionality.
 */
class BillInfoAppWidget : AppWidgetProvider() {

    companion object {

        const val NAME = "BillInfoAppWidget"

    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        // Each call builds its own IO scope, so the query runs off the main thread and is not
        // cancelled when the provider returns; several widget ids each start a separate load.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val currentTimeMillis = System.currentTimeMillis()
            val startMonth = DateFormatter.startOfMonth(currentTimeMillis)
            val endMonth = DateFormatter.endOfMonth(currentTimeMillis)
            val sumBetweenTimes = BillRepository.loadSumBetweenTimes(
                startMonth, endMonth, SpManager.bookId
            )
            // The sums list holds one entry per type; type 0 is read as expense and type 1 as
            // income, and a missing type falls back to 0.0 so an empty month shows zero.
            val expense =
                sumBetweenTimes.find { it.type == 0 }?.amount ?: 0.0
            val income =
                sumBetweenTimes.find { it.type == 1 }?.amount ?: 0.0
            // RemoteViews are built and pushed from a Main scope only after both sums are known,
            // so the widget is never drawn with partial totals.
            CoroutineScope(Dispatchers.Main).launch {
                val views = RemoteViews(context.packageName, AppResources.layout.app_widget_bill_info)
                views.setTextViewText(AppResources.id.tv_expense, CustomUtil.createIntegerDecimal(expense, 24f, 14f))
                views.setTextViewText(AppResources.id.tv_income, CustomUtil.createIntegerDecimal(income, 24f, 14f))
                setTitle(context, views, "记账收支")
                // Surplus is income minus expense and may be negative, e.g. income 100.0 and
                // expense 250.5 give -150.5, formatted to two decimals.
                setSurplus(context, views, "结余: ${AmountSplitter.format(income - expense, 2)}")
                val chineseMonth = getChineseMonth()
                setMonthLabel(context, views, AppResources.id.iv_out_label, "${chineseMonth}支出")
                setMonthLabel(context, views, AppResources.id.iv_in_label, "${chineseMonth}收入")

                val intent = Intent(context, SplashActivity::class.java)
                val pendingIntent =
                    PendingIntent.getActivity(context, -1, intent, PendingIntent.FLAG_IMMUTABLE)
                views.setOnClickPendingIntent(AppResources.id.bill_app_widget, pendingIntent)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Calendar.MONTH is zero-based (0 = January), so it indexes the twelve labels directly with no
     * offset.
     */
    internal fun getChineseMonth(): String {

        val instance = Calendar.getInstance()
        val month = instance.get(Calendar.MONTH)
        val chineseMonthLabel = arrayOf(
            "一月",
            "二月",
            "三月",
            "四月",
            "五月",
            "六月",
            "七月",
            "八月",
            "九月",
            "十月",
            "十一月",
            "十二月"
        )[month]
        return chineseMonthLabel

    }

    /**
     * Text is drawn into a 63x22 dp bitmap with the app font, because a TextView inside
     * RemoteViews cannot take a custom Typeface; text wider than the bitmap is clipped.
     */
    private fun setMonthLabel(
        context: Context,
        views: RemoteViews,
        viewId: Int,
        label: String
    ) {

        val bitmap = Bitmap.createBitmap(DensityUtil.dpToPx(63), DensityUtil.dpToPx(22), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, AppResources.color.text_1)
        textPaint.typeface = FontManager.yab
        textPaint.textSize = DensityUtil.dpToPx(16).toFloat()
        // The baseline sits at 18 dp, leaving room below the 16 dp text for descenders inside the
        // 22 dp height.
        canvas.drawText(label, 0f, DensityUtil.dpToPx(18).toFloat(), textPaint)
        views.setImageViewBitmap(viewId, bitmap)

    }

    private fun setSurplus(context: Context, views: RemoteViews, label: String) {

        val width = DensityUtil.dpToPx(150)
        val bitmap = Bitmap.createBitmap(width, DensityUtil.dpToPx(13), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, AppResources.color.text_2)
        // Right alignment with x set to the full 150 dp width keeps the label flush to the right
        // edge whatever its length.
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.typeface = FontManager.yab
        textPaint.textSize = DensityUtil.dpToPx(13).toFloat()
        canvas.drawText(label, width.toFloat(), DensityUtil.dpToPx(12).toFloat(), textPaint)
        views.setImageViewBitmap(AppResources.id.iv_surplus, bitmap)

    }

    private fun setTitle(context: Context, views: RemoteViews, label: String) {

        val bitmap = Bitmap.createBitmap(DensityUtil.dpToPx(72), DensityUtil.dpToPx(25), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, AppResources.color.text_1)
        textPaint.typeface = FontManager.yab
        textPaint.textSize = DensityUtil.dpToPx(17).toFloat()
        canvas.drawText(label, 0f, DensityUtil.dpToPx(20).toFloat(), textPaint)
        views.setImageViewBitmap(AppResources.id.iv_title, bitmap)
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
     * Only ACTION_APPWIDGET_UPDATE is handled, and super is not called, so other widget broadcasts
     * (enabled, disabled, deleted) never reach the empty callbacks below.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            Log.d(NAME, "onReceive ${intent.getStringExtra("name")}")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(
                context.packageName,
                BillInfoAppWidget::class.java.name
            )
            // Ids are looked up again for this provider class so that a bare update broadcast
            // without ids still refreshes every placed instance.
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
