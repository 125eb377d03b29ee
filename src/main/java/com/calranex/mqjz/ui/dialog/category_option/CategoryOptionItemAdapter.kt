/*
 * Binds each category to a row showing its name and an icon. The icon's resource id is resolved
 * from the category's resource name through CategoryRepository. Click handling comes from
 * BaseQuickAdapter and is attached by the dialog that owns the adapter.
 */
package com.calranex.mqjz.ui.dialog.category_option

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterCategoryOptionItemBinding

class CategoryOptionItemAdapter: BaseQuickAdapter<CategoryEntity, CategoryOptionItemAdapter.VH>() {
    interface Listener {
        fun onItemSelected(position: Int)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CategoryEntity?) {
        // A null item returns early, so the row keeps whatever it last displayed.
        val item = item ?: return
        val binding = holder.binding
        binding.tvName.text = item.name
        binding.ivIcon.setImageResource(CategoryRepository.getResourceId(item.resourceName))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    /**
     * Inflates the row against the parent without attaching it, so the parent's layout params
     * apply. The holder keeps the binding for onBindViewHolder.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterCategoryOptionItemBinding = AdapterCategoryOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(binding.root)
}
