/*
 * Handles the show-amount tap on the expense-income and account home-screen widgets. A
 * process-wide flag per widget records that its figures are revealed: the first tap sets it and
 * rebuilds every placed instance with real figures, and a tap while it is set calls the provider's
 * onUpdate, leaving the flag unchanged here. The account total loads on an IO coroutine and is
 * pushed to AppWidgetManager on the main thread.
 */
package com.calranex.mqjz.app_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Taps on the eye of the expense-income and account widgets: SHOW_EXPENSE_INCOME and SHOW_ACCOUNT
 * reveal the masked amounts; a tap while they show redraws the widget masked through its provider.
 */
class ExpenseIncomeAppWidgetBroadcastReceiver : BroadcastReceiver() {
    /**
     * In the companion, so they outlast the receiver instance, which is new for each broadcast;
     * process death resets them to false.
     */
    companion object {
        var showAmount = false
        var showAccountAmount = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        when (intent.action) {
            "SHOW_EXPENSE_INCOME" -> {
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, ExpenseIncomeAppWidget::class.java))
                // A fresh provider instance runs its update for the same ids.
                if (showAmount) return ExpenseIncomeAppWidget().onUpdate(context, appWidgetManager, ids)
                showAmount = true
                // All placed instances are revealed, not only the one tapped; with none placed,
                // ids is empty and nothing is done.
                ids.forEach { updateExpenseIncomeAppWidget(context, appWidgetManager, it) }
            }

            "SHOW_ACCOUNT" -> {
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, AccountAppWidget::class.java))
                if (showAccountAmount) return AccountAppWidget().onUpdate(context, appWidgetManager, ids)
                showAccountAmount = true
                ids.forEach { updateAccountAppWidget(context, appWidgetManager, it) }
            }
        }
    }

    /**
     * The whole widget is pushed again, so the taps and labels the provider set are set here too.
     */
    private fun createViews(context: Context, layoutId: Int, action: String, clickViewId: Int, requestCode: Int): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        // The eye tap sends the same action back here, so the next tap takes the branch that calls
        // the provider.
        val showIntent = Intent(context, ExpenseIncomeAppWidgetBroadcastReceiver::class.java).setAction(action)
        // A mutability flag is required when targeting Android 12 or later; the request code keeps
        // this PendingIntent apart from the widget's others.
        views.setOnClickPendingIntent(clickViewId, PendingIntent.getBroadcast(context, requestCode, showIntent, PendingIntent.FLAG_IMMUTABLE))
        views.setImageViewResource(R.id.iv_show_amount, R.drawable.ic_visibility_24)
        return views
    }

    private fun updateExpenseIncomeAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = createViews(context, R.layout.app_widget_expense_income, "SHOW_EXPENSE_INCOME", R.id.ll_expense, 12)
        val intent = Intent(context, MainActivity::class.java)
        // A tap elsewhere on the widget opens MainActivity.
        views.setOnClickPendingIntent(R.id.expense_income_app_widget, PendingIntent.getActivity(context, 15, intent, PendingIntent.FLAG_IMMUTABLE))
        AppWidgetUtil.setImageText(context, views, R.id.iv_budget, "剩余预算：", 12, R.color.text_2)
        AppWidgetUtil.setImageText(context, views, R.id.iv_out_label, "本月支出", 16, R.color.text_1)
        AppWidgetUtil.setImageText(context, views, R.id.iv_in_label, "本月收入", 16, R.color.text_1)
        // The figures are filled in and pushed by the launched block; this method returns at once,
        // and the scope is tied to nothing shown here, so the work runs past onReceive.
        CoroutineScope(Dispatchers.IO).launch(
            block = ExpenseIncomeAppWidgetBroadcastReceiverUpdateExpenseIncomeAppWidgetClosure(views, context, appWidgetManager, appWidgetId)
        )
    }

    private fun updateAccountAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = createViews(context, R.layout.app_widget_account, "SHOW_ACCOUNT", R.id.ll_surplus, 16)
        val intent = Intent(context, MainActivity::class.java).putExtra("from", "account")
        views.setOnClickPendingIntent(R.id.account_app_widget, PendingIntent.getActivity(context, 17, intent, PendingIntent.FLAG_IMMUTABLE))
        AppWidgetUtil.setImageText(context, views, R.id.iv_surplus, "净资产", 16, R.color.text_1)
        // Runs on IO; e.g. two included accounts with bill sums 500 and -120, plus an excluded one
        // at 1000, give 380.
        CoroutineScope(Dispatchers.IO).launch {
            // Net assets as the account page sums them: every account not excluded from assets
            val surplus = AccountRepository.load().filter { it.isExclude == 0 }
                .sumOf { BillRepository.loadSumByAccountId(it.id).amount }
            withContext(Dispatchers.Main) {
                views.setTextViewText(R.id.tv_surplus, surplus.toNumberPrice())
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }
}
