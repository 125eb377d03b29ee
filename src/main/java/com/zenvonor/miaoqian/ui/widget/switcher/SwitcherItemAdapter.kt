/*
 * RecyclerView adapter built on BaseQuickAdapter that shows each option as a button and highlights
 * the one at selectedPosition. select moves the highlight by rebinding only the old and new rows.
 * Because binding reads selectedPosition, the rows stay consistent with it. Unlike CustomSwitch,
 * this adapter tracks the selection by list position.
 */
package com.zenvonor.miaoqian.ui.widget.switcher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.databinding.AdapterSwitcherItemBinding
import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.model.OptionModel

class SwitcherItemAdapter :
    BaseQuickAdapter<OptionModel<Int>, SwitcherItemAdapter.VH>() {

    /**
     * Adapter position of the highlighted row; the first row is highlighted by default.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: VH, position: Int, item: OptionModel<Int>?) {
        // A row with no item is left as it is, including any styling kept from a recycled view.
        if (item == null) {
            return
        }

        holder.binding.button.text = item.label
        if (selectedPosition == position) {
            holder.binding.button.setBackgroundResource(AppResources.drawable.custom_switch_item_bg)
            holder.binding.button.setTextColor(ContextCompat.getColor(AppManager.context, AppResources.color.white))
        } else {
            holder.binding.button.setBackgroundResource(AppResources.color.transparent)
            holder.binding.button.setTextColor(ContextCompat.getColor(AppManager.context, AppResources.color.text_2))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    fun select(position: Int) {
        if (position == selectedPosition) {
            return
        }

        val lastPosition = selectedPosition
        selectedPosition = position
        // Both rows are rebound, so the old one loses its highlight and the new one gains it. For
        // example, select(2) from 0 refreshes rows 0 and 2.
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectedPosition)
    }

    // ViewHolder
    class VH(parent: ViewGroup, val binding: AdapterSwitcherItemBinding = AdapterSwitcherItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)
}
