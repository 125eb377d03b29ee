/*
 * Binds AccountCategoryModel items into rows that show the item's name and an icon looked up from
 * its resourceName. The row whose index equals selectedPosition gets a border and a check mark,
 * and every other row has both cleared. Selection lives only in this adapter as an index, not in
 * the items, and select moves it by rebinding just the affected rows.
 */
package com.calranex.mqjz.ui.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.AdapterAccountCategoryItemBinding
import com.calranex.mqjz.model.AccountCategoryModel

class AccountCategoryItemAdapter: BaseQuickAdapter<AccountCategoryModel, AccountCategoryItemAdapter.VH>() {

    /**
     * Starts at 0, so the first row shows as selected until select is called with another index.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: VH, position: Int, item: AccountCategoryModel?) {
        // A null item leaves the recycled row exactly as it was last bound.
        if (item == null) { return }
        val binding = holder.binding
        binding.tvName.text = item.name
        binding.ivIcon.setImageResource(AccountRepository.getResourceId(item.resourceName))
        if (selectedPosition == position) {
            binding.container.setBackgroundResource(R.drawable.category_item_border)
            binding.ivSelected.showView()
        } else {
            // Clearing the background and hiding the mark is needed because recycled rows may
            // still carry the selected look from an earlier bind.
            binding.container.background = null
            binding.ivSelected.hideView()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    fun select(position: Int) {
        // Selecting the current row again does nothing. Otherwise, moving from 0 to 3 rebinds rows
        // 0 and 3, so the old border is cleared and the new one is drawn.
        if (selectedPosition == position) return
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    class VH(parent: ViewGroup, val binding: AdapterAccountCategoryItemBinding = AdapterAccountCategoryItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ) ): RecyclerView.ViewHolder(binding.root) {

    }
}
