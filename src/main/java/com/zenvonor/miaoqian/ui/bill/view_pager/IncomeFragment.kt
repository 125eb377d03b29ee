/*
 * Lists the income categories and keeps the chosen one in the activity-scoped view model, using
 * the same lookup and fallback as the expense page but with type 1 and the income fields. Loading
 * is deferred: initView starts a coroutine that waits 500 ms and then calls lazyLoad, which builds
 * the adapter and fills it. The coroutine runs in the fragment's lifecycleScope, so it is
 * cancelled if the fragment is destroyed within the delay. Until it runs, the recycler has no
 * adapter and the income fields are left as they were.
 */
package com.zenvonor.miaoqian.ui.bill.view_pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.databinding.FragmentIncomeBinding
import com.zenvonor.miaoqian.repository.CategoryRepository
import com.zenvonor.miaoqian.ui.bill.BillAddViewModel
import com.zenvonor.miaoqian.ui.bill.adapter.CategoryItemAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IncomeFragment : BaseFragment<FragmentIncomeBinding>() {

    private var mAdapter: CategoryItemAdapter? = null

    /**
     * Same activity-scoped instance the expense page writes to, so the two pages keep separate
     * expense and income fields in one object.
     */
    private val vm: BillAddViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BillAddViewModel::class.java)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentIncomeBinding.inflate(inflater, container, false)


    private fun initRecyclerView() {

        mAdapter = CategoryItemAdapter().apply {
            setOnItemClickListener { adapter, _, position ->

                val category = adapter.items[position] as CategoryEntity
                vm.incomeCategoryId.value = category.id
                vm.incomeCategoryResourceName.value = category.resourceName
                mAdapter?.selected(position)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {

        val list = CategoryRepository.loadByType(1)
        mAdapter?.submitList(list)

        // 寻找 position
        val idx = vm.incomeCategoryId.value
        // indexOfFirst gives -1 when no item matches, including when no income id has been set
        // yet.
        val position = list.indexOfFirst {
            it.id == idx
        }
        if (position == -1) {
            // 第一个
            list[0].apply {
                vm.incomeCategoryId.value = this.id
                vm.incomeCategoryResourceName.value = this.resourceName
            }
            mAdapter?.selected(0)

        } else {

            mAdapter?.selected(position)
            binding.recycler.scrollToPosition(position)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The wait only postpones the first load; it does not depend on any other state.
        lifecycleScope.launch {
            delay(500)
            lazyLoad()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // Must run before loadData, which uses mAdapter? and would otherwise skip the submit and
        // selection steps.
        initRecyclerView()
        loadData()

    }

    companion object {
        @JvmStatic
        fun newInstance() = IncomeFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
