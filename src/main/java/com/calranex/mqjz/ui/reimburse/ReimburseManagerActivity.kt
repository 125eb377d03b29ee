/*
 * Shows the user's bills split into two tabs by position (0 and 1), filtered by a year/month
 * picker, and lets them pick several bills on tab 0 and mark them reimbursed together. The view
 * model holds the shared state: tab type, time zone, datetime, edit mode, list and reimbursed sum.
 * UI widgets write into that state and call loadList, while watchData collects the flows and
 * pushes changes back into the views. initView must set up the adapter before the multi-select
 * bar, and onResume reloads the sum and list each time the screen returns to the foreground.
 */
package com.calranex.mqjz.ui.reimburse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.ActivityReimburseManagerBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.widget.MultiReimburseView
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.math.abs

class ReimburseManagerActivity : BaseActivity<ActivityReimburseManagerBinding>() {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ReimburseManagerActivity::class.java))
        }
    }

    override fun getViewBinding() = ActivityReimburseManagerBinding.inflate(layoutInflater)

    internal val vm by lazy { ViewModelProvider(this)[ReimburseManagerViewModel::class.java] }
    /**
     * Created enabled, so it always takes the back press: the first press only leaves multi-select
     * mode, and a press outside that mode closes the screen.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (vm.isEditMode.value) {
                vm.isEditMode.value = false
            } else {
                finish()
            }
        }
    }
    var mAdapter: BillItemAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        onBackPressedDispatcher.addCallback(this@ReimburseManagerActivity, onBackPress)
        initSwitcherView()
        // Must run before initMultiEditView, because that step hands mAdapter to the multi-select
        // bar and mAdapter is null until here.
        initRecyclerView()
        initDatePickerView()
        initMultiEditView()
        binding.btSubscribe.setOnThrottleClickListener {
            // The list is submitted and the wrapper hidden only when doRoleAction returns true;
            // otherwise nothing on screen changes.
            if (UserManager.doRoleAction(this@ReimburseManagerActivity, "报销管理")) {
                mAdapter?.submitList(vm.list.value)
                binding.btSubscribeWrap.hideView()
            }
        }
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.reimburse_manager)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }


    private fun initDatePickerView() {
        // The picker is seeded from the view model's current values before its listener is
        // attached.
        binding.datetimePicker.setTimeZone(vm.timeZone.value)
        binding.datetimePicker.setDatetime(vm.datetime.value)
        binding.datetimePicker.setListener(object : YearMonthPickerView.Listener {
            // The start and end times are ignored. Only the time zone is stored, and loadList
            // works from the datetime already held.
            override fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long) {
                vm.timeZone.value = timeZone
                vm.loadList()
            }

            override fun onChange(timeZone: Int, datetime: Long) {
                vm.timeZone.value = timeZone
                vm.datetime.value = datetime
                vm.loadList()
            }
        })
    }

    private fun initMultiEditView() {
        binding.multiReimburse.touchAdapter(mAdapter)
        binding.multiReimburse.setListener(object : MultiReimburseView.Listener {
            override fun onCancel() {
                vm.isEditMode.value = false
            }

            override fun onReimburseAll() {
                reimburseAll()
            }
        })
    }

    private fun initRecyclerView() {
        mAdapter = BillItemAdapter()
        mAdapter?.setStateViewLayout(this@ReimburseManagerActivity, R.layout.list_reimburse_nodata)
        mAdapter?.isStateViewEnable = false
        mAdapter?.setViewType(3)
        // Items are cast to BillEntity, so a non-BillEntity item at this position would throw a
        // ClassCastException.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.toDetail(mAdapter?.items?.get(position) as BillEntity)
        }
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            // Long press enters multi-select mode, only on the "not reimbursed" tab
            if (!vm.isEditMode.value && vm.type.value == 0) {
                vm.isEditMode.value = true
                mAdapter?.setEditMode(true, position)
                return@setOnItemLongClickListener true
            }
            // Returning false leaves the long press unconsumed when already editing or when tab 1
            // is showing.
            return@setOnItemLongClickListener false
        }
        binding.recycler.adapter = mAdapter
    }

    private fun initSwitcherView() {
        val options = listOf(
            OptionModel("未报销", 0),
            OptionModel("已报销", 1)
        )
        binding.switcher.setOptions(options)
        binding.switcher.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, item: OptionModel<Int>) {
                vm.type.value = position
                // Tab 1 never keeps multi-select mode, so switching to it turns edit mode off
                // before reloading.
                if (position == 1 && vm.isEditMode.value) {
                    vm.isEditMode.value = false
                }
                vm.loadList()
            }
        })
    }

    /**
     * Called from onResume, so the sum and list refresh on every return to this screen, not only
     * on the first launch.
     */
    internal fun loadData() {
        vm.loadSum()
        vm.loadList()
    }

    private fun showReimburseAllDialog() {

    }

    /**
     * Collects the checked bills from the adapter's items and sums their amounts. It then asks for
     * confirmation and hands the selection to a coroutine launched in lifecycleScope.
     */
    private fun reimburseAll() {
        val list = mAdapter?.items ?: return
        val selectList = mutableListOf<BillEntity>()
        for (bill in list) {
            bill as BillEntity
            if (bill.checked) selectList.add(bill)
        }
        // Edit mode is turned off at once when every item is checked. A partial selection keeps it
        // on.
        if (selectList.size == mAdapter?.itemCount) vm.isEditMode.value = false
        // The raw amounts are summed with their signs and the absolute value is shown. For
        // example, -30.0 and -20.5 give -50.5, which is displayed as 50.5.
        var amount = 0.0
        for (item in selectList) {
            amount += item.amount
        }
        // The bill count and total are fixed in the text now, so the dialog shows the selection as
        // it was when opened.
        val dialog = DeleteDialog(this@ReimburseManagerActivity)
        dialog.confirm = "报销"
        dialog.content = "已选 ${selectList.size} 笔账单共计 ${abs(amount).toNumberPrice()} 将会被报销，是否继续？"
        dialog.setListener(object : DeleteDialog.Listener {
            override fun onCancel() {}

            override fun onConfirm() {
                // The coroutine is tied to the activity's lifecycle and receives the list captured
                // above.
                lifecycleScope.launch(
                    block = ReimburseManagerActivityReimburseAllDialogOnConfirmClosure1x1x1x1(
                        this@ReimburseManagerActivity,
                        selectList
                    )
                )
            }
        })
        dialog.build()
        dialog.show()
    }

    private fun watchData() {
        lifecycleScope.launch { vm.datetime.collect(ReimburseManagerActivityWatchDataClosure1x1(this@ReimburseManagerActivity)) }
        lifecycleScope.launch { vm.reimburseSum.collect(ReimburseManagerActivityWatchDataClosure2x1(this@ReimburseManagerActivity)) }
        // drop(1) skips the first value the flow delivers on collection, so the collector reacts
        // only to later edit-mode changes and not to the starting state.
        lifecycleScope.launch { vm.isEditMode.drop(1).collect(ReimburseManagerActivityWatchDataClosure3x1(this@ReimburseManagerActivity)) }
        lifecycleScope.launch { vm.list.collect(ReimburseManagerActivityWatchDataClosure4x1(this@ReimburseManagerActivity)) }
    }
}
