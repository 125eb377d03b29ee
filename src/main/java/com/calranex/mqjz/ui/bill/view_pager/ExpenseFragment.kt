/*
 * Lists the categories returned by getCategoryList(0), followed by an extra "设置" entry that opens
 * category management. Tapping any other entry writes its id and categoryType into a
 * BillAddViewModel scoped to the activity and highlights it. The data reloads on every onStart, so
 * the list reflects edits made elsewhere. The stored selection is restored when that id is still
 * present; otherwise the first entry is selected, or the selection is cleared when no real
 * category exists.
 */
package com.calranex.mqjz.ui.bill.view_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseFragment
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.databinding.FragmentExpenseBinding
import com.calranex.mqjz.ui.bill.BillAddViewModel
import com.calranex.mqjz.ui.bill.adapter.CategoryItemAdapter
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.launch

class ExpenseFragment : BaseFragment<FragmentExpenseBinding>() {

    /**
     * Scoped to the activity, so the selected category is shared with whatever else reads the same
     * BillAddViewModel.
     */
    private val vm by lazy {
        ViewModelProvider(requireActivity()).get(
            BillAddViewModel::class.java
        )
    }

    private var mAdapter: CategoryItemAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExpenseBinding {
        return FragmentExpenseBinding.inflate(inflater, container, false)
    }

    private fun initRecyclerView() {
        mAdapter = CategoryItemAdapter().apply {
            setOnItemClickListener { adapter, _, i ->
                CustomUtil.performHapticFeedback(requireContext())

                val item = adapter.items[i]
                // This id matches the extra entry appended in loadData, so that entry opens
                // CategoryManagerActivity instead of changing the selection.
                if (item.id == "设置") {
                    //跳转页面设置
                    CategoryManagerActivity.actionStart(requireContext(), 0)
                } else {
                    vm.expenseCategoryId.value = item.id
                    vm.expenseCategoryType.value = item.categoryType

                    mAdapter?.select(i)
                }
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        lifecycleScope.launch {
            // toMutableList gives a new list, so appending the extra entry leaves the view model's
            // result unchanged.
            val categoryList = vm.getCategoryList(0).toMutableList()
            categoryList.add(
                CategoryEntity(
                    id = "设置",
                    billType = 0,
                    name = "设置",
                    resourceName = "设置",
                    categoryType = "设置",
                    from = "app",
                )
            )
            mAdapter?.submitList(categoryList)
            // The result is -1 when the stored id is null, empty or no longer in the list.
            var index = categoryList.indexOfFirst { it.id == vm.expenseCategoryId.value }
            if (index == -1) {
                // The extra entry is always present, so a size above 1 means at least one real
                // category. For example, two categories give a size of 3 and the first is
                // selected, while no categories give a size of 1 and the selection is cleared.
                if (categoryList.size > 1) {
                    //没有选择分类 默认选择第一个
                    val item = categoryList[0]
                    vm.expenseCategoryId.value = item.id
                    vm.expenseCategoryType.value = item.categoryType
                    mAdapter?.select(0)
                } else {
                    //没有分类设置为空
                    vm.expenseCategoryId.value = ""
                    vm.expenseCategoryType.value = ""
                    mAdapter?.cancelSelect()
                }
            } else {
                //滚动到选中的item
                mAdapter?.select(index)
                binding.recycler.scrollToPosition(index)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Only the adapter is built here; loading waits for onStart.
        initRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // Reloading here also runs when the user returns from CategoryManagerActivity, so added or
        // removed categories appear.
        loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ExpenseFragment().apply {
            arguments = Bundle()
        }
    }
}
