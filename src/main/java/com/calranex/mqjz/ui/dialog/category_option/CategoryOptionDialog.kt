/*
 * Shows a list of categories for one bill type and reports the tapped category, together with that
 * bill type, to a listener. initView creates the adapter first. It then reveals and wires the
 * switch tab only when switchable is set, and loads the categories for billType from
 * CategoryRepository. Changing the tab overwrites billType and reloads the list, so later clicks
 * report the newly shown type. billType and switchable are read during initView, so they must be
 * set before it runs.
 */
package com.calranex.mqjz.ui.dialog.category_option

import android.content.Context
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.DialogCategoryOptionBinding
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch

class CategoryOptionDialog(val context: Context): BaseWindowDialog<DialogCategoryOptionBinding>(context) {
    /**
     * Selects which categories are listed: 0 picks the first tab and any other value the second. A
     * tab change overwrites it.
     */
    var billType: Int = 0
    /**
     * Only when true is the switch tab shown and wired; otherwise billType never changes after
     * setup.
     */
    var switchable: Boolean = false

    private var mListener: Listener? = null
    private var mAdapter: CategoryOptionItemAdapter? = null

    override fun getViewBinding(): DialogCategoryOptionBinding = DialogCategoryOptionBinding.inflate(LayoutInflater.from(context))

    private fun initRecyclerView() {
        mAdapter = CategoryOptionItemAdapter()
        // billType is read at click time, so after a tab change the listener receives the new type
        // with the item.
        mAdapter?.setOnItemClickListener{ adapter, view, position ->
            mListener?.onSelected(billType, adapter.getItem(position)!!)
        }
        binding.recycler.adapter = mAdapter
    }

    private fun initSwitchTabView() {
        if (billType == 0) {
            binding.switchTab.setCurrent(0)
        } else {
            binding.switchTab.setCurrent(1)
        }

        binding.switchTab.setOptions(
            listOf(
                OptionModel("支出", 0),
                OptionModel("收入", 1)
            )
        )
        binding.switchTab.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, item: OptionModel<Int>) {
                // billType is written before loadData, so the reload queries the type just chosen.
                this@CategoryOptionDialog.billType = item.value
                loadData()
            }
        })
    }

    private fun loadData() {
        // The list is fetched inline and submitList replaces the adapter's items entirely.
        val list = CategoryRepository.loadByBillType(billType)
        mAdapter?.submitList(list)
    }

    override fun initView() {
        super.initView()

        // Must come before loadData, because loadData submits through mAdapter and does nothing
        // while it is null.
        initRecyclerView()

        if (switchable) {
            binding.switchTab.showView()
            initSwitchTabView()
        }

        loadData()
    }

    /**
     * Without a listener, clicks on items are ignored.
     */
    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    interface Listener {
        fun onSelected(billType: Int, item: CategoryEntity)
    }
}
