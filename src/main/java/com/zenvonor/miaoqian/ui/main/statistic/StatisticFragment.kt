/*
 * Shows statistics for the current bill book: expense, income and surplus totals, a line-chart
 * section and a category ranking list. lazyLoad builds the views, starts watchData's observers on
 * the ViewModel's LiveData and flows, then triggers the first loads. Each user change (book, date
 * range, chart type) writes new state into the ViewModel and then calls its load methods again.
 * EventBus bill and book events mostly just set mIsReload, and onResume turns that flag into one
 * full reload. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.zenvonor.miaoqian.ui.main.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.database.bill.CategoryRankEntity
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.databinding.FragmentStatisticBinding
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.event.BookEvent
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.ui.adapter.HeaderAdapter
import com.zenvonor.miaoqian.ui.category.CategoryDetailActivity
import com.zenvonor.miaoqian.ui.dialog.book_option.BookOptionDialog
import com.zenvonor.miaoqian.ui.main.statistic.adapter.CategoryRankItemAdapter
import com.zenvonor.miaoqian.ui.main.statistic.adapter.StatisticLineModel
import com.zenvonor.miaoqian.ui.main.statistic.adapter.StatisticSectionLineAdapter
import com.zenvonor.miaoqian.ui.main.statistic.adapter.StatisticSectionRankAdapter
import com.zenvonor.miaoqian.ui.search.SearchActivity
import com.zenvonor.miaoqian.ui.widget.year_month_picker.PickerType
import com.zenvonor.miaoqian.ui.widget.year_month_picker.YearMonthPickerDialog
import com.zenvonor.miaoqian.util.CustomUtil
import ext.clickNoRepeat
import ext.formatAmount
import ext.splitAmount
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StatisticFragment : BaseFragment<FragmentStatisticBinding>() {
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes.
     */
    private val vm: StatisticFragmentViewModel by lazy {
        ViewModelProvider(this)[StatisticFragmentViewModel::class.java]
    }
    private var mAdapter: CategoryRankItemAdapter? = null
    private var mLineAdapter: StatisticSectionLineAdapter? = null
    private var mRankAdapter: StatisticSectionRankAdapter? = null
    private var mHelper: QuickAdapterHelper? = null
    /**
     * Set by event handlers while the fragment may be hidden. Several events before the next
     * onResume cause only one reload.
     */
    private var mIsReload: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookEvent) {
        // Type 1 refreshes only the book, which updates the title through the book observer. Type
        // 2 defers a full reload to onResume. Other types are ignored.
        when (event.type) {
            1 -> {
                vm.loadBook()
            }

            2 -> {
                mIsReload = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Types 0, 1 and 2 are handled the same way. Any other type does nothing.
        when (event.type) {
            0 -> {
                mIsReload = true
            }

            1 -> {
                mIsReload = true
            }

            2 -> {
                mIsReload = true
            }
        }
    }

    private fun initBookView() {
        binding.tvBook.clickNoRepeat {
            BookOptionDialog(requireContext()).apply {
                setListener(object : BookOptionDialog.Listener {
                    override fun onItemSelected(item: BookEntity)  {
                        // The choice is stored in the ViewModel and in SpManager, so a later
                        // loadData call reads the same id. Sums, ranking and line data are then
                        // reloaded for it.
                        vm.book.value = item
                        vm.bookId = item.id
                        SpManager.bookId = item.id
                        vm.loadSum()
                        vm.loadRankList()
                        vm.loadLineList()
                    }
                })
                build()
                show()
            }
        }
    }

    private fun initDatePickerView() {
        binding.tvDateTime.clickNoRepeat {
            val dialog = YearMonthPickerDialog.newInstance()
            dialog.setDatetime(vm.datetime.value)
            // timeZone 0 opens a year picker; any other value opens a month picker. onSelect maps
            // back with YEAR to 0 and anything else to 1.
            if (vm.timeZone.value == 0) {
                dialog.setPickerType(PickerType.YEAR)
            } else {
                dialog.setPickerType(PickerType.MONTH)
            }
            dialog.setListener(object : YearMonthPickerDialog.Listener {
                override fun onSelect(pickerType: PickerType, datetime: Long) {
                    vm.timeZone.value = if (pickerType == PickerType.YEAR) 0 else 1
                    vm.datetime.value = datetime
                    vm.loadSum()
                    vm.loadRankList()
                    vm.loadLineList()
                    dialog.dismiss()
                }
            })
            dialog.show(childFragmentManager, "时间选择弹窗")
        }
    }

    private fun initFabButtonView() {
        binding.fab.setOnClickListener {
            SearchActivity.actionStart(requireContext())
        }
    }

    private fun initRecyclerView() {
        mAdapter = CategoryRankItemAdapter().apply {
            // The !! and the cast throw if the position has no item or holds another type.
            setOnItemClickListener { adapter, _, position ->
                CategoryDetailActivity.actionStart(
                    requireContext(),
                    adapter.getItem(position)!! as CategoryRankEntity
                )
            }
        }
        // The helper is built around mAdapter, and the header, line and rank section adapters are
        // attached to it. binding.recycler gets the helper's combined adapter, not mAdapter
        // itself.
        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build().apply {
            d(HeaderAdapter())
        }

        mLineAdapter = StatisticSectionLineAdapter()
        mHelper?.d(mLineAdapter!!)
        mLineAdapter?.setListener(object : StatisticSectionLineAdapter.Listener {
            // The index becomes vm.type. Ranking and line data are reloaded, but the totals are
            // not.
            override fun onSwitch(index: Int) {
                vm.type.value = index
                vm.loadRankList()
                vm.loadLineList()
            }
        })

        mRankAdapter = StatisticSectionRankAdapter()
        mHelper?.d(mRankAdapter!!)

        binding.recycler.adapter = mHelper?.g()
    }

    private fun loadData() {
        // The stored book id is written into the ViewModel before any load call runs.
        vm.bookId = SpManager.bookId
        vm.loadBook()
        vm.loadSum()
        vm.loadRankList()
        vm.loadLineList()
    }

    private fun watchData() {
        // Each ranking list goes both to the item list and to the rank section. The section gets
        // it paired with the current type.
        vm.rankList.observe(this) {
            mAdapter?.submitList(it)
            mRankAdapter?.setItem(Pair(vm.type.value, it), Bundle())
        }
        // The model captures type, timeZone and datetime as they are when the list arrives. The !!
        // throws if a null list is posted.
        vm.lineList.observe(this) {
            mLineAdapter?.setItem(
                StatisticLineModel(
                    vm.type.value,
                    vm.timeZone.value,
                    vm.datetime.value,
                    it!!
                ),
                Bundle()
            )
        }
        vm.book.observe(this) {
            binding.tvBook.text = it.name
        }
        lifecycleScope.launch {
            vm.timeZone.collect { }
        }
        lifecycleScope.launch {
            // Each formatted date string is written to the date label.
            vm.datetimePrint.collect {
                binding.tvDateTime.text = it
            }
        }
        vm.expense.observe(this) {
            // If splitAmount returns ("12", "50"), the views show "12" and ".50".
            val (integer, decimal) = splitAmount(it!!)
            binding.tvExpenseInteger.text = integer
            binding.tvExpenseDecimal.text = ".$decimal"
        }
        vm.income.observe(this) {
            val (integer, decimal) = splitAmount(it!!)
            binding.tvIncomeInteger.text = integer
            binding.tvIncomeDecimal.text = ".$decimal"
        }
        vm.surplus.observe(this) {
            // The surplus is converted to Double for formatAmount and shown after a fixed label.
            binding.tvSurplus.text = "结余: ${formatAmount(it!!.toDouble())}"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = StatisticFragment().apply { arguments = Bundle() }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentStatisticBinding {
        // The parent is passed without attaching, as fragments require.
        return FragmentStatisticBinding.inflate(inflater, parent, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registered before lazyLoad runs, so events can arrive before the adapters exist. Until
        // then they only set the flag or call vm.loadBook.
        EventBus.getDefault().register(this)
    }

    /**
     * Adapters are created before watchData so the first emissions reach them rather than being
     * skipped by the ?. calls. Observers start before loadData so its results are displayed.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        initFabButtonView()
        initBookView()
        initDatePickerView()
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
        if (mIsReload) {
            // The flag is cleared before reloading, so an event posted during the reload is kept
            // for the next onResume.
            mIsReload = false
            vm.loadSum()
            vm.loadRankList()
            vm.loadLineList()
        }
    }
}
