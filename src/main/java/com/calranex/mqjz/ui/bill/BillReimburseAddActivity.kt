/*
 * Records a reimbursement against an existing expense bill, either as a new entry or by editing
 * one that already exists. Callers open the screen through actionStart with the origin bill id,
 * and optionally a bill id. loadData copies those extras into the view model, awaits vm.loadData,
 * and then sets the title. The form rows open dialogs: the amount dialog writes vm.amount
 * directly, while the date, account and remark dialogs receive listener objects built with this
 * activity. watchData launches one collector per view-model value, and the submit button rejects
 * non-positive amounts before launching its save coroutine.
 */
package com.calranex.mqjz.ui.bill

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
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.ActivityBillReimburseAddBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch

class BillReimburseAddActivity : BaseActivity<ActivityBillReimburseAddBinding>() {


    companion object {
        /**
         * 报销原始记录ID
         */
        fun actionStart(context: Context, reimburseOriginBillId: String) {
            val intent = Intent(context, BillReimburseAddActivity::class.java)
            // This key must match the one read back in loadData, or the origin bill id arrives as
            // null.
            intent.putExtra("reimburseOriginBillId", reimburseOriginBillId)
            context.startActivity(intent)
        }

        /**
         * 报销原始记录ID
         * 编辑模式
         */
        fun actionStart(context: Context, reimburseOriginBillId: String, billId: String) {
            val intent = Intent(context, BillReimburseAddActivity::class.java)
            intent.putExtra("reimburseOriginBillId", reimburseOriginBillId)
            // Adding billId is what selects edit mode. Without it, getStringExtra returns null and
            // loadData treats the screen as a new reimbursement.
            intent.putExtra("billId", billId)
            context.startActivity(intent)
        }
    }

    /**
     * The lookup is deferred until first use, and the ViewModel is scoped to this activity, so its
     * state survives configuration changes.
     */
    internal val vm by lazy {
        ViewModelProvider(this)[BillReimburseAddViewModel::class.java]
    }

    override fun getViewBinding(): ActivityBillReimburseAddBinding {
        return ActivityBillReimburseAddBinding.inflate(layoutInflater)
    }

    /**
     * Click listeners are wired and collectors are launched before loadData starts filling the
     * view model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAmountView()
        initDateView()
        initAccountView()
        initRemarkView()
        initAddButtonView()
        // The amount uses the expense colour stored in SpManager rather than a fixed layout
        // colour.
        binding.tvAmount.setTextColor(SpManager.expenseAmountColor)
        watchData()
        loadData()
    }

    private fun initAmountView() {
        binding.formAmount.setOnThrottleClickListener {
            showAmountDialog()
        }
    }

    private fun initDateView() {
        binding.formDate.setOnThrottleClickListener {
            val dialog = DatetimePickerDialog(this)
            // The picker opens at the currently chosen datetime, so reopening it keeps the user's
            // earlier pick.
            dialog.setStartTime(vm.datetime.value)
            dialog.setListener(BillReimburseAddActivityInitDateViewDialogClosure1x1x1(this))
            dialog.build()
            dialog.show()
        }
    }

    private fun initAccountView() {
        binding.formAccount.setOnThrottleClickListener {
            val dialog = AccountOptionDialog(this)
                .apply { setListener(BillReimburseAddActivityInitAccountViewDialogClosure1x1x1(this@BillReimburseAddActivity)) }
            dialog.build()
            dialog.show()
        }
    }

    private fun initRemarkView() {
        binding.formRemark.setOnThrottleClickListener {
            val dialog = InputDialog(this).apply {
                title = "备注"
                setValue(vm.remark.value)
                setListener(BillReimburseAddActivityInitRemarkViewDialogClosure1x1x1(this, this@BillReimburseAddActivity))
            }
            dialog.build()
            dialog.show()
        }
    }

    private fun initAddButtonView() {
        binding.btReimburse.setOnThrottleClickListener {
            // Amounts of zero or below, such as 0.0, stop here with a tip, and no save coroutine
            // is launched.
            if (vm.amount.value <= 0) {
                Tips.show("请输入有效数字")
                return@setOnThrottleClickListener
            }
            lifecycleScope.launch(block = BillReimburseAddActivityInitAddButtonViewClosure1x1(this@BillReimburseAddActivity))
        }
    }

    /**
     * The category name and icon are set only when CategoryRepository finds the category id.
     * Otherwise those views keep whatever they showed before.
     */
    internal fun setOriginBillView(billEntity: BillEntity) {
        binding.tvAmount.text = CustomUtil.billExpenseAmount(billEntity).toNumberPrice()
        val cEntity = CategoryRepository.loadById(billEntity.categoryId)
        if (null != cEntity) {
            binding.tvCategoryName.text = cEntity.name
            CustomUtil.setCategoryIconView(binding.ivCategory, cEntity)
        }
        CustomUtil.setReimburseTextView(this, binding.tvReimburse, billEntity)
        CustomUtil.setOriginAmountTextView(binding.tvOriginAmount, billEntity)
    }

    private fun showAmountDialog() {
        // Nothing happens until the origin bill has loaded, so taps on the amount row before
        // loading completes are ignored.
        if(null == vm.reimburseOriginBillData.value) return
        val dialog = InputDialog(this).apply {
            // Input is capped at 8 characters.
            maxLength = 8
            title = "报销金额"
            setValue(vm.amount.value.roundToDecimalPlaces())
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Auto-close is off, so invalid input leaves the dialog open. Only a positive value
            // dismisses it explicitly.
            isAutoClose = false
            setListener(object : InputDialog.Listener {
                override fun onConfirm(value: String) {
                    if (value.isNotEmpty()) {
                        // Text that fails to parse falls back to 0.0, which the following check
                        // rejects just like a negative value.
                        val v = value.toDoubleOrNull()?.roundToDecimalPlaces()?.toDouble() ?: 0.0
                        if (v > 0) {
                            vm.amount.value = v
                            this@apply.dismiss()
                        } else {
                            Tips.show("请输入有效数字")
                        }
                    } else {
                        Tips.show("请输入有效数字")
                    }
                }
            })
        }
        dialog.build()
        dialog.show()
    }

    /**
     * Each value gets its own coroutine, because collect suspends indefinitely. All five stop when
     * lifecycleScope is cancelled as the activity is destroyed.
     */
    fun watchData() {
        lifecycleScope.launch {
            vm.reimburseOriginBillData.collect(BillReimburseAddActivityWatchDataClosure1x1(this@BillReimburseAddActivity))
        }
        lifecycleScope.launch {
            vm.amount.collect(BillReimburseAddActivityWatchDataClosure2x1(this@BillReimburseAddActivity))
        }
        lifecycleScope.launch {
            vm.datetime.collect(BillReimburseAddActivityWatchDataClosure3x1(this@BillReimburseAddActivity))
        }
        lifecycleScope.launch {
            vm.account.collect(BillReimburseAddActivityWatchDataClosure4x1(this@BillReimburseAddActivity))
        }
        lifecycleScope.launch {
            vm.remark.collect(BillReimburseAddActivityWatchDataClosure5x1(this@BillReimburseAddActivity))
        }
    }

    fun loadData() {
        // Both ids can be null when the extra is absent, and the view model receives them
        // unchanged.
        vm.reimburseOriginBillId = intent.getStringExtra("reimburseOriginBillId")
        vm.billId = intent.getStringExtra("billId")
        lifecycleScope.launch {
            vm.loadData()
            val entity = vm.editData.value
            // Without edit data this is create mode, and the amount dialog opens straight away.
            // This runs after vm.loadData returns, so showAmountDialog's origin-bill check can
            // pass.
            if (null == entity) {
                showAmountDialog()
                binding.tvTitle.text = "新建报销"
            } else {
                binding.tvTitle.text = "编辑报销"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System-bar insets become padding on the root view, keeping content clear of the status
        // and navigation bars. Returning insets passes them on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_reimburse_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }
}
