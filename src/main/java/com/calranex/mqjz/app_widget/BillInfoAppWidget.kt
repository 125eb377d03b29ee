/*
 * Builds a home-screen widget that shows the current month's expense, income and surplus for the
 * book selected in SpManager. An ACTION_APPWIDGET_UPDATE broadcast reaches onReceive, which
 * collects every placed instance of this provider and passes them to onUpdate, which calls
 * updateAppWidget once per id. Each call reads the month totals from BillRepository on an IO
 * coroutine, then switches to a Main coroutine to fill a new RemoteViews. The amounts go into
 * TextViews; the title, surplus and month labels are drawn into bitmaps with FontManager.yab.
 * Tapping the widget root opens SplashActivity.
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
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.splash.SplashActivity
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar

/**
 * Implementation of App Widget functionality.
 */
class BillInfoAppWidget : AppWidgetProvider() {

    /**
     * NAME is used in this class only as the log tag in onReceive.
     */
    companion object {

        const val NAME = "BillInfoAppWidget"

    }

    /**
     * Refreshes one widget instance by building and sending a whole new RemoteViews, so each call
     * replaces the full layout rather than changing parts of it.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        // A new scope is made on each call, so updating three widget ids runs three separate
        // queries for the same month.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val currentTimeMillis = System.currentTimeMillis()
            // Both bounds come from one timestamp, so the range cannot span a month change between
            // the two calls.
            val startMonth = DateTimeUtil.startOfMonth(currentTimeMillis)
            val endMonth = DateTimeUtil.endOfMonth(currentTimeMillis)
            // Totals are filtered by the book id read at the time the update runs, so the widget
            // shows whichever book is selected then.
            val (expenseSum, incomeSum) = BillRepository.loadExpenseAndIncomeBetweenTimes(
                startMonth, endMonth, SpManager.bookId
            )
            // Expense bills are stored negative, so the expense sum is turned positive here; a
            // type with no bills sums to 0.0 so an empty month shows zero.
            val expense = -expenseSum.amount
            val income = incomeSum.amount
            // The views are built and sent on the main thread; only the two totals computed above
            // carry over from the IO coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                val views = RemoteViews(context.packageName, R.layout.app_widget_bill_info)
                views.setTextViewText(R.id.tv_expense, CustomUtil.createIntegerDecimal(expense, 24f, 14f))
                views.setTextViewText(R.id.tv_income, CustomUtil.createIntegerDecimal(income, 24f, 14f))
                setTitle(context, views, "记账收支")
                // Surplus is income minus the now-positive expense; for example, income 5000 and
                // expense 1200 give 3800, and a month that spends more than it earns shows a
                // negative value.
                setSurplus(context, views, "结余: ${(income - expense).roundToDecimalPlaces(2)}")
                // Both labels use one month name, so they always match each other.
                val chineseMonth = getChineseMonth()
                setMonthLabel(context, views, R.id.iv_out_label, "${chineseMonth}支出")
                setMonthLabel(context, views, R.id.iv_in_label, "${chineseMonth}收入")

                val intent = Intent(context, SplashActivity::class.java)
                // Every widget id uses request code -1 and the same intent, so all instances share
                // one PendingIntent; FLAG_IMMUTABLE stops senders from altering the launch intent.
                val pendingIntent =
                    PendingIntent.getActivity(context, -1, intent, PendingIntent.FLAG_IMMUTABLE)
                views.setOnClickPendingIntent(R.id.bill_app_widget, pendingIntent)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Uses the device's current month to pick from a fixed list of twelve names; Calendar.MONTH
     * counts from zero, so October (9) picks the tenth entry.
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
     * RemoteViews cannot take a custom Typeface; text wider than the bitmap is scaled down to fit.
     */
    private fun setMonthLabel(
        context: Context,
        views: RemoteViews,
        viewId: Int,
        label: String
    ) {

        val bitmap = Bitmap.createBitmap(63.dpToPx(), 22.dpToPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, R.color.text_1)
        textPaint.typeface = FontManager.yab
        textPaint.textSize = 16.dpToPx().toFloat()
        val labelWidth = textPaint.measureText(label)
        // For example, at 2x density the bitmap is 126 px wide, so a label that measures 150 px
        // has its size cut from 32 px to 32*126/150 = 26.88 px; the baseline stays at 18 dp either
        // way.
        if (labelWidth > bitmap.width) {
            textPaint.textSize = textPaint.textSize * bitmap.width / labelWidth
        }
        canvas.drawText(label, 0f, 18.dpToPx().toFloat(), textPaint)
        views.setImageViewBitmap(viewId, bitmap)

    }

    private fun setSurplus(context: Context, views: RemoteViews, label: String) {

        // The text is right-aligned and drawn at x = width, so it ends at the bitmap's right edge.
        // Unlike setMonthLabel, nothing shrinks wide text here.
        val width = 150.dpToPx()
        val bitmap = Bitmap.createBitmap(width, 13.dpToPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, R.color.text_2)
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.typeface = FontManager.yab
        textPaint.textSize = 13.dpToPx().toFloat()
        canvas.drawText(label, width.toFloat(), 12.dpToPx().toFloat(), textPaint)
        views.setImageViewBitmap(R.id.iv_surplus, bitmap)

    }

    /**
     * The title is drawn at a fixed 17 dp with no width check, so the label has to fit inside 72
     * dp.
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
            // The "name" extra is read only for this log line; it logs as null when the sender did
            // not set it.
            Log.d(NAME, "onReceive ${intent.getStringExtra("name")}")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(
                context.packageName,
                BillInfoAppWidget::class.java.name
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
