/*
 * Asks home-screen widgets to refresh by sending an explicit ACTION_APPWIDGET_UPDATE broadcast,
 * one method per widget class. Each call reads AppManager.context and appkey, so AppManager.init
 * must have run first.
 */
package com.calranex.mqjz.manager

import android.appwidget.AppWidgetManager
import android.content.Intent

object AppWidgetInfoManager {
    /**
     * 更新日收支
     */
    fun updateExpenseIncomeAppWidget() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            // appkey serves as the package name, and with the class name it makes the broadcast
            // explicit, reaching only that widget's receiver.
            setClassName(AppManager.appkey, "com.calranex.mqjz.app_widget.ExpenseIncomeAppWidget")
            AppManager.context.sendBroadcast(this)
        }
    }

    /**
     * 更新预算
     */
    fun updateBudgetAppWidget() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            setClassName(AppManager.appkey, "com.calranex.mqjz.app_widget.BudgetAppWidget")
            AppManager.context.sendBroadcast(this)
        }
    }

    fun updateCountdownAppWidget() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            setClassName(AppManager.appkey, "com.calranex.mqjz.app_widget.CountdownAppWidget")
            AppManager.context.sendBroadcast(this)
        }
    }

    fun updateAccountAppWidget() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            setClassName(AppManager.appkey, "com.calranex.mqjz.app_widget.AccountAppWidget")
            AppManager.context.sendBroadcast(this)
        }
    }
}
