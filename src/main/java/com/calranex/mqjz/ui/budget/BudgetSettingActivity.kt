/*
 * Screen with a single switch for the budget inherit setting, kept in SpManager. The switch starts
 * from the stored value and writes each change back straight away, with no save step. The root
 * view is padded by the system bar insets so content clears the status and navigation bars.
 */
package com.calranex.mqjz.ui.budget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityBudgetSettingBinding
import com.calranex.mqjz.manager.SpManager

class BudgetSettingActivity : BaseActivity<ActivityBudgetSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.swBudgetInherit.isChecked = SpManager.isBudgetInherit
        // Persists on every toggle, so leaving the screen keeps the last position.
        binding.swBudgetInherit.setOnCheckedChangeListener { _, isChecked ->
            SpManager.isBudgetInherit = isChecked

        }
    }


    override fun getViewBinding(): ActivityBudgetSettingBinding {
        return ActivityBudgetSettingBinding.inflate(layoutInflater)
    }


    companion object{
        /**
         * Only starts the screen; it passes no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, BudgetSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain a view with id budget_setting, otherwise findViewById returns
        // null here.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.budget_setting)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // Returned unconsumed, so child views still receive the insets.
            return@setOnApplyWindowInsetsListener insets
        }

    }
}
