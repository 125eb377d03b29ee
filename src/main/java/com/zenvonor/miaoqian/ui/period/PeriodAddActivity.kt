/*
 * Runs the form screen for adding a recurring bill entry. Each form row opens its own picker or
 * input dialog and hands that dialog a listener object built from this activity. watchData keeps
 * one collector running per view-model flow, and each collector gets its own handler object. The
 * add button checks that every required field is set before it launches the submit coroutine.
 * initView wires the click handlers first and then starts the collectors.
 */
package com.zenvonor.miaoqian.ui.period

import util.click
import helper.FormTipHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityPeriodAddBinding
import com.zenvonor.miaoqian.ui.dialog.DateTimeDialog
import com.zenvonor.miaoqian.ui.dialog.InputDialog
import com.zenvonor.miaoqian.ui.dialog.PeriodEndTypeDialog
import com.zenvonor.miaoqian.ui.dialog.PeriodRepeatTypeDialog
import com.zenvonor.miaoqian.ui.dialog.account_option.AccountOptionDialog
import com.zenvonor.miaoqian.ui.dialog.book_option.BookOptionDialog
import com.zenvonor.miaoqian.ui.dialog.period_category.PeriodCategoryDialog
import kotlinx.coroutines.launch

class PeriodAddActivity : BaseActivity<ActivityPeriodAddBinding>() {
    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider, so the
     * form state survives configuration changes.
     */
    val vm by lazy { ViewModelProvider(this)[PeriodAddViewModel::class.java] }

    override fun getViewBinding(): ActivityPeriodAddBinding {
        return ActivityPeriodAddBinding.inflate(layoutInflater)
    }

    /**
     * Binds one click handler per form row. The work after a choice is done by the listener
     * objects, not by code here.
     */
    private fun initAllView() {
        binding.btAdd.click {
            // Submission starts only when validate passes. It runs in lifecycleScope, so the
            // coroutine is cancelled if the activity is destroyed.
            if (validate()) {
                lifecycleScope.launch(block = PeriodAddActivityInitAllViewClosure1x1(this@PeriodAddActivity))
            }
        }

        // 分类
        binding.formCategory.click {
            PeriodCategoryDialog(this).apply {
                // This listener receives both the activity and the dialog itself. The book and
                // account listeners further down receive only the activity.
                setListener(PeriodAddActivityInitAllViewDialogClosure2x1x1(this@PeriodAddActivity, this))
                build()
                show()
            }
        }

        // 账本
        binding.formBook.click {
            BookOptionDialog(this).apply {
                setListener(PeriodAddActivityInitAllViewDialogClosure3x1x1(this@PeriodAddActivity))
                build()
                show()
            }
        }

        // 账户
        binding.formAccount.click {
            AccountOptionDialog(this).apply {
                setListener(PeriodAddActivityInitAllViewDialogClosure4x1x1(this@PeriodAddActivity))
                build()
                show()
            }
        }

        // 金额
        binding.formAmount.click {
            InputDialog(this).apply {
                // Input is capped at 8 characters. When an amount already exists, its toString
                // form is prefilled, and a null amount leaves the field unset.
                setMaxLength(8)
                setTitle("账单金额")
                vm.amount.value?.let { setValue(it.toString()) }
                // Combines the number class with the decimal flag, so fractional amounts such as
                // 12.50 can be typed.
                setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
                setListener(PeriodAddActivityInitAllViewDialogClosure5x1x2(this@PeriodAddActivity, this))
                build()
                show()
            }
        }

        // 备注
        binding.formRemark.click {
            InputDialog(this).apply {
                setTitle("备注")
                setValue(vm.remark.value)
                setListener(PeriodAddActivityInitAllViewDialogClosure6x1x1(this, this@PeriodAddActivity))
                build()
                show()
            }
        }

        // 重复周期
        binding.formRepeat.click {
            // Unlike the builder-style dialogs, this one is created with newInstance and shown
            // through the fragment manager under a tag. There is no build call.
            PeriodRepeatTypeDialog.newInstance().apply {
                setListener(PeriodAddActivityInitAllViewClosure7x1(this, this@PeriodAddActivity))
            }.show(supportFragmentManager, "重复周期")
        }

        // 开始时间
        binding.formStart.click {
            DateTimeDialog(this).apply {
                // When no start time is chosen yet, the picker opens at the current time. The
                // view-model value itself is not changed here.
                setAutoClose(false)
                setStartTime(vm.startTime.value ?: System.currentTimeMillis())
                setListener(PeriodAddActivityInitAllViewDialogClosure8x1x1(this@PeriodAddActivity, this))
                build()
                show()
            }
        }

        // 结束方式
        binding.formEnd.click {
            PeriodEndTypeDialog.newInstance().apply {
                setListener(PeriodAddActivityInitAllViewClosure9x1(this@PeriodAddActivity, this))
            }.show(supportFragmentManager, "结束方式")
        }
    }

    /**
     * Checks the fields in form order and stops at the first missing one, so only that row is
     * flagged. For example, if both category and amount are null, only the category row shows the
     * error. Remark and bill type are not checked.
     */
    private fun validate(): Boolean {
        // 分类
        if (vm.category.value == null) {
            FormTipHelper.showError(binding.formCategory)
            return false
        }
        // 账本
        if (vm.book.value == null) {
            FormTipHelper.showError(binding.formBook)
            return false
        }
        // 账户
        if (vm.account.value == null) {
            FormTipHelper.showError(binding.formAccount)
            return false
        }
        // 金额
        if (vm.amount.value == null) {
            FormTipHelper.showError(binding.formAmount)
            return false
        }
        // 重复周期
        if (vm.repeatValue.value == null) {
            FormTipHelper.showError(binding.formRepeat)
            return false
        }
        // 开始时间
        if (vm.startTime.value == null) {
            FormTipHelper.showError(binding.formStart)
            return false
        }
        // 结束方式
        if (vm.endValue.value == null) {
            FormTipHelper.showError(binding.formEnd)
            return false
        }
        return true
    }

    /**
     * Each flow gets its own launch because collect on these value-holding flows does not return.
     * If two collects shared one launch, the second would never start.
     */
    private fun watchData() {
        // 账单类型
        lifecycleScope.launch { vm.billType.collect(PeriodAddActivityWatchDataClosure1x1(this@PeriodAddActivity)) }
        // 分类
        lifecycleScope.launch { vm.category.collect(PeriodAddActivityWatchDataClosure2x1(this@PeriodAddActivity)) }
        // 账本
        lifecycleScope.launch { vm.book.collect(PeriodAddActivityWatchDataClosure3x1(this@PeriodAddActivity)) }
        // 账户
        lifecycleScope.launch { vm.account.collect(PeriodAddActivityWatchDataClosure4x1(this@PeriodAddActivity)) }
        // 金额
        lifecycleScope.launch { vm.amount.collect(PeriodAddActivityWatchDataClosure5x1(this@PeriodAddActivity)) }
        // 备注
        lifecycleScope.launch { vm.remark.collect(PeriodAddActivityWatchDataClosure6x1(this@PeriodAddActivity)) }
        // 重复周期
        lifecycleScope.launch { vm.repeatValue.collect(PeriodAddActivityWatchDataClosure7x1(this@PeriodAddActivity)) }
        // 开始时间
        lifecycleScope.launch { vm.startTime.collect(PeriodAddActivityWatchDataClosure8x1(this@PeriodAddActivity)) }
        // 结束方式
        lifecycleScope.launch { vm.endValue.collect(PeriodAddActivityWatchDataClosure9x1(this@PeriodAddActivity)) }
    }


    /**
     * The click handlers are bound before the collectors start. Each collector is launched once
     * per initView call.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAllView()
        watchData()
    }


    companion object {
        /**
         * Starts this screen with an explicit Intent that carries no extras.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PeriodAddActivity::class.java))
        }
    }
}
