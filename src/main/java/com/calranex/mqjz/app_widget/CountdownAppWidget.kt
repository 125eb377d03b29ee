/*
 * Fills a home-screen widget with one countdown event. Tapping the widget opens CountdownActivity,
 * and the event's title, day count and date are loaded off the main thread and then pushed to the
 * widget. Update broadcasts go through onReceive, which looks up every instance of this provider
 * and passes them to onUpdate, which refreshes each one by id through updateAppWidget.
 */
package com.calranex.mqjz.app_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.ui.countdown.CountdownActivity
import com.calranex.mqjz.util.LunarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.roundToLong

class CountdownAppWidget : AppWidgetProvider() {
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
     * Only the update action is handled, and super.onReceive is not called, so other widget
     * broadcasts reach none of the overrides above. The ids carried by the intent are not read;
     * every placed instance of this provider is refreshed.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context.packageName, CountdownAppWidget::class.java.name)
                val ids = appWidgetManager.getAppWidgetIds(componentName)
                onUpdate(context, appWidgetManager, ids)
            }
        }
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.app_widget_countdown)
        val intent = Intent(context, CountdownActivity::class.java)
        // FLAG_IMMUTABLE means the launching side cannot alter this activity intent; request code
        // 20 is fixed.
        val pendingIntent =
            PendingIntent.getActivity(context, 20, intent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.countdown_app_widget, pendingIntent)
        // The repository read runs on the IO dispatcher, and the views are filled and pushed on
        // Main after it returns, so the click handler set above goes out in that same update.
        CoroutineScope(Dispatchers.IO).launch {
            val events = CountdownRepository.getEventList()
            // Shows the first event of the pair's first list, or of the second list if the first
            // is empty; it is null when both lists are empty.
            val event = (events.first + events.second).firstOrNull()
            withContext(Dispatchers.Main) {
                var desc = "还有"
                val time: String
                val title: String
                val date: String
                if (event != null) {
                    // Converts milliseconds into whole days. The span is rounded to the nearest
                    // day, so an hour gained or lost at a clock change does not alter the count.
                    val d = ((DateTimeUtil.startOfDay(event.date) - DateTimeUtil.todayStart()).toDouble() / (24 * 60 * 60 * 1000)).roundToLong()
                    // Example: an event two days ago gives d = -2, so the widget reads 已经 and 2;
                    // an event today gives 0 and stays in the 还有 branch.
                    if (d >= 0) {
                        desc = "还有"
                        time = d.toString()
                    } else {
                        desc = "已经"
                        time = abs(d).toString()
                    }
                    title = event.title
                    // Lunar events use LunarUtil's string and others use yyyy-MM-dd; in both cases
                    // the weekday from dayOfWeek is appended after 周.
                    val s = if (event.isLunar) LunarUtil.getLunarString(event.date) else
                        DateTimeUtil.formatDate(
                            event.date, "yyyy-MM-dd"
                        )
                    date = "$s ${"周"}${
                        DateTimeUtil.weekdayName(
                            DateTimeUtil.dayOfWeek(event.date)
                        )
                    }"
                } else {
                    // With no event, placeholder text fills every field and desc keeps its initial
                    // 还有.
                    time = "**"
                    title = "**"
                    date = "****"
                }
                views.setTextViewText(R.id.tv_countdown, time)
                views.setTextViewText(R.id.tv_title, title)
                views.setTextViewText(R.id.tv_date, date)
                views.setTextViewText(R.id.tv_describe, desc)
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }
}
