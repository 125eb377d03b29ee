/*
 * Draws a row of text tabs in which exactly one position is highlighted with the primary color,
 * and the rest use white with text_1. The selection is kept as an index in mSelectedPosition,
 * starting at the constructor value, and select() moves it and redraws only the rows affected.
 */
package com.calranex.mqjz.ui.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterCategoryTabItemBinding
import com.calranex.mqjz.util.CustomUtil

class CategoryTabItemAdapter(val selectedPosition: Int = 0) : BaseQuickAdapter<String, CategoryTabItemAdapter.VH>() {


    /**
     * The colors are lazy because context is only usable once the adapter is attached; each is
     * resolved on first bind and then reused.
     */
    private val bgColor: Int by lazy { ContextCompat.getColor(context, R.color.white) }
    private val textColor: Int by lazy { ContextCompat.getColor(context, R.color.text_1) }
    private val selectTextColor: Int by lazy { ContextCompat.getColor(context, R.color.white) }
    private val selectBgColor: Int by lazy { CustomUtil.getPrimaryColor(context) }

    private var mSelectedPosition = selectedPosition

    inner class VH(parent: ViewGroup, val binding: AdapterCategoryTabItemBinding = AdapterCategoryTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item ?: return
        holder.binding.apply {
            tvText.text = item

            // Selection is matched by adapter position rather than by tab text, so tabs with
            // duplicate labels are told apart.
            if (position == mSelectedPosition) {
                llContainer.setBackgroundColor(selectBgColor)
                tvText.setTextColor(selectTextColor)
            } else {
                llContainer.setBackgroundColor(bgColor)
                tvText.setTextColor(textColor)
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

    /**
     * Both the old and the new position are notified, so only those two rows rebind. For example,
     * select(3) when 0 is selected redraws rows 0 and 3, and selecting the current position
     * notifies the same row twice.
     */
    fun select(position: Int) {
        val prevSelectedPosition = mSelectedPosition
        mSelectedPosition = position
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(position)
    }

}
