/*
 * Shows the income categories as a selectable list and keeps the chosen category in the
 * activity-scoped BillAddViewModel. Each onStart reloads type 1 categories in a coroutine, appends
 * a sentinel entry that opens the category manager, and then restores or picks a selection. Taps
 * on the sentinel open the manager. Taps on any other row write its id and categoryType into the
 * view model and highlight the row.
 */
package com.calranex.mqjz.ui.bill.view_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseFragment
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.databinding.FragmentIncomeBinding
import com.calranex.mqjz.ui.bill.BillAddViewModel
import com.calranex.mqjz.ui.bill.adapter.CategoryItemAdapter
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.launch

class IncomeFragment : BaseFragment<FragmentIncomeBinding>() {
    /**
     * Scoped to the activity, so the selected category is shared with the activity and any other
     * fragment that uses the same provider.
     */
    private val vm: BillAddViewModel by lazy {
        ViewModelProvider(requireActivity())[BillAddViewModel::class.java]
    }
    /**
     * Created in initRecyclerView. Before that, the null-safe calls in loadData do nothing.
     */
    private var mAdapter: CategoryItemAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): IncomeFragment {
            val args = Bundle()
            val fragment = IncomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIncomeBinding {
        return FragmentIncomeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = CategoryItemAdapter()
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            CustomUtil.performHapticFeedback(requireContext())
            var item = adapter.items[position] as CategoryEntity
            // The sentinel added in loadData opens the manager with type 1, the same type that
            // loadData requests. The selection stays unchanged.
            if (item.id == "设置"){
                CategoryManagerActivity.actionStart(requireContext(), 1)
            }else{
                vm.incomeCategoryId.value = item.id
                vm.incomeCategoryType.value = item.categoryType
                mAdapter?.select(position)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Copied into a mutable list so the sentinel can be appended.
            var list = vm.getCategoryList(1).toMutableList()
            // trailing entry that opens the category manager
            list.add(CategoryEntity("设置", 1, "设置", "设置", "设置", "app"))
            mAdapter?.submitList(list)
            // Gives -1 when the stored id is empty, null or no longer in the list.
            var defaultIndex = list.indexOfFirst { it.id == vm.incomeCategoryId.value }
            if (defaultIndex == -1) {
                // Requires at least one real category besides the sentinel. For example, 3
                // categories plus the sentinel gives a size of 4, and the first category is
                // selected. When only the sentinel is present, the id and type are cleared.
                if (list.size > 1) {
                    val item = list[0]
                    vm.incomeCategoryId.value = item.id
                    vm.incomeCategoryType.value = item.categoryType
                    mAdapter?.select(0)
                } else {
                    vm.incomeCategoryId.value = ""
                    vm.incomeCategoryType.value = ""
                    mAdapter?.cancelSelect()
                }
            } else {
                mAdapter?.select(defaultIndex)
                binding.recycler.scrollToPosition(defaultIndex)
            }
        }
    }

    /**
     * Reloading here brings in categories edited in the manager when the user returns.
     */
    override fun onStart() {
        super.onStart()
        loadData()
    }

}
