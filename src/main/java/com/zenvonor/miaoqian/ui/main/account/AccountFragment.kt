/*
 * Shows the account list together with totals and a per-period section, all fed by
 * AccountFragmentViewModel. lazyLoad builds the list adapters, the add button and the period
 * picker, attaches observers that push ViewModel data into those adapters and views, and then asks
 * the ViewModel to load. EventBus bill and account events only set a flag, and the data is
 * reloaded at the next onResume. The period picker writes timeZone and datetime back to the
 * ViewModel and reloads only the section data.
 */
package com.zenvonor.miaoqian.ui.main.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.databinding.FragmentAccountBinding
import com.zenvonor.miaoqian.event.AccountEvent
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.ui.account.AccountAddActivity
import com.zenvonor.miaoqian.ui.account.AccountDetailActivity
import com.zenvonor.miaoqian.ui.adapter.HeaderAdapter
import com.zenvonor.miaoqian.ui.main.account.adapter.AccountItemAdapter
import com.zenvonor.miaoqian.ui.main.account.adapter.AccountSectionLineAdapter
import com.zenvonor.miaoqian.ui.widget.year_month_picker.PickerType
import com.zenvonor.miaoqian.ui.widget.year_month_picker.YearMonthPickerDialog
import ext.AmountSplitter
import ext.ClickUtils
import com.zenvonor.miaoqian.util.CustomUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  @Description     账户列表
 */

class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    private var mAdapter: AccountItemAdapter? = null
    private var mHelper: QuickAdapterHelper? = null
    private var mLineAdapter: AccountSectionLineAdapter? = null

    /**
     * Set by either event handler and cleared in onResume, so many events in a row cause one
     * reload.
     */
    private var mIsReload = false

    /**
     * Scoped to this fragment, so the same ViewModel survives configuration changes.
     */
    internal val vm: AccountFragmentViewModel by lazy {
        ViewModelProvider(this)[AccountFragmentViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountBinding {
        return FragmentAccountBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events arrive even while another
        // screen is in front.
        EventBus.getDefault().register(this)
    }

    /**
     * Views are built before watchData because the observers write into mAdapter and mLineAdapter.
     * loadData comes last.
     */
    override fun lazyLoad() {
        super.lazyLoad()

        initRecyclerView()
        initFabButtonView()
        initDatePickerView()

        //设置FAB与RecycleView结合
        CustomUtil.combineRecycleFab(requireContext(), binding.recycler, binding.fab)

        watchData()

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading so a later resume without new events does not reload
        // again.
        if (mIsReload) {
            mIsReload = false
            loadData()
        }
    }

    private fun initDatePickerView() {
        // 时间选择
        ClickUtils.throttleClick(binding.tvDateTime) {
            val dialog = YearMonthPickerDialog.newInstance()
            // Both ViewModel values must already be set, or these !! calls throw.
            dialog.setDatetime(vm.datetime.value!!)

            // A timeZone of 0 opens the picker in year mode. Any other value, such as 1, opens it
            // in month mode.
            if (vm.timeZone.value!!.toInt() == 0) {
                dialog.setPickerType(PickerType.YEAR)
            } else {
                dialog.setPickerType(PickerType.MONTH)
            }

            dialog.setListener(object : YearMonthPickerDialog.Listener {
                override fun onSelect(pickerType: PickerType, datetime: Long) {
                    // The chosen mode maps back as YEAR to 0 and anything else to 1. Only the
                    // section data is reloaded, because the account list does not depend on the
                    // period.
                    vm.timeZone.value = if (pickerType == PickerType.YEAR) 0 else 1
                    vm.datetime.value = datetime
                    vm.loadLineList()
                    dialog.dismiss()
                }
            })

            dialog.show(childFragmentManager, "时间选择弹窗")
        }
    }

    private fun initFabButtonView() {
        binding.fab.setOnClickListener {
            AccountAddActivity.actionStart(requireContext())
        }
    }

    private fun initRecyclerView() {
        mAdapter = AccountItemAdapter().apply {
            // Opens the detail screen for the tapped account. The item must exist at that
            // position.
            setOnItemClickListener { adapter, _, position ->
                AccountDetailActivity.actionStart(
                    requireContext(),
                    adapter.getItem(position)!!
                )
            }
        }
        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()
        mHelper?.d(HeaderAdapter())

        mLineAdapter = AccountSectionLineAdapter()
        mHelper?.d(mLineAdapter!!)

        binding.recycler.adapter = mHelper?.g()
    }

    private fun loadData() {
        vm.loadAccountList()
        vm.loadLineList()
    }

    private fun watchData() {
        vm.accountList.observe(this) {
            mAdapter?.submitList(it)
        }

        vm.lineList.observe(this) {
            // timeZone and datetime are read when the list arrives, so the section is drawn with
            // the period values current at that moment.
            mLineAdapter?.setItem(Triple(vm.timeZone.value, vm.datetime.value, it), Bundle())
        }

        // Collection runs until the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            vm.datetimePrint.collect {
                binding.tvDateTime.text = it
            }
        }

        vm.negative.observe(this) {
            // The first part of the split amount fills the integer view and the second part is
            // shown after a dot. A null value throws here.
            val (first, second) = AmountSplitter.split(it!!)
            binding.tvNegativeInteger.text = first
            binding.tvNegativeDecimal.text = ".$second"
        }

        vm.positive.observe(this) {
            val (first, second) = AmountSplitter.split(it!!)
            binding.tvPositiveInteger.text = first
            binding.tvPositiveDecimal.text = ".$second"
        }

        vm.surplus.observe(this) {
            // The surplus is shown as formatted text after the label.
            binding.tvSurplus.text = "结余: ${AmountSplitter.format(it!!)}"
        }
    }

    // 账单流水变化的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Types 0, 1 and 2 all mark the data for reload. Any other type is ignored.
        when (event.type) {
            0, 1, 2 -> {
                mIsReload = true
            }
        }
    }

    // 账户变化的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountEvent) {
        // Account changes of types 0 to 2 are handled the same way as bill changes.
        when (event.type) {
            0, 1, 2 -> {
                mIsReload = true
            }
        }
    }
}
