/*
 * Shows a grid of category choices in which each model's type decides the layout: "app" entries
 * show the app icon and the name, and "custom" entries show only the custom icon. Both look up
 * their drawables by resourceName through CategoryRepository.
 */
package com.calranex.mqjz.ui.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterCustomCategoryItemBinding
import com.calranex.mqjz.ui.category.model.CustomCategoryItemModel

class CustomCategoryItemAdapter: BaseQuickAdapter<CustomCategoryItemModel, CustomCategoryItemAdapter.VH>() {

    inner class VH(parent: ViewGroup,
                   val binding: AdapterCustomCategoryItemBinding = AdapterCustomCategoryItemBinding.inflate(
                       LayoutInflater.from(parent.context), parent, false
                   )
                   ): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: CustomCategoryItemModel?) {
        item ?: return
        holder.binding.apply {
            // Each branch sets the visibility of all three views, because views are recycled
            // between types. Any type other than these two changes nothing, so the row keeps what
            // its previous bind set.
            when (item.type) {
                "app" -> {
                    ivIconApp.setImageResource(CategoryRepository.getResourceId(item.resourceName))
                    ivIconApp.showView()
                    ivIconCustom.hideView()
                    tvText.text = item.name
                    tvText.showView()
                }
                "custom" -> {
                    ivIconCustom.setImageResource(CategoryRepository.getResourceId(item.resourceName))
                    ivIconCustom.showView()

                    ivIconApp.hideView()

                    // Custom entries are shown as icon only; their name is not written to tvText.
                    tvText.hideView()
                }
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
