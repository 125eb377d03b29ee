/*
 * Binds account categories into a single-choice list. selectedPosition marks one row, which gets a
 * border background and a visible check icon. Every other row has its background cleared and its
 * icon hidden. select moves the mark and redraws only the old and new rows. Position 0 is selected
 * at the start.
 */
package com.zenvonor.miaoqian.ui.account.adapter

import util.ClickUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.AdapterAccountCategoryItemBinding
import com.zenvonor.miaoqian.model.AccountCategoryModel
import com.zenvonor.miaoqian.repository.AccountRepository

class AccountCategoryItemAdapter : BaseQuickAdapter<AccountCategoryModel, AccountCategoryItemAdapter.VH>() {
    /**
     * Assigning this field directly redraws nothing. Use select so the affected rows are
     * refreshed.
     */
    var selectedPosition: Int = 0

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: AccountCategoryModel?
    ) {
        // A null item leaves the row as it was.
        if (null == item) return
        holder.binding.tvName.text = item.name
        holder.binding.ivIcon.setImageResource(
            AccountRepository.getResourceId(item.resourceName)
        )
        if (selectedPosition == position) {
            holder.binding.container.setBackgroundResource(R.drawable.category_item_border)
            ClickUtils.visible(holder.binding.ivSelected)
        } else {
            // Recycled holders may still show the border from an earlier bind, so it has to be
            // cleared here.
            holder.binding.container.background = null
            ClickUtils.invisible(holder.binding.ivSelected)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * By default the binding is inflated from the parent's context, with attachToRoot false,
     * because the RecyclerView attaches the view itself.
     */
    class VH(parent: ViewGroup, val binding: AdapterAccountCategoryItemBinding = AdapterAccountCategoryItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ):androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    fun select(position: Int) {
        val oldPosition = selectedPosition
        /**
         * Choosing the row that is already selected returns early without any redraw.
         */
        if(selectedPosition == position) {
            return
        }
        selectedPosition = position
        // Redraw both the previously and the newly selected item
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
