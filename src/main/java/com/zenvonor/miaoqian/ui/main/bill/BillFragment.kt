/*
 * Shows the bill tab. It has a list of bills, totals for the chosen period and an edit mode for
 * selecting and deleting many bills at once. EventBus is registered in initView and unregistered
 * in onDestroy. Events either reload at once or set mIsReload, which onResume clears. lazyLoad
 * builds the views, attaches the collectors and only then loads data. The list, totals and
 * select-all state live in the fragment-scoped vm. Edit mode lives in the activity-scoped vmMain,
 * so it is shared with the activity.
 */
package com.zenvonor.miaoqian.ui.main.bill

import click.ClickUtils
import anim.AnimUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.databinding.FragmentBillBinding
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.event.BookEvent
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.repository.PeriodRepository
import com.zenvonor.miaoqian.ui.adapter.BillItemAdapter
import com.zenvonor.miaoqian.ui.adapter.HeaderAdapter
import com.zenvonor.miaoqian.ui.bill.BillAddActivity
import com.zenvonor.miaoqian.ui.dialog.BillDetailDialog
import com.zenvonor.miaoqian.ui.dialog.ConfirmDialog
import com.zenvonor.miaoqian.ui.dialog.book_option.BookOptionDialog
import com.zenvonor.miaoqian.ui.main.MainViewModel
import com.zenvonor.miaoqian.ui.widget.year_month_picker.PickerType
import com.zenvonor.miaoqian.ui.widget.year_month_picker.YearMonthPickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账单 tab Fragment
 */
class BillFragment : BaseFragment<FragmentBillBinding>() {

    /**
     * newInstance attaches an empty arguments Bundle, so arguments is non-null on a fresh
     * instance.
     */
    companion object {
        @JvmStatic
        fun newInstance() = BillFragment().apply { arguments = Bundle() }
    }

    /**
     * vm is scoped to this fragment, while vmMain is taken from the activity's provider. Its lazy
     * init calls requireActivity, so it must first be read after the fragment is attached.
     */
    internal val vm by lazy { ViewModelProvider(this).get(BillViewModel::class.java) }
    private val vmMain by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }

    // 长按 item 时的 position
    internal var mLongClickPosition: Int? = null

    /**
     * mHelper wraps mAdapter and adds a HeaderAdapter in initRecyclerView. Both stay null until
     * lazyLoad runs, so every use goes through safe calls.
     */
    private var mHelper: QuickAdapterHelper? = null
    internal var mAdapter: BillItemAdapter? = null

    // 是否需要在 onResume 时重新加载账单数据
    internal var mIsReload = false

    /** 账单事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Types 0 and 1 reload totals and list at once, type 2 only sets mIsReload for the next
        // onResume, and any other type is ignored.
        when (event.type) {
            0, 1 -> {
                vm.loadSum()
                vm.loadBillList()
            }
            2 -> mIsReload = true
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBillBinding.inflate(inflater, container, false)

    /** 账本事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookEvent) {
        // Type 1 reloads only the book, type 2 defers a full reload to onResume, and other types
        // are ignored.
        when (event.type) {
            1 -> vm.loadBook()
            2 -> mIsReload = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registration here pairs with unregister in onDestroy. Events that arrive before lazyLoad
        // still reach vm, but mAdapter is still null.
        EventBus.getDefault().register(this)
    }

    // 懒加载：初始化视图并加载数据
    override fun lazyLoad() {
        // initRecyclerView runs before watchData because the list observer submits into mAdapter
        // and does nothing while it is null.
        super.lazyLoad()
        initRecyclerView()
        initAllCheckView()
        initCancelButtonView()
        initDeleteButtonView()
        initFabButtonView()
        initBookView()
        initDatePickerView()
        watchData()
        loadData()
    }

    // 注销 EventBus
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 可见时
    override fun onResume() {
        super.onResume()
        // 数据被标记为需要重新加载时才重新加载账单数据
        if (mIsReload) {
            mIsReload = false
            vm.loadSum()
            vm.loadBillList()
        }
    }

    private fun initRecyclerView() {
        mAdapter = BillItemAdapter().apply {
            // The welcome layout is set as the state view but kept off until the first list
            // arrives in watchData. This way an empty placeholder is not shown before loading
            // finishes.
            setStateViewLayout(requireContext(), R.layout.list_welcome)
            setStateViewEnable(false)
            // 数据变化时更新已选择数量
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // The checked count is recomputed from all items on every range change or removal,
                // so the footer label follows toggles, select-all and deletions.
                override fun onItemRangeChanged(p: Int, c: Int) {
                    setCheckedCountTextView(getCheckedCount())
                }

                override fun onItemRangeRemoved(p: Int, c: Int) {
                    setCheckedCountTextView(getCheckedCount())
                }
            })

            setOnItemClickListener { _, _, position ->
                val data = items[position]
                // A row click toggles the checked flag only in edit mode; otherwise it opens the
                // detail dialog for that position.
                if (vmMain.isEditMode.value) {
                    // 编辑模式下：选择或取消选择
                    data.checked = !data.checked
                    mAdapter?.check(position, data.checked)
                } else {
                    // 非编辑模式下：显示账单详情
                    showBillDetailDialog(position, data)
                }
            }

            // 单击选择或取消选择
            addOnItemChildClickListener(R.id.bt_check) { _, _, position ->
                val data = items[position]
                // The check button toggles the item whether or not edit mode is on.
                data.checked = !data.checked
                mAdapter?.check(position, data.checked)
            }
            // 长按进入编辑模式
            setOnItemLongClickListener { adapter, view, position ->
                if (vmMain.isEditMode.value) return@setOnItemLongClickListener false
                // The pressed row is stored before edit mode is set, so it already holds that
                // position when the edit-mode collector runs. In edit mode the long press returns
                // false and is left unhandled.
                mLongClickPosition = position
                vmMain.isEditMode.value = true
                return@setOnItemLongClickListener true
            }
        }

        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()
        mHelper?.d(HeaderAdapter())
        binding.recycler.adapter = mHelper?.g()

        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // A dy above 0 hides the FAB, while dy of 0 or less shows it. That includes the dy of
            // 0 that RecyclerView reports after a layout pass. Edit mode leaves the FAB alone.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 编辑模式下不处理 FAB
                if (vmMain.isEditMode.value) return
                // 根据滚动方向控制 fab 显示隐藏
                if (dy > 0) {
                    // 下滑
                    hideFab()
                } else {
                    // 上滑
                    showFab()
                }
            }
        })
    }

    // 设置全选 view
    private fun initAllCheckView() {
        ClickUtils.setOnClick(binding.tvCheckAll) {
            // The flag is flipped first and the new value is applied to every item. The isCheckAll
            // collector in watchData also receives the new value.
            vm.isCheckAll.value = !vm.isCheckAll.value
            mAdapter?.checkAll(vm.isCheckAll.value)
        }
    }

    // 设置取消按钮 view
    private fun initCancelButtonView() {
        ClickUtils.setOnClick(binding.btCancel) {
            vmMain.isEditMode.value = false
        }
    }

    // 设置删除按钮 view
    private fun initDeleteButtonView() {
        ClickUtils.setOnClick(binding.btDelete) {
            // If nothing is checked, a toast is shown and the confirm dialog is never opened.
            if (getCheckedCount() == 0) {
                Toast.makeText(requireContext(), "请最少选择一项", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }
            showDeleteAllDialog()
        }
    }

    // 设置 fab 按钮 view
    private fun initFabButtonView() {
        binding.fab.setOnClickListener {
            BillAddActivity.actionStart(requireContext())
        }
    }

    // 设置账本名称 view
    private fun initBookView() {
        ClickUtils.setOnClick(binding.tvBook) {
            // In edit mode, taps on the book name are ignored so the selection cannot be changed
            // under a different book.
            if (vmMain.isEditMode.value) return@setOnClick
            BookOptionDialog(requireContext()).apply {
                setListener(BillFragmentInitBookViewDialogClosure1x1x1(this@BillFragment))
                build()
                show()
            }
        }
    }

    // 设置日期 view
    private fun initDatePickerView() {
        ClickUtils.setOnClick(binding.tvDateTime) {
            if (vmMain.isEditMode.value) return@setOnClick
            YearMonthPickerDialog.newInstance().apply {
                setDatetime(vm.datetime.value)
                // A timeZone of 0 opens a year picker; any other value opens a month picker, both
                // starting from the current datetime.
                if (vm.timeZone.value == 0) {
                    setPickerType(PickerType.YEAR)
                } else {
                    setPickerType(PickerType.MONTH)
                }
                setListener(BillFragmentInitDatePickerViewClosure1x1(this@BillFragment, this))
                show(childFragmentManager, "时间选择弹窗")
            }
        }
    }

    // 加载数据
    private fun loadData() {
        // The book id is read from SpManager and set before loadBook so that the book load uses
        // it. loadBook runs outside the coroutine and does not wait for runPeriods.
        vm.setBookId(SpManager.getBookId())
        vm.loadBook()
        lifecycleScope.launch {
            // runPeriods suspends before the totals and list load, so both loads start only after
            // it returns.
            PeriodRepository.runPeriods() // 运行周期事件
            vm.loadSum() // 加载汇总数据
            vm.loadBillList() // 加载账单数据
        }
    }

    // 监听数据
    private fun watchData() {
        // 账单列表
        vm.billList.observe(this, BillFragmentSamAndroidxLifecycleObserverClosure0 { list: List<BillEntity> ->
            mAdapter?.setStateViewEnable(true)
            mAdapter?.submitList(list)
        })
        // 账本信息
        lifecycleScope.launch { vm.book.collect(BillFragmentWatchDataClosure2x1(this@BillFragment)) }
        // 时间范围
        lifecycleScope.launch { vm.timeZone.collect(BillFragmentWatchDataClosure3x1(this@BillFragment)) }
        // 日期
        lifecycleScope.launch { vm.datetimePrint.collect(BillFragmentWatchDataClosure4x1(this@BillFragment)) }
        // 支出
        lifecycleScope.launch { vm.expense.collect(BillFragmentWatchDataClosure5x1(this@BillFragment)) }
        // 收入
        lifecycleScope.launch { vm.income.collect(BillFragmentWatchDataClosure6x1(this@BillFragment)) }
        // 结余
        lifecycleScope.launch { vm.surplus.collect(BillFragmentWatchDataClosure7x1(this@BillFragment)) }
        // 编辑模式（跳过初始值）
        lifecycleScope.launch { vmMain.isEditMode.drop(1).collect(BillFragmentWatchDataClosure8x1(this@BillFragment)) }
        // 是否全选
        lifecycleScope.launch { vm.isCheckAll.collect(BillFragmentWatchDataClosure9x1(this@BillFragment)) }
    }

    // 显示账单详情弹窗
    private fun showBillDetailDialog(position: Int, data: BillEntity) {
        BillDetailDialog
            .newInstance(data)
            .apply {
                // The listener gets the dialog, this fragment, the bill and its list position.
                setListener(BillFragmentShowBillDetailDialogClosure(this, this@BillFragment, data, position))
                show(childFragmentManager, "账单详情弹窗")
            }
    }

    // 显示删除全部弹窗，提示是否删除
    private fun showDeleteAllDialog() {
        ConfirmDialog(requireContext()).apply {
            setContent("已选 ${getCheckedCount()} 项记录将会被删除，是否继续？")
            setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    // If the adapter is null, the dialog closes without deleting. Otherwise the
                    // checked items are copied into a new list before the coroutine is launched.
                    val list = mAdapter?.items?.filter { it.checked } ?: return
                    // If all items are checked, edit mode is switched off before the delete is
                    // launched. For example, with 5 of 5 items checked the fragment leaves edit
                    // mode, but with 4 of 5 it stays.
                    if (list.size == mAdapter?.itemCount) {
                        // 如果全部给选择了，那么删除后退出编辑
                        vmMain.isEditMode.value = false
                    }
                    this@BillFragment.lifecycleScope.launch(
                        block = BillFragmentShowDeleteAllDialogDialogOnConfirmClosure1x1x1x1(this@BillFragment, list)
                    )
                }

                override fun onCancel() {}
            })
            build()
            show()
        }
    }

    private fun setCheckedCountTextView(num: Int) {
        // The label is rewritten with the given count, including 0.
        binding.tvCheckCount.text = "(已选择 $num 项)"
    }

    // 显示FAB
    internal fun showFab() {
        AnimUtils.slide(requireContext(), binding.fab, AnimUtils.Type.SLIDE_RIGHT_IN)
    }

    // 隐藏FAB
    internal fun hideFab() {
        // Hiding is an immediate gone, while showing plays a slide-in animation.
        ClickUtils.gone(binding.fab)
    }

    private fun getCheckedCount() =
        mAdapter?.items?.count { it.checked } ?: 0

    // 隐藏底部按钮
    internal fun hideBottomBar() {
        ClickUtils.gone(binding.lyFooter)
    }

    // 显示底部按钮
    internal fun showBottomBar() {
        AnimUtils.slide(
            requireContext(),
            binding.lyFooter,
            AnimUtils.Type.SLIDE_BOTTOM_IN
        )
    }
}
