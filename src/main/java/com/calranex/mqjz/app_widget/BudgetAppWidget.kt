/*
 * Shows the selected book's budget for the current budget period in a home-screen widget: the
 * amount left or overspent, the daily average left, and the budget set. onReceive turns an update
 * broadcast into onUpdate for every placed instance of this provider, and onUpdate calls
 * updateAppWidget once per id. updateAppWidget builds the RemoteViews and a tap target for
 * MainActivity. It then loads the start day, budget and bill totals on a Default-dispatcher
 * coroutine and switches to Main to fill the views and push them through AppWidgetManager. The
 * labels are drawn as bitmaps by setImageText so they use the FontManager typeface.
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
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.toNumberPrice

import java.util.Calendar

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BudgetAppWidget : AppWidgetProvider() {
    /**
     * Indexes the 0-based Calendar.MONTH into the month names, using the current time when
     * timestamp is null; a March timestamp gives MONTH 2, month 3, index 2.
     */
    private fun getChineseMonth(timestamp: Long?): String {
        val calendar = Calendar.getInstance().apply {
            timestamp?.let { setTimeInMillis(it) }
        }
        val month = calendar[Calendar.MONTH] + 1
        return arrayOf(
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
        )[month - 1]
    }

    fun setImageText(
        context: Context,
        remoteViews: RemoteViews,
        viewId: Int,
        text: String,
        textSize: Int,
        color: Int
    ) {
        // The size is one textSize square per character by 1.5 textSize tall, converted from dp;
        // "剩余预算" at 16 gives 64 by 24 dp.
        val bitmap = Bitmap.createBitmap(
            (text.length * textSize).dpToPx(),
            (textSize * 1.5).toInt().dpToPx(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.typeface = FontManager.yab
        paint.textSize = textSize.dpToPx().toFloat()
        paint.color = ContextCompat.getColor(context, color)
        // The baseline sits at textSize, which leaves the lower half-size strip below it for
        // descenders, and x 0 aligns the text left.
        canvas.drawText(text, 0F, textSize.dpToPx().toFloat(), paint)
        remoteViews.setImageViewBitmap(viewId, bitmap)
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        val views = RemoteViews(context.packageName, R.layout.app_widget_budget)

        // 监听小部件点击事件，跳转到主页
        val mainPendingIntent = PendingIntent.getActivity(
            context, 11, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // Request code 11 and FLAG_IMMUTABLE give every instance the same intent for a tap
        // anywhere on the widget root.
        views.setOnClickPendingIntent(R.id.budget_app_widget, mainPendingIntent)

        // The views captured here reach the widget only when the Main block at the end calls
        // updateAppWidget.
        CoroutineScope(Dispatchers.Default).launch {
            val currentTime = System.currentTimeMillis()

            // All four values start at 0, so when no budget id or stored budget exists, the widget
            // shows 0 left, a 0 daily average and "未设置".
            var budgetAmount = 0.0
            var expenseAmount = 0.0
            var restBudget = 0.0
            var averageBudget = 0.0

            // Falls back to start day 1 when the book cannot be loaded.
            val startDay = BookRepository.loadById(SpManager.bookId)?.startDay ?: 1
            val currentMonthStartTime = DateTimeUtil.getMonthStartTime(currentTime, startDay)
            CustomUtil.createBudgetId(
                bookId = SpManager.bookId,
                timeZone = 0,
                datetime = currentMonthStartTime
            )?.let { budgetId ->
                BudgetRepository.loadById(budgetId)?.run {
                    budgetAmount = amount
                    val startTime = DateTimeUtil.getMonthStartTime(currentMonthStartTime, startDay)
                    val endTime = DateTimeUtil.getMonthEndTime(currentMonthStartTime, startDay)

                    // Only the first element of the returned pair is used, as the expense total.
                    // It is added to the budget, so the remainder shrinks only when this amount is
                    // negative.
                    expenseAmount =
                        BillRepository.loadExpenseAndIncomeBetweenTimes(
                            startTime,
                            endTime,
                            SpManager.bookId
                        ).first.amount
                    restBudget = budgetAmount + expenseAmount
                    if (restBudget > 0) {
                        val maxDay =
                            Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
                        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        // The budget period ends on the book's start day
                        val maxDaysOfMonth = if (today >= startDay) {
                            maxDay + startDay
                        } else {
                            startDay
                        }
                        val leftDaysOfMonth = maxDaysOfMonth - today
                        // This runs only while budget remains, so an overspent or exhausted budget
                        // keeps the daily average at 0.
                        averageBudget = restBudget / leftDaysOfMonth
                    }
                }
            }

            // 在主线程中更新 UI
            withContext(Dispatchers.Main) {
                // A remainder of exactly 0 still counts as not overspent.
                if (restBudget >= 0) {
                    setImageText(
                        context,
                        views,
                        R.id.iv_left_budget,
                        "剩余预算",
                        16,
                        R.color.text_1
                    )
                    views.setTextViewText(R.id.tv_left_budget, restBudget.toNumberPrice())
                    views.setTextColor(
                        R.id.tv_left_budget,
                        ContextCompat.getColor(context, R.color.blue)
                    )
                } else {
                    setImageText(
                        context,
                        views,
                        R.id.iv_left_budget,
                        "已超支",
                        16,
                        R.color.text_1
                    )
                    // The overspend is shown as a positive amount, with the red color and the
                    // "已超支" label marking it.
                    views.setTextViewText(R.id.tv_left_budget, abs(restBudget).toNumberPrice())
                    views.setTextColor(
                        R.id.tv_left_budget,
                        ContextCompat.getColor(context, R.color.red)
                    )
                }
                setImageText(
                    context,
                    views,
                    R.id.iv_left_day_budget,
                    "剩余日均", 12, R.color.text_2
                )
                views.setTextViewText(R.id.tv_left_day_budget, averageBudget.toNumberPrice())

                setImageText(context, views, R.id.iv_budget, "本月预算", 12, R.color.text_2)
                // A budget of 0 or less is shown as not set.
                if (budgetAmount > 0) {
                    views.setTextViewText(R.id.tv_budget, budgetAmount.toNumberPrice())
                } else {
                    views.setTextViewText(R.id.tv_budget, "未设置")
                }

                // All setters above must run before this call, because it sends the views as they
                // stand.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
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

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Because super.onReceive is not called, only update broadcasts are handled here, and
        // other widget broadcasts never reach callbacks such as onEnabled or onDisabled.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val mgr = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context.packageName, BudgetAppWidget::class.java.name)
            // The ids are looked up again for every instance of this provider instead of being
            // read from the intent extras.
            mgr.getAppWidgetIds(cn).also {
                onUpdate(context, mgr, it)
            }
        }
    }
}
