/*
 * Shows the bills of the current book with expense, income, surplus and budget totals, and lets
 * the user switch between a list view and a calendar view, pick a period, and select several bills
 * to delete them. Nearly all setup runs in lazyLoad, so adapters, listeners and collectors only
 * exist after that call, while initView only registers for EventBus events. User actions on the
 * picker, calendar header and section switch write period state into BillViewModel and then call
 * loadExpenseAndIncome and loadBillList. Those results come back through billList and the flows
 * collected in watchData. Events from other screens either reload at once or set mIsReload so that
 * onResume reloads once.
 */
package com.calranex.mqjz.ui.main.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.invisible
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.PeriodRepository
import com.calranex.mqjz.databinding.FragmentBillBinding
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.event.CategoryEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.adapter.HeaderAdapter
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.budget.BudgetManagerActivity
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog
import com.calranex.mqjz.ui.main.MainViewModel
import com.calranex.mqjz.ui.main.bill.adapter.BillSectionCalendarAdapter
import com.calranex.mqjz.ui.main.bill.adapter.BillSectionSwitchAdapter
import com.calranex.mqjz.ui.search.SearchActivity
import com.calranex.mqjz.ui.widget.MultiEditView
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillFragment : BaseFragment<FragmentBillBinding>() {

    /**
     * Scoped to this fragment; it holds the period, the book and the totals this page shows.
     */
    internal val vm by lazy {
        ViewModelProvider(this)[BillViewModel::class.java]
    }
    /**
     * Scoped to the hosting activity, so edit mode, nav bar hiding and amount visibility are
     * shared with anything else in that activity that uses MainViewModel.
     */
    private val vmMain by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Null until initRecyclerView runs in lazyLoad; most callers use ?., so calls made before then
     * do nothing.
     */
    internal var mAdapter: BillItemAdapter? = null
    private var mHelper: QuickAdapterHelper? = null
    private var mSectionSwitchAdapter: BillSectionSwitchAdapter? = null
    /**
     * The switch listener dereferences this with !!, but that listener only runs after a tap, and
     * by then initRecyclerView has assigned it.
     */
    internal var mSectionCalendarAdapter: BillSectionCalendarAdapter? = null
    /**
     * Set by events that may arrive while the page is not resumed; onResume reloads once and
     * clears it.
     */
    internal var mIsReload = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBillBinding {
        return FragmentBillBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pairs with the unregister in onDestroy; the subscriber methods below are called on the
        // main thread.
        EventBus.getDefault().register(this)
    }

    /**
     * initRecyclerView must run before initMultiEditView, because touchAdapter is given mAdapter.
     * watchData starts the observers before loadData triggers the first queries.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initBudgetView()
        initRecyclerView()
        initMultiEditView()
        initFabButtonView()
        initBookView()
        initDatePickerView()
        initShowAmountView()
        initSearchButtonView()
        // Runs 500 ms later on the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch{
            delay(500)
            initVipEntranceView()
        }
        binding.tvExpenseValue.setTextColor(SpManager.expenseAmountColor)
        binding.tvIncomeValue.setTextColor(SpManager.incomeAmountColor)
        watchData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        ReportManager.onPageStart("BillFragment")
        if (mIsReload) {
            // The flag is cleared before loading, so several events received while the page was
            // away cause only one reload.
            mIsReload = false
            vm.loadExpenseAndIncome()
            vm.loadBillList()
        }
    }

    override fun onPause() {
        super.onPause()
        ReportManager.onPageEnd("BillFragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initRecyclerView() {
        mAdapter = BillItemAdapter().apply {
            setStateViewLayout(requireContext(), R.layout.list_welcome)
            isStateViewEnable = false
            // In edit mode a tap toggles the row's check; otherwise it opens the bill.
            setOnItemClickListener { _, _, position ->
                val item = items[position]
                if (vmMain.isEditMode.value!!) {
                    mAdapter?.check(position)
                } else {
                    toDetail(item)
                }
            }

            // A long press enters edit mode and checks the pressed row; while already editing it
            // returns false so the press is not consumed.
            setOnItemLongClickListener { _, _, position ->
                if (vmMain.isEditMode.value!!) {
                    return@setOnItemLongClickListener false
                }
                vmMain.isEditMode.value = true
                mAdapter?.setEditMode(true, position)
                return@setOnItemLongClickListener true
            }
        }

        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()

        mHelper?.addBeforeAdapter(HeaderAdapter())

        mSectionSwitchAdapter = BillSectionSwitchAdapter().apply {
            mListener = object : BillSectionSwitchAdapter.Listener {
                // Switching views resets timeZone to 0 and reloads the totals only if it was not 0
                // already. For example, switching with timeZone 2 sets 0, reloads the totals,
                // pushes 0 to the picker and stores 0 in SpManager.billTimeZone.
                override fun onSwitch(index: Int) {
                    vm.viewType.value = index
                    SpManager.defaultBillView = index
                    if (vm.timeZone.value != 0) {
                        vm.timeZone.value = 0
                        vm.loadExpenseAndIncome()
                    }
                    binding.datetimePicker.setTimeZone(vm.timeZone.value!!)
                    binding.datetimePicker.setViewType(vm.viewType.value!!)
                    binding.datetimePicker.setDatetime(vm.datetime.value!!)
                    SpManager.billTimeZone = vm.timeZone.value!!
                    // Clearing the list and disabling the state view shows a blank list instead of
                    // the welcome layout while loading; the billList observer turns the state view
                    // back on.
                    mAdapter?.submitList(emptyList())
                    mAdapter?.isStateViewEnable = false
                    vm.loadBillList()
                    // The "switch" payload lets the switch header update the bound row in place.
                    mSectionSwitchAdapter?.setItem(index, Bundle().apply {
                        putInt("switch", index)
                    })
                    // Index 0 drops the calendar header and uses the list welcome layout. Any
                    // other index adds the calendar header and points it at the current datetime.
                    if (index == 0) {
                        mAdapter?.setStateViewLayout(requireContext(), R.layout.list_welcome)
                        mHelper?.removeAdapter(mSectionCalendarAdapter!!)
                    } else {
                        mAdapter?.setStateViewLayout(requireContext(), R.layout.calendar_welcome)
                        mHelper?.addBeforeAdapter(mSectionCalendarAdapter!!)
                        mSectionCalendarAdapter?.item = vm.datetime.value
                    }
                }
            }
        }
        mHelper?.addBeforeAdapter(mSectionSwitchAdapter!!)

        binding.recycler.adapter = mHelper?.adapter
        // Scrolling down hides the FAB and nav bar, and any other dy, including 0, shows them.
        // This is skipped in edit mode.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (vmMain.isEditMode.value!!)
                    return
                if (dy > 0) {
                    hideFab()
                    vmMain.isHideNavBar.value = true
                } else {
                    showFab()
                    vmMain.isHideNavBar.value = false
                }
            }
        })

        mSectionCalendarAdapter = BillSectionCalendarAdapter().apply {
            mListener = object : BillSectionCalendarAdapter.Listener {

                // A day tap clears the list, moves the picker and view model to that day, and then
                // reloads both totals and list.
                override fun onCalendarSelect(datetime: Long) {
                    mAdapter?.submitList(emptyList())
                    mAdapter?.isStateViewEnable = false
                    binding.datetimePicker.setDatetime(datetime)
                    vm.datetime.value = datetime
                    vm.loadExpenseAndIncome()
                    vm.loadBillList()
                }
            }
        }

        // Restores the saved view at startup: value 1 adds the calendar header and its welcome
        // layout.
        if (SpManager.defaultBillView == 1) {
            mAdapter?.setStateViewLayout(requireContext(), R.layout.calendar_welcome)
            mHelper?.addBeforeAdapter(mSectionCalendarAdapter!!)
            mSectionCalendarAdapter?.item = vm.datetime.value
        }
    }

    private fun initBudgetView() {
        binding.llBudget.setOnThrottleClickListener {
            // Ignored in edit mode; the budget screen gets the current timeZone and vm.startTime.
            if (vmMain.isEditMode.value!!)
                return@setOnThrottleClickListener
            BudgetManagerActivity.actionStart(
                requireContext(),
                vm.timeZone.value!!,
                vm.startTime
            )
        }
    }

    private fun initFabButtonView() {
        binding.fab.setOnThrottleClickListener {
            // In list view the add screen opens without a date. In calendar view it gets the
            // selected datetime.
            if (vm.viewType.value == 0) {
                BillAddActivity.actionStart(requireContext())
            } else {
                BillAddActivity.actionStart(requireContext(), vm.datetime.value!!)
            }
        }
    }

    private fun initBookView() {
        binding.tvBook.setOnThrottleClickListener {
            // Ignored in edit mode.
            if (vmMain.isEditMode.value!!)
                return@setOnThrottleClickListener
            BookOptionDialog(requireContext()).apply {
                setListener(BillFragmentInitBookViewDialogClosure1x1x1(this@BillFragment))
                editable = true
                build()
                show()
            }
        }
    }

    private fun initDatePickerView() {
        // The picker is seeded from the view model before its listener is attached.
        binding.datetimePicker.apply {
            setViewType(vm.viewType.value!!)
            setTimeZone(vm.timeZone.value!!)
            setRangeTime(vm.rangeStartTime.value!!, vm.rangeEndTime.value!!)
            setDatetime(vm.datetime.value!!)
            setListener(object : YearMonthPickerView.Listener {
                // Range selection stores the bounds and reloads, but unlike onChange it neither
                // touches datetime nor saves timeZone to SpManager.
                override fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long) {
                    vm.timeZone.value = timeZone
                    vm.rangeStartTime.value = startTime
                    vm.rangeEndTime.value = endTime
                    vm.loadExpenseAndIncome()
                    vm.loadBillList()
                }

                // In calendar view the list is cleared and the calendar header moves to the new
                // date before reloading.
                override fun onChange(timeZone: Int, datetime: Long) {
                    vm.timeZone.value = timeZone
                    vm.datetime.value = datetime
                    if (vm.viewType.value == 1) {
                        mAdapter?.submitList(emptyList())
                        mAdapter?.isStateViewEnable = false
                        mSectionCalendarAdapter?.item = datetime
                    }
                    SpManager.billTimeZone = timeZone
                    vm.loadExpenseAndIncome()
                    vm.loadBillList()
                }
            })
        }
    }

    private fun initShowAmountView() {
        binding.ivShowAmount.setOnThrottleClickListener {
            // Toggles the visibility and saves it; the collectors that combine isShowAmount then
            // redraw the amounts.
            vmMain.isShowAmount.value = !vmMain.isShowAmount.value!!
            SpManager.isShowAmount = vmMain.isShowAmount.value!!
        }
    }

    private fun initMultiEditView() {
        binding.multiEdit.apply {
            touchAdapter(mAdapter)
            setListener(object : MultiEditView.Listener {
                override fun onCancel() {
                    vmMain.isEditMode.value = false
                }

                override fun onDeleteAll() {
                    deleteAll()
                }
            })
        }
    }

    private fun initSearchButtonView() {
        binding.llBillSearch.setOnThrottleClickListener {
            SearchActivity.actionStart(requireContext())
        }
    }

    private fun initVipEntranceView() {

    }

    private fun loadData() {
        // The book id must be set before loadBook reads it.
        vm.bookId = SpManager.bookId
        vm.loadBook()
        lifecycleScope.launch {
            // The totals and list load only after runPeriods returns.
            PeriodRepository.runPeriods()
            vm.loadExpenseAndIncome()
            vm.loadBillList()
        }
    }

    private fun watchData() {
        vm.billList.observe(this, BillFragmentSamAndroidxLifecycleObserverClosure0 { list: List<BillEntity> ->
            if (mAdapter?.isStateViewEnable != true) {
                mAdapter?.isStateViewEnable = true
            }
            mAdapter?.submitList(list)
            // Keeps the multi-edit bar's total equal to the list size.
            binding.multiEdit.setAllCount(list.size)
        })

        lifecycleScope.launch {
            vm.book.collect(BillFragmentWatchDataClosure2x1(this@BillFragment))
        }

        lifecycleScope.launch {
            // combine emits when either datetime or timeZone changes, and debounce(100) lets
            // through only the last emission within 100 ms. So onChange setting timeZone and then
            // datetime yields one combined value.
            combine(vm.datetime, vm.timeZone, BillFragmentWatchDataClosure3x1()).debounce(100)
                .collect(BillFragmentWatchDataClosure3x2(this@BillFragment))
        }

        lifecycleScope.launch {
            // Each total re-emits when its amount or the shared visibility flag changes.
            combine(
                vm.expense,
                vmMain.isShowAmount,
                BillFragmentWatchDataClosure4x1()
            ).collect(BillFragmentWatchDataClosure4x2(this@BillFragment))
        }

        lifecycleScope.launch {
            combine(vm.income, vmMain.isShowAmount, BillFragmentWatchDataClosure5x1())
                .collect(BillFragmentWatchDataClosure5x2(this@BillFragment))
        }

        lifecycleScope.launch {
            combine(vm.surplus, vmMain.isShowAmount, BillFragmentWatchDataClosure6x1())
                .collect(BillFragmentWatchDataClosure6x2(this@BillFragment))
        }

        lifecycleScope.launch {
            combine(vm.budget, vmMain.isShowAmount, BillFragmentWatchDataClosure7x1())
                .collect(BillFragmentWatchDataClosure7x2(this@BillFragment))
        }

        lifecycleScope.launch {
            // drop(1) skips the value present at collection start, so only later edit mode changes
            // reach the collector.
            vmMain.isEditMode.drop(1).collect(BillFragmentWatchDataClosure8x1(this@BillFragment))
        }

        lifecycleScope.launch {
            vm.budgetId.collect(BillFragmentWatchDataClosure9x1(this@BillFragment))
        }

        lifecycleScope.launch {
            vmMain.isShowAmount.collect(BillFragmentWatchDataClosure10x1(this@BillFragment))
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Types 1 and 2 defer the reload to onResume. Type 0 reloads now and, in calendar view,
        // refreshes the calendar header. deleteAll posts type 2, and this fragment also receives
        // it, so it sets mIsReload too.
        when (event.type) {
            1, 2 -> {
                mIsReload = true
            }

            0 -> {
                if (vm.viewType.value == 1) {
                    mSectionCalendarAdapter?.item = vm.datetime.value
                }
                vm.loadExpenseAndIncome()
                vm.loadBillList()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookEvent) {
        // Types 2 and 3 re-read the book id and reload the book, deferring totals and list. Type 1
        // reloads only the book, and type 4 only the budget.
        when (event.type) {
            2, 3 -> {
                vm.bookId = SpManager.bookId
                vm.loadBook()
                mIsReload = true
            }

            1 -> {
                vm.loadBook()
            }

            4 -> {
                vm.loadBudget()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountEvent) {
        // Only type 2 matters here, and it defers the reload to onResume.
        when (event.type) {
            2 -> {
                mIsReload = true
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CategoryEvent) {
        // Only type 1 matters here, and it defers the reload to onResume.
        when (event.type) {
            1 -> {
                mIsReload = true
            }
        }
    }

    private fun deleteAll() {
        // Collects the checked rows; each item is cast to BillEntity.
        mAdapter?.also { adapter ->
            val remove = ArrayList<BillEntity>().apply {
                adapter.items.forEach {
                    val checked = (it as BillEntity).checked
                    if (checked) {
                        add(it)
                    }
                }
            }
            // When every row is checked, edit mode ends before deleting. For example, 5 rows with
            // 5 checked turns edit mode off.
            if (remove.size == adapter.itemCount) {
                vmMain.isEditMode.value = false
            }
            // The deletion finishes before the list and totals reload, then the selected count
            // resets and other subscribers are told through BillEvent(2).
            lifecycleScope.launch {
                vm.deleteAll(remove)
                vm.loadBillList()
                vm.loadExpenseAndIncome()
                binding.multiEdit.setSelectedCount(0)
                EventBus.getDefault().post(BillEvent(2))
            }
        }
    }

    /**
     * Hides the FAB at once, while showFab fades it back in.
     */
    internal fun hideFab() {
        binding.fab.invisible()
    }

    internal fun showFab() {
        AnimationUtil.startAnimation(requireContext(), binding.fab, AnimationUtil.AnimationType.FADE_IN)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BillFragment {
            val fragment = BillFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
