/*
 * Shows a list of categories for one bill type and reports the tapped category to a registered
 * Listener. initView builds the adapter, then the switch tab, then loads the list for the current
 * billType. Each tab change stores the option's value in billType and reloads the list. A click
 * passes the billType selected at click time along with the tapped item.
 */
package com.calranex.mqjz.ui.dialog.period_category

import com.calranex.base.base.BaseWindowDialog
import android.content.Context
import android.view.LayoutInflater
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.DialogPeriodCategoryBinding
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch

class PeriodCategoryDialog(val context: Context) :
    BaseWindowDialog<DialogPeriodCategoryBinding>(context) {

    interface Listener {

        fun onSelected(billType: Int, item: CategoryEntity)

    }

    private var mAdapter: PeriodCategoryItemAdapter? = null
    private var mListener: Listener? = null

    /**
     * Starts at 0, the value of the first switch option, so the first load uses that option before
     * any tab change.
     */
    private var billType = 0

    override fun getViewBinding(): DialogPeriodCategoryBinding {
        return DialogPeriodCategoryBinding.inflate(LayoutInflater.from(context))
    }

    private fun initRecyclerView() {
        val adapter = PeriodCategoryItemAdapter()

        // The `!!` throws if the adapter returns no item for that position.
        adapter.setOnItemClickListener { adapter, view, position ->
            mListener?.onSelected(billType, adapter.getItem(position)!!)
        }

        mAdapter = adapter
        binding.recycler.adapter = mAdapter
    }

    private fun initSwitchTabView() {
        binding.switchTab.setOptions(listOf(OptionModel("支出", 0), OptionModel("收入", 1)))
        binding.switchTab.setListener(object : CustomSwitch.Listener{
            override fun onChange(position: Int, item: OptionModel<Int>) {
                billType = item.value
                loadData()
            }
        })
    }

    private fun loadData() {
        val list = CategoryRepository.loadByBillType(billType)
        mAdapter?.submitList(list)
    }

    override fun initView() {
        super.initView()
        initRecyclerView()
        initSwitchTabView()
        // Runs after initRecyclerView so that mAdapter is already set; before that, the safe call
        // in loadData would drop the list.
        loadData()
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

}
