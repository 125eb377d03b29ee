/*
 * Shows each category as a settings row with its name, an enabled switch and an icon, and takes
 * part in drag-and-swipe through the quick-adapter data callback. onBindViewHolder chooses where
 * the icon comes from and how it is styled by item.from: user icons are loaded as images, and all
 * others come from a resource id. dataMove passes row moves on to RecyclerView.
 */
package com.calranex.mqjz.ui.category.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterCategorySetItemBinding
import com.calranex.mqjz.manager.ImageManager

class CategorySetItemAdapter : BaseQuickAdapter<CategoryEntity, CategorySetItemAdapter.VH>(),
    DragAndSwipeDataCallback {

    /**
     * Called while a row is dragged; it reports the move to RecyclerView with notifyItemMoved so
     * the row animates to its new place.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun dataRemoveAt(position: Int) {
    }

    inner class VH(parent: ViewGroup, val binding: AdapterCategorySetItemBinding = AdapterCategorySetItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CategoryEntity?
    ) {
        item ?: return
        with(holder.binding) {
            tvCategoryName.text = item.name
            // The switch is on only when enable is exactly 1, so 0 or any other value shows it
            // off.
            swSwitch.isChecked = item.enable == 1

            // Icons from "user" are loaded through ImageManager, center-cropped with 8dp rounded
            // corners, and all other sources are looked up as a drawable id by name.
            if (item.from == "user") {
                val options = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(8.dpToPx()))
                ImageManager.loadIntoView(context, item.resourceName, ivCategoryIcon, requestOptions = options)
            } else {
                ivCategoryIcon.setImageResource(
                    CategoryRepository.getResourceId(item.resourceName)
                )
            }

            // This runs on every bind, because recycled views carry over whatever state the
            // previous item left on lyItem.
            lyItem.close(false)

            // "app" and "user" icons are shown as they are; both padding and tint must be reset
            // here, or a recycled row would keep the tint and padding of a tinted item.
            if (item.from == "app"
                || item.from == "user") {
                ivCategoryIcon.setPadding(0, 0, 0, 0)
                ivCategoryIcon.imageTintList = null
            } else {
                // Built-in icons are tinted with the category color and padded
                ivCategoryIcon.setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
                // Color.parseColor throws IllegalArgumentException if item.color is not a valid
                // color string such as "#FF5722".
                ivCategoryIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(item.color))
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
