/*
 * Runs a keyword search over bills and shows the results in a list. A non-empty keyword submitted
 * from the search input is stored on the view model, which then searches; the activity observes
 * the resulting LiveData and switches between an empty-result message and a count with the list.
 * Tapping a row opens a detail dialog whose delete action removes the bill through the view model
 * and from the adapter. EventBus registration in initView is paired with unregistration in
 * onDestroy, and a type 1 BillEvent re-runs the last search on the main thread.
 */
package com.zenvonor.miaoqian.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.databinding.ActivitySearchBinding
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.ui.adapter.BillItemAdapter
import com.zenvonor.miaoqian.ui.dialog.BillDetailDialog
import com.zenvonor.miaoqian.ui.widget.SearchInput
import dateutil.DateFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewext.gone
import viewext.invisible
import viewext.visible

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    /**
     * ViewModelProvider returns the same instance across configuration changes, so the keyword and
     * results survive a rotation.
     */
    private val vm by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    private var mAdapter: BillItemAdapter? = null
    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        EventBus.getDefault().register(this)
        initSearchInputView()
        initRecyclerView()
        watchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化RecyclerView
     * */
    private fun initRecyclerView() {
        mAdapter = BillItemAdapter().also {
            // The position indexes adapter.items, which is the list last submitted by watchData.
            it.setOnItemClickListener { adapter, _, position ->
                showBillDetailDialog(position, adapter.items[position])
            }
        }
        binding.recycler.adapter = mAdapter
    }

    /**
     * 初始化搜索输入框
     * */
    private fun initSearchInputView() {
        // Running in lifecycleScope means the pending focus call is cancelled if the activity is
        // destroyed during the wait.
        lifecycleScope.launch {
            // 延迟200毫秒
            delay(200)
            binding.searchInput.focus()
        }
        binding.searchInput.setListener(object : SearchInput.Listener {
            override fun onChange(keyword: String) {}
            override fun onSearch(keyword: String) {
                // An empty keyword leaves the previous results on screen. The keyword is stored
                // before search() because search reads vm.keyword.
                if (keyword.isEmpty()) return
                vm.keyword = keyword
                vm.search()
            }
        })
    }

    /**
     * 显示账单详情
     * */
    private fun showBillDetailDialog(position: Int, data: BillEntity) {
        val dialog = BillDetailDialog.newInstance(data)
        dialog.setListener(object : BillDetailDialog.Listener {
            override fun onDelete() {
                dialog.dismiss()
                // delete suspends, so the row is removed from the adapter only after the
                // repository delete and event post have finished.
                lifecycleScope.launch {
                    vm.delete(data)
                    mAdapter?.removeAt(position)
                    // After removal, looks for the first remaining item whose datetime
                    // DateFormatter.isSameTime matches with the deleted bill's datetime, and
                    // redraws it. The index falls back to -1 when the adapter is null.
                    val i = mAdapter?.items?.indexOfFirst { entity ->
                        DateFormatter.isSameTime(entity.datetime, data.datetime)
                    } ?: -1
                    mAdapter?.notifyItemChanged(i)
                }
            }
        })
        dialog.show(supportFragmentManager, "账单详情弹窗")
    }

    private fun watchData() {
        // On an empty result the recycler becomes invisible, so it keeps its layout space. Only
        // the non-empty branch hides the ad container, and nothing here shows it again.
        vm.list.observe(this) { list ->
            if (list.isEmpty()) {
                binding.apply {
                    lySearchResult.gone()
                    tvSearchTitle.visible()
                    tvSearchTitle.text = "没有找到呢~"
                    recycler.invisible()
                }
            } else {
                binding.apply {
                    lyAdContainer.gone()
                    val size = list.size
                    lySearchResult.visible()
                    tvSearchCount.text = "${size}条"
                    tvSearchTitle.gone()
                    recycler.visible()
                }
            }
            // The list is submitted in both branches, so an empty result also clears the old rows.
            mAdapter?.submitList(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        // Deletes on this screen post type 2 events through the view model, so they do not trigger
        // a second search.
        if (event.type == 1) {
            vm.search()
        }
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
