/*
 * Shows and edits the budget for one book and one month, chosen with a year-month picker. initView
 * copies the launch extras into the view model's timeZone and datetime flows, wires the picker and
 * the buttons, starts the collectors in watchData and then loads data. The picker, the dialogs and
 * the collectors all work through the shared vm flows, so the UI redraws from those flows rather
 * than from the code that changed them. Saving, copying and deleting are done by separate listener
 * and block objects that receive this activity.
 */
package com.calranex.mqjz.ui.budget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.databinding.ActivityBudgetManagerBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import java.util.Calendar
import kotlinx.coroutines.launch

class BudgetManagerActivity : BaseActivity<ActivityBudgetManagerBinding>() {
    /**
     * Created on first use; ViewModelProvider hands back the same instance after a configuration
     * change, so the chosen month and the loaded budget survive a rotation.
     */
    internal val vm by lazy { ViewModelProvider(this)[BudgetManagerViewModel::class.java] }

    override fun getViewBinding(): ActivityBudgetManagerBinding =
        ActivityBudgetManagerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars, and returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.budget_manager)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The extras are missing when the activity was started with the argument-less actionStart,
        // so timeZone falls back to 0 and datetime to the current time.
        vm.timeZone.value = intent.getIntExtra("timeZone", 0)
        vm.datetime.value = intent.getLongExtra("datetime", System.currentTimeMillis())
        // The picker reads vm.timeZone and vm.datetime here, so both must be assigned before this
        // call.
        initYearMonthPickerView()
        initDeleteButtonView()
        initCopyButtonView()
        initBudgetView()
        initMoreButtonView()
        // The collectors are started before loadData, so the first loaded values are drawn through
        // the same path as later changes.
        watchData()
        // Runs in its own coroutine, independent of loadData, and calls vm.loadData again itself
        // if it inserts a budget.
        checkBudgetInherit()
        loadData()
    }

    fun loadData() {
        vm.loadData()
    }

    // Copies last month's budget into the current month when inheriting is enabled and none is set yet
    private fun checkBudgetInherit() {
        lifecycleScope.launch {
            if (!SpManager.isBudgetInherit) {
                return@launch;
            }
            // The id comes from the device clock and not from vm.datetime, so inheriting always
            // targets the real current month, whatever month the picker shows.
            val id = CustomUtil.createBudgetId(
                SpManager.bookId,
                0,
                System.currentTimeMillis()
            )
            val budget = BudgetRepository.loadById(id!!)
            if (budget != null) {
                return@launch;
            }
            val calendar = Calendar.getInstance()
            // Calendar.add rolls the year back as needed, so in January this gives December of the
            // previous year.
            calendar.add(Calendar.MONTH, -1)
            val lastId = CustomUtil.createBudgetId(
                SpManager.bookId,
                0,
                calendar.timeInMillis
            )
            val lastBudget = BudgetRepository.loadById(lastId!!)
            if (lastBudget == null) {
                return@launch;
            }
            // The budget is copied only when the user confirms.
            val dialog = ConfirmDialog(this@BudgetManagerActivity)
            dialog.content = "是否复用上一个的预算"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}

                override fun onConfirm() {
                    lifecycleScope.launch {
                        // The new entry uses the current month's id with last month's amount, and
                        // vm.loadData() then shows it.
                        val budgetEntity = BudgetEntity(id, lastBudget.amount)
                        BudgetRepository.insert(budgetEntity)
                        vm.loadData()
                    }
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    private fun initYearMonthPickerView() {
        binding.datetimePicker.setTimeZone(vm.timeZone.value)
        binding.datetimePicker.setDatetime(vm.datetime.value)
        binding.datetimePicker.setListener(object : YearMonthPickerView.Listener {
            // Any month change updates both flows and reloads, which also redraws the views
            // through the collectors in watchData.
            override fun onChange(timeZone: Int, datetime: Long) {
                vm.timeZone.value = timeZone
                vm.datetime.value = datetime
                vm.loadData()
            }

            override fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long) {
                // do nothing
            }

        })
    }

    private fun initBudgetView() {
        binding.llBudget.setOnThrottleClickListener {
            showSetBudgetDialog()
        }
    }

    private fun showSetBudgetDialog() {
        val dialog = InputDialog(this)
        // Limits the entry to 8 characters, decimal point included.
        dialog.maxLength = 8
        dialog.title = "设置预算"
        // With no budget loaded the field starts empty.
        vm.budget.value?.let {
            // An existing budget pre-fills the field, formatted through roundToDecimalPlaces().
            dialog.setValue(it.amount.roundToDecimalPlaces())
        }
        dialog.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Keeps the dialog open after confirming; the listener is passed the dialog itself so it
        // can decide when to close it.
        dialog.isAutoClose = false
        dialog.setListener(BudgetManagerActivityShowSetBudgetDialogDialogClosure1x2(dialog, this))
        dialog.build()
        dialog.show()
    }

    private fun initCopyButtonView() {
        binding.btCopy.setOnThrottleClickListener {
            // Each accepted click starts a new coroutine running the copy block.
            lifecycleScope.launch(block = BudgetManagerActivityInitCopyButtonViewClosure1x1(this@BudgetManagerActivity))
        }
    }
    private fun initDeleteButtonView() {
        binding.btDelete.setOnThrottleClickListener {
            // Shows a tip instead of a confirm dialog when there is nothing to delete.
            if (vm.budget.value == null) {
                Tips.show("还没有设置预算哦")
                return@setOnThrottleClickListener
            }
            val dialog = ConfirmDialog(this)
            dialog.content = "是否删除该预算?"
            dialog.build()
            dialog.setListener(BudgetManagerActivityInitDeleteButtonViewDialogClosure1x1x1(this))
            dialog.show()
        }
    }

    private fun initMoreButtonView() {
        binding.btMore.setOnThrottleClickListener {
            BudgetSettingActivity.actionStart(this)
        }
    }

    /**
     * Each flow is collected in its own coroutine, because collect suspends for as long as the
     * flow lives; lifecycleScope cancels all five when the activity is destroyed.
     */
    fun watchData() {
        lifecycleScope.launch {
            vm.budget.collect(BudgetManagerActivityWatchDataClosure1x1(this@BudgetManagerActivity))
        }
        lifecycleScope.launch {
            vm.expense.collect(BudgetManagerActivityWatchDataClosure2x1(this@BudgetManagerActivity))
        }
        lifecycleScope.launch {
            vm.isShowCopy.collect(BudgetManagerActivityWatchDataClosure3x1(this@BudgetManagerActivity))
        }
        lifecycleScope.launch {
            vm.datetime.collect(BudgetManagerActivityWatchDataClosure4x1(this@BudgetManagerActivity))
        }
        lifecycleScope.launch {
            vm.leftBudgetAmount.collect(BudgetAmountCollector(this@BudgetManagerActivity))
        }
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, BudgetManagerActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Opens the screen on a given month; the two values reach the picker and the view model
         * through initView.
         */
        fun actionStart(context: Context, timeZone: Int, datetime: Long) {
            val intent = Intent(context, BudgetManagerActivity::class.java)
            intent.putExtra("timeZone", timeZone)
            intent.putExtra("datetime", datetime)
            context.startActivity(intent)
        }
    }
}
