/*
 * Implements a suspend function over CoroutineScope that writes one widget's expense, income and
 * remaining-budget texts into a RemoteViews and hands it to AppWidgetManager. Every input is
 * captured at construction except the budget, which is read from the AtomicReference only when
 * invoke runs, so it reflects whatever was stored there by then.
 */
package com.calranex.mqjz.app_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillTypeSumEntity
import com.calranex.mqjz.util.toNumberPrice
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

// Binds the loaded month's amounts on the main thread and pushes the widget
internal class ExpenseIncomeAppWidgetBroadcastReceiverUpdateExpenseIncomeAppWidgetClosure1x2(
    private val views: RemoteViews,
    private val expense: BillTypeSumEntity,
    private val income: BillTypeSumEntity,
    private val context: Context,
    private val remain: AtomicReference<Double?>,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Expense bills are stored negative; the widget shows the spent amount without its sign.
        views.setTextViewText(R.id.tv_expense, abs(expense.amount).toNumberPrice())
        views.setTextViewText(R.id.tv_income, income.amount.toNumberPrice())
        // Read once so the text and the colour use the same value; null shows 未设置 and, taken as
        // 0.0, keeps the text_2 colour, while -12.5 turns red.
        val remainAmount = remain.get()
        views.setTextViewText(R.id.tv_budget, if (remainAmount == null) "未设置" else remainAmount.toNumberPrice())
        // An overspent budget shows in red.
        views.setTextColor(R.id.tv_budget, ContextCompat.getColor(context, if ((remainAmount ?: 0.0) < 0) R.color.red else R.color.text_2))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
