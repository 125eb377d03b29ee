/*
 * Displays a row of color swatches with at most one of them marked as selected. Each item paints
 * its inner core in its own color. The outer wrap is painted in the same color, except on the
 * selected item, where it takes the background color from CustomUtil. Calling select moves the
 * mark by repainting only the old and the new positions.
 */
package com.calranex.mqjz.ui.setting.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.databinding.AdapterAmountColorItemBinding
import com.calranex.mqjz.util.CustomUtil

class AmountColorItemAdapter : BaseQuickAdapter<AmountColorModel, AmountColorItemAdapter.VH>() {

    /**
     * A null value means nothing is selected. On every bind it is compared with the adapter
     * position, so the mark stays tied to the index, not to the color value.
     */
    var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: AmountColorModel?) {
        item ?: return
        val binding = holder.binding
        // Only the selected item gets a wrap color that differs from its core. That difference is
        // the only visual mark of the selection.
        if (selectedPosition != null && selectedPosition == position) {
            binding.bgWrap.backgroundTintList = ColorStateList.valueOf(
                CustomUtil.getBackgroundColor(context)
            )
        } else {
            binding.bgWrap.backgroundTintList = ColorStateList.valueOf(item.color)
        }
        binding.bgCore.backgroundTintList = ColorStateList.valueOf(item.color)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Example: with 1 selected, select(4) rebinds positions 1 and 4. Selecting the already
     * selected position notifies the same item twice.
     */
    fun select(position: Int) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        if (oldSelectedPosition != null) {
            notifyItemChanged(oldSelectedPosition)
        }
        notifyItemChanged(position)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterAmountColorItemBinding = AdapterAmountColorItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

}
