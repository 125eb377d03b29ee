/*
 * Shows the user's accounts in a reorderable list, together with a month picker, a line section
 * with an add-account button, and expense, income and surplus totals. lazyLoad builds the list,
 * the picker and the amount toggle, then starts observers before loading data from
 * AccountRepository and the view model. Account and bill events only raise mIsReload, and onResume
 * turns that flag into a full reload. A drag-and-drop reorders mList in place, and updateConfig
 * then saves each account's new position as its sort value.
 */
package com.calranex.mqjz.ui.main.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.FragmentAccountBinding
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.account.AccountAddActivity
import com.calranex.mqjz.ui.account.AccountDetailActivity
import com.calranex.mqjz.ui.adapter.HeaderAdapter
import com.calranex.mqjz.ui.main.MainViewModel
import com.calranex.mqjz.ui.main.account.adapter.AccountItemAdapter
import com.calranex.mqjz.ui.main.account.adapter.AccountSectionLineAdapter
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountFragment : BaseFragment<FragmentAccountBinding>() {
    /**
     * Scoped to this fragment, so the month selection and the totals belong to this screen only.
     */
    private val vm: AccountFragmentViewModel by lazy { ViewModelProvider(this).get(AccountFragmentViewModel::class.java) }
    /**
     * Scoped to the activity, so the nav-bar visibility and the show-amount flag are shared with
     * the activity's other screens.
     */
    private val vmMain: MainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    /**
     * The same list object is given to the adapter and reordered by the drag callback, so its
     * order is the order that gets saved.
     */
    internal var mList: MutableList<AccountEntity> = mutableListOf()
    internal var mAdapter: AccountItemAdapter? = null
    private var mHelper: QuickAdapterHelper? = null
    private var mLineAdapter: AccountSectionLineAdapter? = null
    /**
     * Set by the event handlers and cleared in onResume, so a burst of events before the next
     * resume causes only one reload.
     */
    private var mIsReload = false
    /**
     * Index in mList where the current drag began; onItemDragEnd reads it to find the moved
     * entity.
     */
    private var dragStartPos = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountEvent) {
        // Types 0, 1 and 2 mark the data as stale; any other type leaves the flag unchanged.
        when (event.type) {
            0,
            1,
            2,
                -> mIsReload = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Uses the same rule as for account events, so bill types 0 to 2 also trigger a reload on
        // the next resume.
        when (event.type) {
            0,
            1,
            2,
                -> mIsReload = true
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAccountBinding {
        return FragmentAccountBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paired with the unregister in onDestroy, so events arrive for the whole fragment
        // lifetime, even while it is not visible.
        EventBus.getDefault().register(this)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Must run before watchData, because the lineList observer writes into mLineAdapter, which
        // is created here.
        initRecyclerView()
        initDatePickerView()
        initShowAmountView()
        binding.tvNegativeValue.setTextColor(SpManager.expenseAmountColor)
        binding.tvPositiveValue.setTextColor(SpManager.incomeAmountColor)
        watchData()
        loadData()
    }

    private fun initRecyclerView() {
        mAdapter = AccountItemAdapter()
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            AccountDetailActivity.actionStart(requireContext(), adapter.getItem(position)!!.id)
        }
        // Only up and down moves are allowed, so items can be reordered but not swiped away.
        AccountFragmentInitRecyclerViewQuickDragAndSwipeClosure().setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            .attachToRecyclerView(binding.recycler)
            .setDataCallback(mAdapter!!)
            .setItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    dragStartPos = pos
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder, from: Int,
                    target: RecyclerView.ViewHolder, to: Int,
                ) {
                    // The top pass-through is turned off while an item is being moved, so the drag
                    // gets every event, and turned back on in onItemDragEnd; if a drag never
                    // reaches onItemDragEnd, touches at the top stay with the list.
                    binding.recycler.setTopPassThrough(false)
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    binding.recycler.setTopPassThrough(true)
                    // Moves the entity from its start index to its drop index. For example, with
                    // [A,B,C] and a drag from 0 to 2, A is removed to give [B,C] and then inserted
                    // at 2 to give [B,C,A].
                    val entity = mList[dragStartPos]
                    mList.removeAt(dragStartPos)
                    mList.add(pos,entity)
                    updateConfig()
                }
            })

        // Both go in before the account items, so the final order is header, the line section,
        // then the account items.
        mHelper = QuickAdapterHelper.Builder(mAdapter!!)
            .build()
        mHelper?.addBeforeAdapter(HeaderAdapter())
        mLineAdapter = AccountSectionLineAdapter().apply {
            addOnItemChildClickListener(R.id.tv_add_account) { _, _, position ->
                AccountAddActivity.actionStart(requireContext())
            }
        }
        mHelper?.addBeforeAdapter(mLineAdapter!!)
        binding.recycler.adapter = mHelper?.adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any downward scroll hides the nav bar; an upward scroll, or dy equal to 0, shows
                // it again.
                vmMain.isHideNavBar.value = dy > 0
            }
        })
    }

    private fun initDatePickerView() {
        binding.datetimePicker.setTimeZone(vm.timeZone.value)
        binding.datetimePicker.setDatetime(vm.datetime.value)
        binding.datetimePicker.setListener(object : YearMonthPickerView.Listener {
            // Range selection is ignored; only single month changes are handled.
            override fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long) {
            }

            override fun onChange(timeZone: Int, datetime: Long) {
                vm.timeZone.value = timeZone
                // Persists the time zone so that later sessions start with the same setting.
                SpManager.accountTimeZone = timeZone
                vm.datetime.value = datetime
                // Only the line section is reloaded for the new month; the totals are not
                // recalculated here.
                vm.loadLineList()
            }
        })
    }

    private fun initShowAmountView() {
        binding.ivShowAmount.setOnThrottleClickListener {
            // Flips the shared flag; the collectors in watchData redraw the amounts and the icon
            // from the new value.
            vmMain.isShowAmount.value = !vmMain.isShowAmount.value
            SpManager.isShowAmount = vmMain.isShowAmount.value
        }
    }

    private fun loadData() {
        loadAccountList()
        vm.loadLineList()
        vm.loadSum()
    }

    private fun loadAccountList() {
        // Accounts with an empty id are dropped before display, so they are neither shown nor
        // reordered.
        mList = AccountRepository.load().filter { it.id.isNotEmpty() }.toMutableList()
        mAdapter?.submitList(mList)
    }

    private fun watchData() {
        vm.lineList.observe(this) { data ->
            mLineAdapter?.setItem(Triple(vm.timeZone.value, vm.datetime.value, data), Bundle())
        }
        lifecycleScope.launch {
            // Each total is combined with the show-amount flag, so a total is redrawn both when
            // its value changes and when amounts are shown or hidden.
            combine(vm.negative, vmMain.isShowAmount, AccountFragmentWatchDataClosure2x1())
                .collect(AccountFragmentWatchDataClosure2x2(this@AccountFragment))
        }
        lifecycleScope.launch {
            combine(vm.positive, vmMain.isShowAmount, AccountFragmentWatchDataClosure3x1())
                .collect(AccountFragmentWatchDataClosure3x2(this@AccountFragment))
        }
        lifecycleScope.launch {
            combine(vm.surplus, vmMain.isShowAmount, AccountFragmentWatchDataClosure4x1())
                .collect(AccountFragmentWatchDataClosure4x2(this@AccountFragment))
        }
        lifecycleScope.launch {
            // Reacts to the show-amount flag by itself.
            vmMain.isShowAmount.collect(AccountFragmentWatchDataClosure5x1(this@AccountFragment))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        ReportManager.onPageEnd("AccountFragment")
    }

    override fun onResume() {
        super.onResume()
        ReportManager.onPageStart("AccountFragment")
        // The flag is cleared before loadData, so each batch of events leads to only one reload.
        if (mIsReload) {
            mIsReload = false
            loadData()
        }
    }

    // Stores the current list order as each account's sort index.
    fun updateConfig() {
        lifecycleScope.launch {
            // Sort becomes the list index, so [B,C,A] is saved as B=0, C=1, A=2; the timestamp is
            // read again for each item.
            val list = mList.mapIndexed { index, item ->
                item.copy(
                    sort = index,
                    updateTimestamp = System.currentTimeMillis()
                )
            }
            // Writes all accounts, not only the moved one, because every item after the drop point
            // may have a new index.
            AccountRepository.update(list)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment {
            val fragment = AccountFragment()
            // The bundle is empty; the fragment takes no arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
