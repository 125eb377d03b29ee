/*
 * Provides the screen for recording a transfer between two accounts, whose inputs are held in the
 * flows of BillTransferViewModel. Each form row opens a dialog whose listener gets this activity,
 * so picked values go back into the view model, and one collector per flow redraws the form.
 * initView first loads the default source account, then starts the collectors, then attaches the
 * click handlers. The add button runs validate and only then launches the save step.
 */
package com.calranex.mqjz.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.ActivityBillTransferBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

class BillTransferActivity : BaseActivity<ActivityBillTransferBinding>() {
    /**
     * Holds the source account id; it stays empty until initData reads the intent extra or the
     * stored fallback.
     */
    private var mAccountId = ""

    override fun getViewBinding(): ActivityBillTransferBinding {
        return ActivityBillTransferBinding.inflate(layoutInflater)
    }

    val vm by lazy {
        ViewModelProvider(this)[BillTransferViewModel::class.java]
    }

    private fun initAllView() {
        binding.formAccountFrom.setOnThrottleClickListener {
            AccountOptionDialog(this@BillTransferActivity).apply {
                setListener(BillTransferActivityInitAllViewDialogClosure1x1x1(this@BillTransferActivity))
                build()
                show()
            }
        }
        binding.formAccountTo.setOnThrottleClickListener {
            AccountOptionDialog(this@BillTransferActivity).apply {
                setListener(BillTransferActivityInitAllViewDialogClosure2x1x1(this@BillTransferActivity))
                build()
                show()
            }
        }
        // The amount and fee dialogs limit input to 8 characters of decimal digits and pre-fill
        // the current value, rounded, when one exists. With isAutoClose false, their listener is
        // also given the dialog itself.
        binding.formAmount.setOnThrottleClickListener {
            InputDialog(this@BillTransferActivity).apply {
                maxLength = 8
                title = "转账金额"
                vm.amount.value?.let { setValue(it.roundToDecimalPlaces()) }
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                isAutoClose = false
                setListener(BillTransferActivityInitAllViewDialogClosure3x1x2(this@BillTransferActivity, this))
                build()
                show()
            }
        }
        binding.formFee.setOnThrottleClickListener {
            InputDialog(this@BillTransferActivity).apply {
                maxLength = 8
                title = "手续费"
                vm.fee.value?.let { setValue(it.roundToDecimalPlaces()) }
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                isAutoClose = false
                setListener(BillTransferActivityInitAllViewDialogClosure4x1x2(this@BillTransferActivity, this))
                build()
                show()
            }
        }
        binding.formDate.setOnThrottleClickListener {
            DatetimePickerDialog(this@BillTransferActivity).apply {
                // Only the date can be picked here, and the dialog starts from the currently
                // chosen datetime.
                isHideTimeButton = true
                setStartTime(vm.datetime.value)
                setListener(BillTransferActivityInitAllViewDialogClosure5x1x1(this@BillTransferActivity))
                build()
                show()
            }
        }
        binding.formRemark.setOnThrottleClickListener {
            InputDialog(this@BillTransferActivity).apply {
                title = "备注"
                setValue(vm.remark.value)
                // The remark dialog cannot be dismissed with back or an outside touch, and unlike
                // the amount and fee dialogs it sets no length limit.
                setCancelable(false)
                hint = "请输入备注"
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                setListener(BillTransferActivityInitAllViewDialogClosure6x1x1(this, this@BillTransferActivity))
                build()
                show()
            }
        }
        binding.btAdd.setOnThrottleClickListener {
            // The coroutine is only launched after validation passes, so a tap on an incomplete
            // form only shakes a row or shows a tip.
            if (validate()) {
                lifecycleScope.launch(block = BillTransferActivityInitAllViewClosure7x1(this@BillTransferActivity))
            }
        }
    }

    private fun initData() {
        // getStringExtra returns null when the extra is absent, and in that case the account id
        // from SpManager is used. Until the launched load finishes, accountFrom has no value, so a
        // tap on add in that window fails on the first check.
        mAccountId = intent.getStringExtra("accountId") ?: SpManager.accountId
        lifecycleScope.launch {
            vm.accountFrom.value = AccountRepository.loadById(mAccountId)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: source account, target account,
     * same account, then amount. Example: if both accounts have id "a", the tip is shown and false
     * is returned. Fee, date and remark are never checked.
     */
    private fun validate(): Boolean {
        return if (vm.accountFrom.value == null) {
            AnimationUtil.shake(binding.formAccountFrom)
            false
        } else if (vm.accountTo.value == null) {
            AnimationUtil.shake(binding.formAccountTo)
            false
        } else if (vm.accountTo.value?.id == vm.accountFrom.value?.id) {
            Tips.show("转出账户不能与转入账户相同")
            false
        } else if (vm.amount.value == null) {
            AnimationUtil.shake(binding.formAmount)
            false
        } else {
            true
        }
    }

    /**
     * collect suspends for as long as the flow keeps emitting, so each flow needs its own
     * coroutine. If they shared one, the collectors after the first might never start.
     */
    private fun watchData() {
        lifecycleScope.launch {
            vm.accountFrom.collect(BillTransferActivityWatchDataClosure1x1(this@BillTransferActivity))
        }
        lifecycleScope.launch {
            vm.accountTo.collect(BillTransferActivityWatchDataClosure2x1(this@BillTransferActivity))
        }
        lifecycleScope.launch {
            vm.amount.collect(BillTransferActivityWatchDataClosure3x1(this@BillTransferActivity))
        }
        lifecycleScope.launch {
            vm.fee.collect(BillTransferActivityWatchDataClosure4x1(this@BillTransferActivity))
        }
        lifecycleScope.launch {
            vm.datetime.collect(BillTransferActivityWatchDataClosure5x1(this@BillTransferActivity))
        }
        lifecycleScope.launch {
            vm.remark.collect(BillTransferActivityWatchDataClosure6x1(this@BillTransferActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        watchData()
        initAllView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page root is padded by the system bar insets so content stays clear of the status
        // and navigation bars. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        /**
         * Puts the given id in the "accountId" extra, which initData reads as the default source
         * account.
         */
        fun actionStart(context: Context, accountId: String) {
            val intent = Intent(context, BillTransferActivity::class.java)
            intent.putExtra("accountId", accountId)
            context.startActivity(intent)
        }
    }
}
