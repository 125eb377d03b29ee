/*
 * Builds the account-balance home-screen widget with the amount hidden. Each redraw comes from
 * onUpdate or from an update broadcast caught in onReceive. It sets the showAccountAmount flag on
 * ExpenseIncomeAppWidgetBroadcastReceiver to false, draws the title as a bitmap through
 * AppWidgetUtil, and shows the currency unit followed by masked digits. Tapping the amount area
 * broadcasts SHOW_ACCOUNT to that receiver, and tapping the rest of the widget opens MainActivity
 * with from=account.
 */
package com.calranex.mqjz.app_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.calranex.mqjz.R
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.MainActivity

/**
 * 账户详情小组件
 */
class AccountAppWidget : AppWidgetProvider() {
    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Set to false in step with the hidden-amount icon and the masked text that this method
        // draws below.
        ExpenseIncomeAppWidgetBroadcastReceiver.showAccountAmount = false

        val views = RemoteViews(context.packageName, R.layout.app_widget_account)

        val showAccountIntent = Intent(context, ExpenseIncomeAppWidgetBroadcastReceiver::class.java)
        showAccountIntent.action = "SHOW_ACCOUNT"
        // Request code 16 is used for this broadcast and 17 for the activity intent below; both
        // PendingIntents are immutable.
        val showAccountPendingIntent = PendingIntent.getBroadcast(
            context, 16, showAccountIntent, PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(
            R.id.ll_surplus,
            showAccountPendingIntent
        )

        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("from", "account")
        val pendingIntent = PendingIntent.getActivity(context, 17, intent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.account_app_widget, pendingIntent)

        // 文字变成自定义字体
        AppWidgetUtil.setImageText(context, views, R.id.iv_surplus, "净资产", 16, R.color.text_1)
        views.setImageViewResource(R.id.iv_show_amount, R.drawable.ic_visibility_off_24)
        views.setTextViewText(R.id.tv_surplus, SpManager.amountUnit+"\u2005✱✱")

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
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
     * Replaces the base dispatch. Only the update action is handled: it looks up every instance of
     * this provider and redraws each one. Other widget broadcasts reach no callback here, so
     * onEnabled and onDisabled are not invoked from this path.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.appwidget.action.APPWIDGET_UPDATE") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, AccountAppWidget::class.java.name))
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
