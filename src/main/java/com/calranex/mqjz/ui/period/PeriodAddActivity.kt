/*
 * Collects the fields of a recurring bookkeeping entry through pickers and input dialogs, keeps
 * each picked value in a view model, and saves the entry once every required field is set.
 * initView wires the click handlers first, then launches one coroutine per view-model flow so that
 * each value is drawn on the form by its closure object, and finally calls loadList. Dialog
 * results come back through listener closure objects that are given this activity and, for some,
 * the dialog itself. Before saving, the add button weighs vm.size and the stored
 * SpManager.availablePeriodCount against a role check.
 */
package com.calranex.mqjz.ui.period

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
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityPeriodAddBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.PeriodEndTypeDialog
import com.calranex.mqjz.ui.dialog.PeriodRepeatTypeDialog
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import kotlinx.coroutines.launch

class PeriodAddActivity : BaseActivity<ActivityPeriodAddBinding>() {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance outlives configuration changes.
     */
    val vm by lazy {
        ViewModelProvider(this)[PeriodAddViewModel::class.java]
    }

    override fun getViewBinding() = ActivityPeriodAddBinding.inflate(layoutInflater)

    private fun initAllView() {
        binding.btAdd.setOnThrottleClickListener {
            // A free period slot is used while available; otherwise the user role decides
            if (vm.size > 0 || SpManager.availablePeriodCount <= 0) {
                // onSave runs on this path only when doRoleAction returns true; otherwise nothing
                // is saved.
                if (UserManager.doRoleAction(this, "周期记账")) {
                    onSave()
                }
            } else {
                onSave()
            }
        }

        binding.formCategory.setOnThrottleClickListener {
            val dialog = CategoryOptionDialog(this)
            // Only the category dialog sets switchable, and it passes the dialog to its closure
            // along with this activity.
            dialog.setListener(PeriodAddActivityInitAllViewDialogClosure2x1x1(this, dialog))
            dialog.switchable = true
            dialog.build()
            dialog.show()
        }
        binding.formBook.setOnThrottleClickListener {
            val dialog = BookOptionDialog(this)
            dialog.setListener(PeriodAddActivityInitAllViewDialogClosure3x1x1(this))
            dialog.build()
            dialog.show()
        }
        binding.formAccount.setOnThrottleClickListener {
            val dialog = AccountOptionDialog(this)
            dialog.setListener(PeriodAddActivityInitAllViewDialogClosure4x1x1(this))
            dialog.build()
            dialog.show()
        }
        binding.formAmount.setOnThrottleClickListener {
            val dialog = InputDialog(this)
            // The eight-character limit counts every typed character, the decimal point included.
            dialog.maxLength = 8
            dialog.title = "账单金额"
            // The current amount is pre-filled through roundToDecimalPlaces. When no amount is set, the
            // field starts empty.
            vm.amount.value?.let { dialog.setValue(it.roundToDecimalPlaces()) }
            dialog.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Unlike the remark dialog, this one turns off isAutoClose and hands itself to its
            // closure, so the dialog does not close on its own after input.
            dialog.isAutoClose = false
            dialog.setListener(PeriodAddActivityInitAllViewDialogClosure5x1x2(this, dialog))
            dialog.build()
            dialog.show()
        }
        binding.formRemark.setOnThrottleClickListener {
            val dialog = InputDialog(this)
            dialog.title = "备注"
            dialog.setValue(vm.remark.value)
            // The remark dialog cannot be cancelled, so it stays up until its own buttons close
            // it.
            dialog.setCancelable(false)
            dialog.hint = "请输入备注"
            dialog.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            dialog.setListener(PeriodAddActivityInitAllViewDialogClosure6x1x1(dialog, this))
            dialog.build()
            dialog.show()
        }
        binding.formRepeat.setOnThrottleClickListener {
            val dialog = PeriodRepeatTypeDialog.newInstance()
            dialog.setListener(PeriodAddActivityInitAllViewClosure7x1(dialog, this))
            dialog.show(supportFragmentManager, "重复周期")
        }
        binding.formStart.setOnThrottleClickListener {
            val dialog = DatetimePickerDialog(this)
            dialog.isHideTimeButton = true
            // With no start time chosen yet, the picker opens on the current moment.
            dialog.setStartTime(vm.startTime.value ?: System.currentTimeMillis())
            dialog.setListener(PeriodAddActivityInitAllViewDialogClosure8x1x1(this, dialog))
            dialog.build()
            dialog.show()
        }
        binding.formEnd.setOnThrottleClickListener {
            val dialog = PeriodEndTypeDialog.newInstance()
            dialog.setListener(PeriodAddActivityInitAllViewClosure9x1(this, dialog))
            dialog.show(supportFragmentManager, "结束方式")
        }
    }

    private fun loadData() {
        // Called last in initView, after the collectors in watchData have been launched.
        vm.loadList()
    }

    /**
     * Save, finish and the counter decrement run in that order inside one coroutine, and the
     * decrement happens on every successful save, whichever branch the add button took. Example:
     * count 1 and vm.size 0 takes the free path, and the count drops to 0, so the next add goes
     * through doRoleAction. Because the button tests for a count of zero or less, a count that
     * falls below zero also goes through that check.
     */
    private fun onSave() {
        if (validate()) {
            lifecycleScope.launch {
                vm.save()
                finish()
                SpManager.availablePeriodCount--
            }
        }
    }

    /**
     * Fields are checked in form order. Only the first missing one is shaken before returning
     * false. The remark is never required.
     */
    private fun validate(): Boolean {
        if (vm.category.value == null) {
            AnimationUtil.shake(binding.formCategory)
            return false
        }
        if (vm.book.value == null) {
            AnimationUtil.shake(binding.formBook)
            return false
        }
        if (vm.account.value == null) {
            AnimationUtil.shake(binding.formAccount)
            return false
        }
        if (vm.amount.value == null) {
            AnimationUtil.shake(binding.formAmount)
            return false
        }
        if (vm.repeatValue.value == null) {
            AnimationUtil.shake(binding.formRepeat)
            return false
        }
        if (vm.startTime.value == null) {
            AnimationUtil.shake(binding.formStart)
            return false
        }
        if (vm.endValue.value == null) {
            AnimationUtil.shake(binding.formEnd)
            return false
        }
        return true
    }

    /**
     * The order matters: click handlers first, then the flow collectors, then the data load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAllView()
        watchData()
        loadData()
    }

    private fun watchData() {
        // collect suspends for as long as its flow keeps emitting, so each flow gets its own
        // launch and does not block the ones after it. lifecycleScope cancels all of these when
        // the activity is destroyed.
        lifecycleScope.launch {
            vm.billType.collect(PeriodAddActivityWatchDataClosure1x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.category.collect(PeriodAddActivityWatchDataClosure2x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.book.collect(PeriodAddActivityWatchDataClosure3x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.account.collect(PeriodAddActivityWatchDataClosure4x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.amount.collect(PeriodAddActivityWatchDataClosure5x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.remark.collect(PeriodAddActivityWatchDataClosure6x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.repeatValue.collect(PeriodAddActivityWatchDataClosure7x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.startTime.collect(PeriodAddActivityWatchDataClosure8x1(this@PeriodAddActivity))
        }
        lifecycleScope.launch {
            vm.endValue.collect(PeriodAddActivityWatchDataClosure9x1(this@PeriodAddActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system-bar insets so the content is not drawn under the status
        // or navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.period_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras, so the form always opens
         * as a new, empty entry.
         */
        fun actionStart(context: Context) {
            Intent(context, PeriodAddActivity::class.java)
                .run {
                    context.startActivity(this)
                }
        }
    }
}
