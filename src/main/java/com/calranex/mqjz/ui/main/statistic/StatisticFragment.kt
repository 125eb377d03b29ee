/*
 * Drives the home statistics screen: a year/month and range picker, expense, income and surplus
 * totals, and a RecyclerView that stacks a header, a bar section and a rank section above a
 * category rank list. All setup waits for lazyLoad, which wires the views, starts the observers in
 * watchData and then calls the three view-model loads. The fragment never computes figures itself;
 * it only calls vm.loadSum, vm.loadRankList and vm.loadLineList and renders what the view model
 * publishes. EventBus handlers only raise mIsReload, and onResume turns that flag into one reload,
 * so several events in a row cost a single refresh. The activity-scoped MainViewModel carries the
 * show-amount toggle and the nav bar hiding.
 */
package com.calranex.mqjz.ui.main.statistic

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
import com.calranex.mqjz.databinding.FragmentStatisticBinding
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.event.CategoryEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.adapter.HeaderAdapter
import com.calranex.mqjz.ui.category.CategoryDetailActivity
import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog
import com.calranex.mqjz.ui.main.MainViewModel
import com.calranex.mqjz.ui.main.statistic.adapter.CategoryRankItemAdapter
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticLineModel
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticSectionBarAdapter
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticSectionRankAdapter
import com.calranex.mqjz.ui.report.ReportActivity
import com.calranex.mqjz.ui.search.SearchActivity
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页-统计
 */
class StatisticFragment : BaseFragment<FragmentStatisticBinding>() {
    /**
     * The adapters stay null until initRecyclerView runs from lazyLoad, which is why the observers
     * in watchData use safe calls.
     */
    private var mAdapter: CategoryRankItemAdapter? = null
    private var mHelper: QuickAdapterHelper? = null
    private var mRankAdapter: StatisticSectionRankAdapter? = null
    private var mLineAdapter: StatisticSectionBarAdapter? = null

    /**
     * Raised by the event handlers and consumed, then cleared, in onResume.
     */
    private var mIsReload = false

    /**
     * Taken from the activity's ViewModelProvider, so its state is shared with anything else that
     * asks the activity for MainViewModel.
     */
    private val vmMain by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }

    /**
     * Scoped to this fragment, so its selected dates, zone, type and books live as long as the
     * fragment.
     */
    internal val vm by lazy { ViewModelProvider(this)[StatisticFragmentViewModel::class.java] }


    companion object {
        @JvmStatic
        fun newInstance() = StatisticFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStatisticBinding {
        return FragmentStatisticBinding.inflate(inflater, container, false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Only bill events of types 0, 1 and 2 mark the data stale; the reload itself waits for
        // onResume.
        if (event.type == 0 || event.type == 1 || event.type == 2) {
            mIsReload = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookEvent) {
        // Qualifying book events also reset the selection to the single book in SpManager.bookId,
        // replacing any choice made in the multi-book dialog; the bookIds collector in watchData
        // sees that change.
        if (event.type == 1 || event.type == 2 || event.type == 3) {
            mIsReload = true
            vm.bookIds.value = listOf(SpManager.bookId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountEvent) {
        if (event.type == 2) {
            mIsReload = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CategoryEvent) {
        if (event.type == 1) {
            mIsReload = true
        }
    }

    /**
     * 初始化报表条
     */
    private fun initReportTextView() {
        binding.llReport.setOnThrottleClickListener {
            ReportActivity.actionStart(requireContext())
        }
    }

    /**
     * 初始化日，月，年
     */
    private fun initDatePickerView() {
        // Seeds the picker from the view model's range, zone and startTime before the listener is
        // attached.
        binding.datetimePicker.setRangeTime(vm.rangeStartTime.value, vm.rangeEndTime.value)
        binding.datetimePicker.setTimeZone(vm.timeZone.value.toInt())
        binding.datetimePicker.setViewType(2)
        binding.datetimePicker.setDatetime(vm.startTime)
        binding.datetimePicker.setListener(object : YearMonthPickerView.Listener {
            // A single date change writes the zone to the view model, persists it to
            // SpManager.statisticsTimeZone and reloads all three data sets directly; datetime and
            // timeZone also feed the combined flow in watchData.
            override fun onChange(timeZone: Int, datetime: Long) {
                vm.timeZone.value = timeZone
                SpManager.statisticsTimeZone = timeZone
                vm.datetime.value = datetime
                vm.loadSum()
                vm.loadRankList()
                vm.loadLineList()
            }

            // Unlike onChange, a range selection does not persist the time zone to SpManager.
            override fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long) {
                vm.timeZone.value = timeZone
                vm.rangeStartTime.value = startTime
                vm.rangeEndTime.value = endTime
                vm.loadSum()
                vm.loadRankList()
                vm.loadLineList()
            }
        })
    }

    /**
     * 初始化悬浮按钮 打开搜索页
     */
    private fun initFabButtonView() {
        binding.fab.setOnClickListener {
            SearchActivity.actionStart(requireContext())
        }
    }

    /**
     * 初始化多账本选择按钮
     */
    private fun initMultiBookView() {
        binding.tvMultiBook.setOnThrottleClickListener {
            // The dialog opens with the current bookIds; its result goes to
            // StatisticFragmentInitMultiBookViewClosure1x1, which receives this fragment.
            val dialog = MultiBookOptionDialog.newInstance(vm.bookIds.value)
            dialog.setListener(StatisticFragmentInitMultiBookViewClosure1x1(this@StatisticFragment))
            dialog.show(childFragmentManager, "多选账本弹窗")
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter = CategoryRankItemAdapter().apply {
            // Opens the tapped category's detail with the vm's current datetime, timeZone and
            // bookIds.
            setOnItemClickListener { adapter, view, position ->
                val item = items[position]
                CategoryDetailActivity.actionStart(
                    requireContext(),
                    item.categoryId,
                    vm.datetime.value,
                    vm.timeZone.value,
                    vm.bookIds.value
                )
            }
        }
        // mAdapter was assigned just above, so the !! cannot fail here.
        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()
        mHelper?.addBeforeAdapter(HeaderAdapter())

        mLineAdapter = StatisticSectionBarAdapter().apply {
            setListener(object : StatisticSectionBarAdapter.Listener {
                // A type switch reloads only the rank and line lists; loadSum is not called.
                override fun onSwitch(type: Int) {
                    vm.type.value = type
                    vm.loadRankList()
                    vm.loadLineList()
                }
            })
        }

        mHelper?.addBeforeAdapter(mLineAdapter!!)

        // 统计条和类型排行头部
        mRankAdapter = StatisticSectionRankAdapter()
        mHelper?.addBeforeAdapter(mRankAdapter!!)
        binding.recycler.adapter = mHelper?.adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy means scrolling toward later items; any other value, including 0,
                // shows the fab and nav bar again, and showFab restarts the fade-in on each such
                // callback.
                if (dy > 0) {
                    hideFab()
                    vmMain.isHideNavBar.value = true
                } else {
                    showFab()
                    vmMain.isHideNavBar.value = false
                }
            }
        })
    }

    private fun hideFab() {
        binding.fab.invisible()
    }

    private fun showFab() {
        AnimationUtil.startAnimation(requireContext(), binding.fab, AnimationUtil.AnimationType.FADE_IN)
    }


    private fun initShowAmountView() {
        binding.ivShowAmount.setOnThrottleClickListener {
            // Flips the shared flag and persists it; the !! needs isShowAmount to already hold a
            // value.
            vmMain.isShowAmount.value = !vmMain.isShowAmount.value!!
            SpManager.isShowAmount = vmMain.isShowAmount.value!!
        }
    }

    private fun loadData() {
        vm.loadSum()
        vm.loadRankList()
        vm.loadLineList()
    }

    private fun watchData() {
        // Observers are bound to the fragment itself, not to its view lifecycle.
        vm.rankList.observe(this) {
            mAdapter?.submitList(it)
            // The rank header receives the type current at the moment the list arrives, paired
            // with the list.
            mRankAdapter?.setItem(Pair(vm.type.value, it), Bundle())
        }

        vm.lineList.observe(this) {
            if (mLineAdapter != null) {
                // The model takes the type, zone, datetime and bookIds as they are when the list
                // arrives; it!! requires lineList never to emit null.
                mLineAdapter!!.setItem(
                    StatisticLineModel(
                        vm.type.value,
                        vm.timeZone.value,
                        vm.datetime.value,
                        vm.bookIds.value,
                        it!!
                    ), Bundle()
                )
            }
        }

        lifecycleScope.launch {
            vm.bookIds.collect(StatisticFragmentWatchDataClosure3x1(this@StatisticFragment))
        }

        lifecycleScope.launch {
            // onChange sets timeZone and then datetime back to back, so combine can emit twice;
            // the 100 ms debounce lets only the last pair reach
            // StatisticFragmentWatchDataClosure4x2.
            combine(
                vm.datetime,
                vm.timeZone,
                StatisticFragmentWatchDataClosure4x1(this@StatisticFragment)
            ).debounce(100L).collect(StatisticFragmentWatchDataClosure4x2(this@StatisticFragment))
        }

        lifecycleScope.launch {
            // Each total is combined with isShowAmount, so its collector runs again when either
            // the amount or the toggle changes.
            combine(vm.expense, vmMain.isShowAmount, StatisticFragmentWatchDataClosure5x1())
                .collect(StatisticFragmentWatchDataClosure5x2(this@StatisticFragment))
        }

        lifecycleScope.launch {
            combine(vm.income, vmMain.isShowAmount, StatisticFragmentWatchDataClosure6x1())
                .collect(StatisticFragmentWatchDataClosure6x2(this@StatisticFragment))
        }

        lifecycleScope.launch {
            combine(vm.surplus, vmMain.isShowAmount, StatisticFragmentWatchDataClosure7x1())
                .collect(StatisticFragmentWatchDataClosure7x2(this@StatisticFragment))
        }

        lifecycleScope.launch {
            vmMain.isShowAmount.collect(StatisticFragmentWatchDataClosure8x1(this@StatisticFragment))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registered here and unregistered only in onDestroy, so events still arrive while the
        // fragment is paused and can raise mIsReload.
        EventBus.getDefault().register(this)
    }

    /**
     * The adapters are built before watchData so the observers find them, and watchData runs
     * before loadData so the first results are observed.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        initReportTextView()
        initFabButtonView()
        initDatePickerView()
        initMultiBookView()
        initShowAmountView()
        binding.tvExpenseValue.setTextColor(SpManager.expenseAmountColor)
        binding.tvIncomeValue.setTextColor(SpManager.incomeAmountColor)
        watchData()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Closes the page session opened in onResume, keyed by the class simple name.
        ReportManager.onPageEnd(StatisticFragment::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        ReportManager.onPageStart(StatisticFragment::class.java.simpleName)
        // The flag is cleared before the loads start, so an event that arrives during them raises
        // it again for the next resume.
        if (mIsReload) {
            mIsReload = false
            vm.loadSum()
            vm.loadRankList()
            vm.loadLineList()
        }
    }
}
