/*
 * Resolves the selected book's current period from its start day, totals that period's bills and
 * looks up the period's budget. It then hands the results to a block that runs on the main thread.
 * The class is a suspend lambda over a CoroutineScope, so a caller can launch it directly.
 * Everything before withContext runs on the caller's dispatcher.
 */
package com.calranex.mqjz.app_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the current period's expense, income and remaining budget, then binds them on the main thread
internal class ExpenseIncomeAppWidgetBroadcastReceiverUpdateExpenseIncomeAppWidgetClosure(
    private val views: RemoteViews,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The book may be absent, and its start day then goes to DateTimeUtil as null.
        val currentBook = BookRepository.loadById(SpManager.bookId)
        val now = System.currentTimeMillis()
        val startTime = DateTimeUtil.getMonthStartTime(now, currentBook?.startDay)
        val endTime = DateTimeUtil.getMonthEndTime(now, currentBook?.startDay)

        val (expense, income) =
            BillRepository.loadExpenseAndIncomeBetweenTimes(startTime, endTime, SpManager.bookId)
        val budgetId =
            CustomUtil.createBudgetId(SpManager.bookId, 0, startTime)
        // Carries the remaining budget into the main-thread block; it stays null when no budget id
        // is created or no budget row exists.
        val remain = AtomicReference<Double?>()
        if (budgetId != null) {
            val budgetInfo = budgetId.let { BudgetRepository.loadById(it) }
            remain.set(budgetInfo?.let {
                // The remaining value is the budget amount plus the expense amount, added exactly
                // as stored.
                budgetInfo.amount + expense.amount
            })
        }
        // The second argument is the block run on Dispatchers.Main, given the views, both totals
        // and the remaining-budget holder.
        withContext(
            Dispatchers.Main,
            ExpenseIncomeAppWidgetBroadcastReceiverUpdateExpenseIncomeAppWidgetClosure1x2(
                views, expense, income, context, remain, appWidgetManager, appWidgetId
            )
        )

    }
}
