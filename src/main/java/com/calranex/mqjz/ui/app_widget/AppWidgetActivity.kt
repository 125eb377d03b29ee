/*
 * Shows a screen of home-screen widget previews, one tile for each of four widget provider
 * classes, plus a help icon. Tapping a tile asks WidgetUtil.addWidget to add that provider. A
 * false result opens the same tip dialog the help icon shows. The tap is reported to ReportManager
 * with that tile's label whether adding succeeded or not. actionStart is the only entry point
 * shown, and it only starts the activity.
 */
package com.calranex.mqjz.ui.app_widget

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.app_widget.AccountAppWidget
import com.calranex.mqjz.app_widget.AddBillAppWidget
import com.calranex.mqjz.app_widget.BudgetAppWidget
import com.calranex.mqjz.app_widget.ExpenseIncomeAppWidget
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityAppWidgetBinding
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.WidgetUtil

class AppWidgetActivity : BaseActivity<ActivityAppWidgetBinding>() {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AppWidgetActivity::class.java))
        }
    }
    override fun getViewBinding() = ActivityAppWidgetBinding.inflate(layoutInflater)

    /**
     * Builds a new ConfirmDialog on each call, with the cancel button hidden so it only informs.
     * The content explains how to add a widget by hand from the home screen.
     */
    private fun showTipDialog() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.isHideCancel = true
        confirmDialog.content = "1.点击对应小组件即可添加到手机桌面。\n\n2.若点击后没反应，则需要在手机桌面手动添加。在手机桌面双指捏合或者长按空白处，选择添加小部件（或部件卡片、➕号、不同设备系统有差异）"
        confirmDialog.build()
        confirmDialog.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            ivQuery.setOnThrottleClickListener {
                showTipDialog()
            }

            // All four tiles follow the same pattern, differing only in the provider class and the
            // report label. The dialog appears only when addWidget returns false.
            ivAppWidgetAddBill.setOnThrottleClickListener {
                if (!WidgetUtil.addWidget(this@AppWidgetActivity, AddBillAppWidget::class.java)) {
                    showTipDialog()
                }
                // Reporting comes after the addWidget check, so a failed add is logged the same as
                // a successful one.
                ReportManager.onEventAddAppWidget("记一笔")
            }

            ivAppWidgetExpenseIncome.setOnThrottleClickListener {
                if (!WidgetUtil.addWidget(this@AppWidgetActivity, ExpenseIncomeAppWidget::class.java)) {
                    showTipDialog()
                }
                ReportManager.onEventAddAppWidget("本月收支")
            }

            ivAppWidgetBudget.setOnThrottleClickListener {
                if (!WidgetUtil.addWidget(this@AppWidgetActivity, BudgetAppWidget::class.java)) {
                    showTipDialog()
                }
                ReportManager.onEventAddAppWidget("本月预算")
            }

            ivAppWidgetAccount.setOnThrottleClickListener {
                if (!WidgetUtil.addWidget(this@AppWidgetActivity, AccountAppWidget::class.java)) {
                    showTipDialog()
                }
                ReportManager.onEventAddAppWidget("资产")
            }
        }
    }
}
