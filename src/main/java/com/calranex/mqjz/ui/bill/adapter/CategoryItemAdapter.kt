/*
 * Binds each CategoryEntity to a row that shows its name and an icon, and lets at most one row be
 * highlighted. The entity's `from` field picks where the icon comes from: an image loaded through
 * ImageManager, a drawable resource, or a tinted drawable. `mSelectedPosition` holds the only
 * shared state. `select` and `cancelSelect` change it and then notify the affected rows, so
 * `onBindViewHolder` redraws the border and check mark from it.
 */
package com.calranex.mqjz.ui.bill.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.invisible
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterCategoryItemBinding
import com.calranex.mqjz.manager.ImageManager

class CategoryItemAdapter : BaseQuickAdapter<CategoryEntity, CategoryItemAdapter.VH>() {
    /**
     * Holds the adapter position of the highlighted row, or null when no row is highlighted. Only
     * `select` and `cancelSelect` change it, and it is matched against the bind position rather
     * than against a particular item.
     */
    private var mSelectedPosition: Int? = null

    /**
     * The binding is inflated from `parent` by default, so `onCreateViewHolder` only needs to pass
     * `parent`.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterCategoryItemBinding = AdapterCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: CategoryEntity?) {
        val categoryItem = item ?: return
        val binding = holder.binding
        binding.tvName.text = categoryItem.name
        /**
         * An item whose name is exactly "设置" gets blue text and every other item gets text_1. Both
         * branches set a colour because holders are recycled.
         */
        if(categoryItem.name == "设置"){
            binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.blue))
        }else{
            binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.text_1))
        }
        /**
         * A "user" item loads `resourceName` through ImageManager, center-cropped with 8dp rounded
         * corners. An "app" item resolves `resourceName` to a drawable id. Any other value uses
         * the tinted custom icon. Each branch shows one icon view and hides the other, so a
         * recycled holder never shows both.
         */
        if (categoryItem.from == "user") {
            binding.ivIconApp.showView()
            val requestOptions: RequestOptions =
                RequestOptions().transform(CenterCrop(), RoundedCorners(8.dpToPx()))
            ImageManager.loadIntoView(
                context, categoryItem.resourceName, binding.ivIconApp, requestOptions
            )
            binding.ivIconCustomWrap.hideView()
        } else if (categoryItem.from == "app") {
            binding.ivIconApp.showView()
            binding.ivIconApp.setImageResource(
                CategoryRepository.getResourceId(
                    categoryItem.resourceName
                )
            )
            binding.ivIconCustomWrap.hideView()
        } else {
            binding.ivIconCustomWrap.showView()
            binding.ivIconCustom.setImageResource(
                CategoryRepository.getResourceId(
                    categoryItem.resourceName
                )
            )
            // `Color.parseColor` throws on a string it cannot parse, so items outside "user" and
            // "app" need a valid colour string.
            binding.ivIconCustom.imageTintList = ColorStateList.valueOf(
                Color.parseColor(
                    categoryItem.color
                )
            )
            binding.ivIconApp.hideView()
        }
        /**
         * The selection state is reset on every bind. For example, after `select(3)`, position 2
         * binds with no border and an invisible mark, and position 3 binds with the border and the
         * mark shown.
         */
        if (mSelectedPosition == null || mSelectedPosition != position) {
            binding.container.background = null
            binding.ivSelected.invisible()
        } else {
            binding.container.setBackgroundResource(R.drawable.category_item_border)
            binding.ivSelected.showView()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Only the row that was selected is redrawn. If nothing was selected, no row is notified.
     */
    fun cancelSelect() {
        val temp = mSelectedPosition
        mSelectedPosition = null
        if (temp != null) {
            this.notifyItemChanged(temp)
        }
    }

    /**
     * Both the old row and the new row are rebound. For example, going from 2 to `select(5)`
     * redraws rows 2 and 5. Selecting the same position again notifies it twice.
     */
    fun select(position: Int) {
        val temp = mSelectedPosition
        mSelectedPosition = position
        if (temp != null) {
            this.notifyItemChanged(temp)
        }
        this.notifyItemChanged(position)
    }
}
