/*
 * Drives a monthly expense and income widget that refreshes into a masked state: amounts show the
 * unit followed by asterisks, the visibility icon shows off, and
 * ExpenseIncomeAppWidgetBroadcastReceiver.showAmount is reset to false. Tapping the expense area
 * sends SHOW_EXPENSE_INCOME to that receiver, and tapping the widget itself opens MainActivity.
 * Update broadcasts pass through onReceive, which collects every instance of this provider and
 * refreshes each by id. The month labels are rendered as bitmaps in FontManager.yab.
 */
package com.calranex.mqjz.app_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.MainActivity
import java.util.Calendar

class ExpenseIncomeAppWidget : AppWidgetProvider() {
    override fun onEnabled(context: Context) {

    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDisabled(context: Context) {

    }

    /**
     * Handles only the update action and does not call super.onReceive. It refreshes all placed
     * instances rather than only the ids in the intent.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context.packageName, ExpenseIncomeAppWidget::class.java.name)
                val ids = appWidgetManager.getAppWidgetIds(componentName)
                onUpdate(context, appWidgetManager, ids)
            }
        }
    }

    /**
     * Example: in March Calendar.MONTH is 2, so month becomes 3 and index 2 returns 三月.
     */
    private fun getChineseMonth(): String {
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 从0开始，所以需要加1

        val chineseMonth = arrayOf("一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月")
        return chineseMonth[month - 1] // 减1是因为数组从0开始
    }

    private fun setMonthLabel(context: Context, views: RemoteViews, viewId: Int, label: String) {
        // The label is drawn into a bitmap so the custom typeface can be used, since a RemoteViews
        // TextView cannot take a Typeface. The bitmap is 63×22 in units converted by dpToPx(), and
        // longer text is clipped.
        val bitmap = Bitmap.createBitmap(63.dpToPx(), 22.dpToPx(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.text_1)
            typeface = FontManager.yab
            textSize = 16.dpToPx().toFloat()
        }
        // The text starts at x = 0 with its baseline 18 units down in the 22-unit-high bitmap,
        // which leaves 4 units below the baseline for the 16-unit font.
        canvas.drawText(label, 0f, 18.dpToPx().toFloat(), paint)
        views.setImageViewBitmap(viewId, bitmap)
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Every refresh resets the shared flag so that it matches the masked values drawn below.
        ExpenseIncomeAppWidgetBroadcastReceiver.showAmount = false

        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.app_widget_expense_income)

        val updateIntent = Intent(context, ExpenseIncomeAppWidgetBroadcastReceiver::class.java)
        updateIntent.action = "SHOW_EXPENSE_INCOME"
        // Request code 12 targets the receiver with a fixed action, so a tap on ll_expense is
        // delivered as a SHOW_EXPENSE_INCOME broadcast.
        val updatePendingIntent = PendingIntent.getBroadcast(context, 12, updateIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.ll_expense, updatePendingIntent)

        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(context, 15, intent, PendingIntent.FLAG_IMMUTABLE)
        // A tap on the widget's root view opens MainActivity through a PendingIntent with request
        // code 15.
        views.setOnClickPendingIntent(R.id.expense_income_app_widget, pendingIntent)

        AppWidgetUtil.setImageText(context, views, R.id.iv_budget, "剩余预算：", 12, R.color.text_2)
        setMonthLabel(context, views, R.id.iv_out_label, "本月支出")
        setMonthLabel(context, views, R.id.iv_in_label, "本月收入")

        views.setImageViewResource(R.id.iv_show_amount, R.drawable.ic_visibility_off_24)
        views.setTextViewText(
            R.id.tv_expense,
            "${SpManager.amountUnit}\u2005✱✱✱✱"
        )
        views.setTextViewText(
            R.id.tv_income,
            "${SpManager.amountUnit}\u2005✱✱✱✱"
        )
        // Text colors are set explicitly on each refresh: text_1 for income and text_2 for the
        // budget.
        views.setTextColor(R.id.tv_income, ContextCompat.getColor(context, R.color.text_1))
        views.setTextViewText(
            R.id.tv_budget,
            "${SpManager.amountUnit}\u2005✱✱"
        )
        views.setTextColor(R.id.tv_budget, ContextCompat.getColor(context, R.color.text_2))
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
