/*
 * Lists the expense categories and keeps the chosen one in a view model shared through the hosting
 * activity. initView builds the adapter and then loads the list. On load, the stored expense id is
 * looked up in the list. If it is not found, the first category becomes the choice, so after
 * loading the view model holds an id and resource name taken from this list. Clicks later
 * overwrite both values and move the adapter's selection.
 */
package com.zenvonor.miaoqian.ui.bill.view_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.databinding.FragmentExpenseBinding
import com.zenvonor.miaoqian.repository.CategoryRepository
import com.zenvonor.miaoqian.ui.bill.BillAddViewModel
import com.zenvonor.miaoqian.ui.bill.adapter.CategoryItemAdapter

class ExpenseFragment : BaseFragment<FragmentExpenseBinding>() {

    private var mAdapter: CategoryItemAdapter? = null

    /**
     * Scoped to the activity, so both category pages and the activity share this one instance.
     */
    private val vm: BillAddViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BillAddViewModel::class.java)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentExpenseBinding.inflate(inflater, container, false)


    private fun initRecyclerView() {

        mAdapter = CategoryItemAdapter().apply {
            setOnItemClickListener { adapter, _, position ->

                val category = adapter.items[position] as CategoryEntity
                // Id and resource name are written together so they always describe the same
                // category.
                vm.expenseCategoryId.value = category.id
                vm.expenseCategoryResourceName.value = category.resourceName
                mAdapter?.selected(position)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {


        val list = CategoryRepository.loadByType(0)
        mAdapter?.submitList(list)

        // 寻找 position
        val idx = vm.expenseCategoryId.value
        // Example: if the stored id matches the third item, position is 2, and that row is
        // selected and scrolled into view.
        val position = list.indexOfFirst {
            it.id == idx
        }
        if (position == -1) {
            // 第一个
            list[0].apply {
                vm.expenseCategoryId.value = this.id
                vm.expenseCategoryResourceName.value = this.resourceName
            }
            mAdapter?.selected(0)

        } else {

            mAdapter?.selected(position)
            binding.recycler.scrollToPosition(position)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Order matters: loadData reaches the adapter through mAdapter?, so with no adapter built
        // yet it would skip both submitting and selecting.
        initRecyclerView()
        loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ExpenseFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
