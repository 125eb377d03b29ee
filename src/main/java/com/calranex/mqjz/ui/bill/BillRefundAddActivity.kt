/*
 * Runs the screen for creating or editing a refund against an original bill. `initView` wires
 * click handlers for the amount, date, remark and save fields, then starts the flow collectors in
 * `watchData` and calls `loadData`. `loadData` copies the intent extras into the view model and
 * loads from it. If there is no existing refund, it opens the amount dialog right away. The
 * dialogs write their results back into the view model's flows, whose collectors refresh the
 * views, and saving posts a `BillEvent` before closing the screen.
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
import com.calranex.mqjz.databinding.ActivityBillRefundAddBinding
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BillRefundAddActivity : BaseActivity<ActivityBillRefundAddBinding>() {
    /**
     * Obtained through `ViewModelProvider` with this activity as owner, so the instance is scoped
     * to the activity and kept across configuration changes.
     */
    internal val vm: BillRefundAddViewModel by lazy {
        ViewModelProvider(this)[BillRefundAddViewModel::class.java]
    }

    override fun getViewBinding(): ActivityBillRefundAddBinding {
        return ActivityBillRefundAddBinding.inflate(layoutInflater)
    }

    /**
     * 初始化添加按钮
     */
    private fun initAddButtonView() {
        binding.btReimburse.setOnThrottleClickListener {
            // A zero or negative amount, such as 0.0, only shows a tip and is never saved.
            if (vm.amount.value <= 0.0) {
                Tips.show("请输入有效数字")
                return@setOnThrottleClickListener
            }

            // 保存退款
            lifecycleScope.launch {
                // `save` runs inside `lifecycleScope`, so the event, tip and `finish` happen only
                // after it returns, and are skipped if the activity's scope is cancelled first.
                vm.save()
                // 刷新已退款
                EventBus.getDefault().post(BillEvent(0))
                Tips.show("退款成功")
                finish()
            }
        }
    }

    /**
     * 初始化金额视图
     */
    private fun initAmountView() {
        binding.formAmount.setOnThrottleClickListener {
            showAmountDialog()
        }
    }

    /**
     * 初始化日期时间
     */
    private fun initDateView() {
        binding.formDate.setOnThrottleClickListener {
            DatetimePickerDialog(this).apply {
                // The picker opens at the currently selected time, not the current clock time.
                setStartTime(vm.datetime.value)
                setListener(object: DatetimePickerDialog.Listener {
                    override fun onConfirm(timestamp: Long) {
                        // Writing the flow is enough, because the `datetime` collector started in
                        // `watchData` refreshes the view.
                        vm.datetime.value = timestamp
                    }
                    // An empty selection is ignored, leaving the previous datetime in place.
                    override fun onEmpty() {}
                })
                build()
                show()
            }
        }
    }

    /**
     * 初始化备注视图
     */
    private fun initRemarkView() {
        binding.formRemark.setOnThrottleClickListener {
            InputDialog(this).apply {
                title = "备注"
                setValue(vm.remark.value)
                // The listener receives both the dialog and the activity, so it can reach the view
                // model once the remark is entered.
                setListener(BillRefundAddActivityInitRemarkViewDialogClosure1x1x1(this, this@BillRefundAddActivity))
                build()
                show()
            }
        }
    }

    /**
     * 设置原始账单视图
     */
    internal fun setOriginBillView(billEntity: BillEntity) {
        binding.tvAmount.text = CustomUtil.billExpenseAmount(billEntity).toNumberPrice()
        val categoryEntity = CategoryRepository.loadById(billEntity.categoryId)
        // If no category matches the id, the name and icon views keep whatever they showed before.
        if (categoryEntity != null) {
            binding.tvCategoryName.text = categoryEntity.name
            CustomUtil.setCategoryIconView(binding.ivCategory, categoryEntity)
        }
        CustomUtil.setRefundTextView(this, binding.tvRefund, billEntity)
        CustomUtil.setOriginAmountTextView(binding.tvOriginAmount, billEntity)
    }

    /**
     * 显示金额框
     */
    private fun showAmountDialog() {
        // The dialog needs the original bill, so clicks before it has loaded do nothing.
        val originBillData = vm.originBillData.value ?: return
        InputDialog(this).apply {
            maxLength = 8
            title = "退款金额"
            // The current amount is prefilled after rounding.
            setValue(vm.amount.value.roundToDecimalPlaces())
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The dialog stays open after input, and the listener below is handed the dialog
            // itself together with the original bill.
            isAutoClose = false
            setListener(BillRefundAddActivityShowAmountDialogDialogClosure1x1(originBillData, this@BillRefundAddActivity, this))
            build()
            show()
        }
    }

    /**
     * The flow collectors are started in `watchData` before `loadData` fills the view model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAmountView()
        initDateView()
        initRemarkView()
        initAddButtonView()

        binding.tvAmount.setTextColor(SpManager.expenseAmountColor)

        watchData()
        loadData()
    }

    /**
     * 读取数据
     */
    fun loadData() {
        // These keys must match the ones written by `actionStart`; `billId` is absent, and so
        // null, when creating a new refund.
        vm.reimburseOriginBillId = intent.getStringExtra("reimburseOriginBillId")
        vm.billId = intent.getStringExtra("billId")
        lifecycleScope.launch {
            vm.loadData()

            // A null `editData` after loading means create mode, so the amount prompt opens
            // immediately.
            if (vm.editData.value == null) {
                showAmountDialog()
                binding.tvTitle.text = "新建退款"
            } else {
                binding.tvTitle.text = "编辑退款"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets and returns the insets unchanged for child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_refund_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * 监听数据变化
     */
    fun watchData() {
        // 原始账单数据
        lifecycleScope.launch {
            // `collect` suspends the coroutine it runs in, so each flow gets its own `launch`;
            // otherwise later collectors would wait on earlier ones.
            vm.originBillData.collect(BillRefundAddActivityWatchDataClosure1x1(this@BillRefundAddActivity))
        }
        // 金额变化
        lifecycleScope.launch {
            vm.amount.collect(BillRefundAddActivityWatchDataClosure2x1(this@BillRefundAddActivity))
        }
        // 日期时间变化
        lifecycleScope.launch {
            vm.datetime.collect(BillRefundAddActivityWatchDataClosure3x1(this@BillRefundAddActivity))
        }
        // 备注变化
        lifecycleScope.launch {
            vm.remark.collect(BillRefundAddActivityWatchDataClosure4x1(this@BillRefundAddActivity))
        }
    }

    companion object {
        /**
         * 添加原始账单ID
         */
        fun actionStart(context: Context, reimburseOriginBillId: String) {
            val intent = Intent(context, BillRefundAddActivity::class.java)
            intent.putExtra("reimburseOriginBillId", reimburseOriginBillId)
            context.startActivity(intent)
        }

        /**
         * 编辑
         */
        fun actionStart(context: Context, reimburseOriginBillId: String, billId: String) {
            val intent = Intent(context, BillRefundAddActivity::class.java)
            intent.putExtra("reimburseOriginBillId", reimburseOriginBillId)
            intent.putExtra("billId", billId)
            context.startActivity(intent)
        }
    }
}
