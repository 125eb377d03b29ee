/*
 * Screen that offers two home-screen widgets and a help dialog about adding them. The companion's
 * actionStart opens it, and initView wires debounced clicks. The help icon opens a dialog with
 * only a confirm button. Each widget icon passes that widget's provider class and a matching name
 * to WidgetUtil.addWidget.
 */
package com.zenvonor.miaoqian.ui.app_widget

import extension.setDebounceClick
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.app_widget.BillInfoAppWidget
import com.zenvonor.miaoqian.app_widget.RecordAppWidget
import com.zenvonor.miaoqian.databinding.ActivityAppWidgetBinding
import com.zenvonor.miaoqian.ui.dialog.ConfirmDialog
import com.zenvonor.miaoqian.util.WidgetUtil

class AppWidgetActivity : BaseActivity<ActivityAppWidgetBinding>() {

    companion object {
        /**
         * Uses the caller's context as is and adds no intent flags.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AppWidgetActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityAppWidgetBinding {
        return ActivityAppWidgetBinding.inflate(layoutInflater)
    }

    private fun showTipDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setHideCancel(true)
        // The text says adding may not respond on some Android versions, and the widget then has
        // to be added by hand from the home screen.
        dialog.setContent("部分安卓版本可能添加无反应\n需手动到桌面进行小组件添加")
        dialog.build()
        dialog.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.ivQuery.setDebounceClick {
            showTipDialog()
        }

        binding.ivWidgetRecord.setDebounceClick {
            // The name string matches the provider class's simple name.
            WidgetUtil.addWidget(RecordAppWidget::class.java, "RecordAppWidget")
        }

        binding.ivWidgetBillInfo.setDebounceClick {
            WidgetUtil.addWidget(BillInfoAppWidget::class.java, "BillInfoAppWidget")
        }
    }
}
