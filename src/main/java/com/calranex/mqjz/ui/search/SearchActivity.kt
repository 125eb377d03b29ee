/*
 * Runs a bill search screen. The search box, the time/amount switcher and the filter dialog each
 * write one criterion into SearchViewModel (keyword, order, searchFilter) and then call
 * vm.search(). The observed billList result fills the adapter, the result count and the edit bar.
 * A long press sets vm.isEditMode to true, and the collector in watchData shows the edit bar.
 * Cancel, back, or deleting every row sets it false again, which hides the bar and clears the
 * adapter's edit mode.
 */
package com.calranex.mqjz.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivitySearchBinding
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.search.dialog.SearchFilterDialog
import com.calranex.mqjz.ui.search.dialog.SearchFilterModel
import com.calranex.mqjz.ui.widget.MultiEditView
import com.calranex.mqjz.ui.widget.SearchInput
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    /**
     * Lazy, so the ViewModel is first looked up when a member touches vm; ViewModelProvider keeps
     * the same instance across configuration changes.
     */
    private val vm by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    /**
     * Stays null until initRecyclerView runs; every use goes through ?., so earlier calls do
     * nothing.
     */
    private var mAdapter: BillItemAdapter? = null

    /**
     * Enabled from creation, so in edit mode the first back press only leaves edit mode and a
     * second press finishes the activity.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (vm.isEditMode.value) {
                vm.isEditMode.value = false
            } else {
                finish()
            }
        }

    }

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /** 列表项删除 */
    private fun deleteAll() {
        mAdapter?.run {
            // The selection is read from the adapter's items, not from the ViewModel.
            val selectedList = items.filter { it.checked }
            // 全删回原位置
            if (selectedList.size == this.itemCount) vm.isEditMode.value = false
            // 批量删除
            lifecycleScope.launch {
                // Inside one coroutine the search starts only after deleteAll returns, so the new
                // list no longer holds the removed rows; the selected count is then reset to 0.
                vm.deleteAll(selectedList)
                vm.search()
                binding.multiEdit.setSelectedCount(0)
                // This activity also receives type 2 in onMessageEvent, so it runs one more search
                // after the one just above.
                EventBus.getDefault().post(BillEvent(2))
            }
        }
    }

    /** 初始化搜索筛选按钮 */
    private fun initFilterButtonView() {
        binding.btFilter.setOnThrottleClickListener {
            showSearchFilterDialog()
        }
    }

    /** 初始化编辑状态栏 */
    private fun initMultiEditView() {
        binding.multiEdit.setListener(object : MultiEditView.Listener {
            override fun onCancel() {
                vm.isEditMode.value = false
            }

            override fun onDeleteAll() {
                deleteAll()
            }
        })
        // Receives whatever mAdapter holds now, so initRecyclerView must be called before this, as
        // initView does.
        binding.multiEdit.touchAdapter(mAdapter)
    }

    /** 初始化列表 */
    private fun initRecyclerView() {
        mAdapter = BillItemAdapter().apply {
            isStateViewEnable = true
            setStateViewLayout(this@SearchActivity, R.layout.list_search_nodata)
            // In edit mode a tap toggles that row's check state; outside edit mode it opens the
            // item.
            setOnItemClickListener { adapter, view, position ->
                val item = items[position]
                if (vm.isEditMode.value) {
                    // 编辑状态下
                    mAdapter?.check(position)
                    return@setOnItemClickListener
                } else {
                    // 详情查看
                    toDetail(item)
                }
            }
            // Returning false in edit mode leaves the long press unconsumed. Otherwise edit mode
            // starts with the pressed row, e.g. position 3, passed to setEditMode, and true
            // consumes the event.
            setOnItemLongClickListener { adapter, view, position ->
                if (vm.isEditMode.value) return@setOnItemLongClickListener false
                else {
                    // 进入编辑状态
                    vm.isEditMode.value = true
                    mAdapter?.setEditMode(true, position)
                }
                true
            }
            setViewType(3)
        }
        binding.recycler.adapter = mAdapter
    }

    /** 初始化搜索框 */
    private fun initSearchInputView() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so focus is not requested if the activity is destroyed
            // within the 200 ms.
            delay(200)
            binding.searchInput.focus()
        }
        binding.searchInput.setListener(object : SearchInput.Listener {
            // Typing only stores the keyword; a search runs on onSearch or onEmpty.
            override fun onChange(keyword: String) {
                vm.keyword = keyword
            }

            override fun onEmpty() {
                // Clearing the box resets the keyword and reloads at once, without a submit.
                vm.keyword = ""
                vm.search()
            }

            override fun onSearch(keyword: String) {
                vm.search()
            }
        })
    }

    /** 初始化时间/金额排序 */
    private fun initSwitcherView() {
        // The option value, 0 for time or 1 for amount, is what becomes vm.order.
        val options = listOf(OptionModel("按时间", 0),
            OptionModel("按金额", 1));
        binding.switcher.setOptions(options)
        binding.switcher.setListener(object : CustomSwitch.Listener{
            override fun onChange(position: Int, item: OptionModel<Int>) {
                vm.order = item.value
                vm.search()
            }
        })
    }

    /** 展示筛选条件弹窗 */
    private fun showSearchFilterDialog() {
        // 创建弹窗
        val dialog = SearchFilterDialog.newInstance(vm.searchFilter.copy())
        // The dialog edits a copy, so vm.searchFilter is only replaced when onConfirm fires;
        // closing the dialog otherwise leaves it unchanged.
        dialog.setListener(object : SearchFilterDialog.Listener{
            override fun onConfirm(searchFilterModel: SearchFilterModel) {
                vm.searchFilter = searchFilterModel
                // The button colour marks whether any filter condition is set.
                if (searchFilterModel.hasData) {
                    // 按钮高亮
                    binding.btFilter.setTextColor(CustomUtil.getPrimaryColor(this@SearchActivity))
                } else {
                    binding.btFilter.setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.text_1))
                }
                vm.search()
            }
        })
        // 显示弹窗
        dialog.show(supportFragmentManager, "搜索条件弹窗")
    }

    /**
     * 监听数据变化
     */
    private fun watchData() {
        // 账单列表
        vm.billList.observe(this) {
            // An empty result hides the count header, while a list of 5 shows "5笔". submitList and
            // setAllCount run in both cases, so the edit bar total always matches the list.
            if (it.isEmpty()) binding.lySearchResult.hideView()
            else {
                val billCount = it.size
                binding.lySearchResult.showView()
                binding.tvSearchCount.text = "${billCount}笔"
            }
            mAdapter?.submitList(it)
            binding.multiEdit.setAllCount(it.size)
        }
        // 是否编辑
        lifecycleScope.launch {
            // drop(1) skips the first value emitted on collection, so the startup false does not
            // call hide or setEditMode(false).
            vm.isEditMode.drop(1).collect {
                if (it) {
                    binding.multiEdit.show()
                } else {
                    binding.multiEdit.hide()
                    mAdapter?.setEditMode(false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Types 1 and 2 both rerun the current search, and any other type is ignored.
        when (event.type) {
            2 -> {
                vm.search()
            }
            1 -> {
                vm.search()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Tied to this lifecycle owner, so the callback is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // Registered here and unregistered in onDestroy. onMessageEvent runs on the main thread,
        // so it can touch views and the ViewModel.
        EventBus.getDefault().register(this)
        initSearchInputView()
        initRecyclerView()
        initMultiEditView()
        initFilterButtonView()
        initSwitcherView();
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content stays clear of the bars; the
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /** 销毁 */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /** 启动搜索页面 */
        fun actionStart(context: Context) {
            // No extras are passed, so each launch starts with the ViewModel's default keyword,
            // order and filter.
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
