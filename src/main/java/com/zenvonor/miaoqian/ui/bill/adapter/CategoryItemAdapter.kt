/*
 * Shows category entities in a list, each row with its id as text and an icon looked up through
 * CategoryRepository from the entity's resource name. The adapter keeps at most one selected row
 * as a position index. selected() stores the new index and asks for both the old and new rows to
 * be rebound. onBindViewHolder then draws the border and check mark only on the row whose position
 * matches.
 */
package com.zenvonor.miaoqian.ui.bill.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.databinding.AdapterCategoryItemBinding
import com.zenvonor.miaoqian.repository.CategoryRepository

import ext.hide
import ext.show

class CategoryItemAdapter : BaseQuickAdapter<CategoryEntity, CategoryItemAdapter.VH>() {

    /**
     * Null means nothing is selected. It holds an adapter index, not an entity, so after the list
     * changes the highlight stays on whatever item sits at that index.
     */
    private var selectedPosition: Int? = null

    class VH(
        parent: ViewGroup,
        val binding: AdapterCategoryItemBinding = AdapterCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: CategoryEntity?) {
        /**
         * A null item returns early, so the holder keeps whatever it showed before.
         */
        val item = item ?: return
        val binding = holder.binding
        binding.apply {

            // This copy's categories have no name column: the id is the name shown.
            tvName.text = item.id
            ivIcon.setImageResource(CategoryRepository.getResourceId(item.resourceName))


            selectedPosition?.let {
                if (it == position) {
                    binding.container.setBackgroundResource(R.drawable.category_item_border)
                    binding.ivSelected.show()
                    // This return leaves onBindViewHolder altogether and skips the reset below, so
                    // any new binding step must go above this block.
                    return
                }
            }
            // The reset is needed because holders are recycled: a holder that last drew the
            // selected row can be reused for another row.
            binding.container.background = null
            binding.ivSelected.hide()

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)


    /**
     * Example: selecting 3 and then 5 rebinds row 3, which is cleared, and row 5, which is
     * highlighted. Selecting the same position twice notifies it twice and it stays selected.
     */
    fun selected(position: Int) {
        val lastSelectedPosition = selectedPosition
        selectedPosition = position

        // 之前已经有被选中的，刷新一下取消选择状态
        lastSelectedPosition?.let { notifyItemChanged(it) }

        // 设置新的选中状态
        notifyItemChanged(position)
    }


}
