/*
 * Binds CategoryEntity rows into a RecyclerView through BaseQuickAdapter, which holds the data
 * list and calls the three-argument onBindViewHolder with a nullable item. Each VH inflates its
 * own row binding from the parent's context. The icon is resolved by passing the entity's
 * resourceName to CategoryRepository.getResourceId.
 */
package com.calranex.mqjz.ui.dialog.period_category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterPeriodCategoryItemBinding

class PeriodCategoryItemAdapter :
    BaseQuickAdapter<CategoryEntity, PeriodCategoryItemAdapter.VH>() {

    /**
     * The default argument inflates with attachToRoot false, because RecyclerView attaches the row
     * view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterPeriodCategoryItemBinding = AdapterPeriodCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    interface Listener {

        fun onItemSelected(position: Int)

    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CategoryEntity?) {
        // A null item returns early, so the row keeps whatever it showed from its previous
        // binding.
        if (item == null) return

        holder.binding.apply {
            tvName.text = item.id
            ivIcon.setImageResource(CategoryRepository.getResourceId(item.resourceName))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
