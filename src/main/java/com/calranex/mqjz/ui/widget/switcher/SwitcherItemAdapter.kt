/*
 * Binds option models to buttons in a RecyclerView and highlights the row at selectedPosition,
 * using the same selected and unselected styles as the custom switch. select moves the highlight
 * by rebinding only the old and new rows, and it does not call any listener itself.
 */
package com.calranex.mqjz.ui.widget.switcher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterSwitcherItemBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.model.OptionModel

class SwitcherItemAdapter : BaseQuickAdapter<OptionModel<Int>, SwitcherItemAdapter.VH>() {

    /**
     * Adapter position of the highlighted row; starts at the first row.
     */
    private var selectedPosition = 0

    class VH(
        parent: ViewGroup,
        val binding: AdapterSwitcherItemBinding = AdapterSwitcherItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: OptionModel<Int>?
    ) {
        /**
         * A null item leaves the recycled view showing whatever it was last bound to.
         */
        item ?: return
        val binding = holder.binding
        binding.button.text = item.label
        if (selectedPosition == position) {
            binding.button.setBackgroundResource(R.drawable.custom_switch_item_bg)
            // Colors are resolved with AppManager.context rather than the holder's own context.
            binding.button.setTextColor(
                ContextCompat.getColor(AppManager.context, R.color.white)
            ) // 选中色
        } else {
            binding.button.setBackgroundResource(R.color.transparent)
            binding.button.setTextColor(
                ContextCompat.getColor(AppManager.context, R.color.text_2)
            ) // 未选中色
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    fun select(position: Int) {
        val oldPosition = selectedPosition
        if (position == oldPosition) return
        selectedPosition = position
        // Both rows are notified so that the old one loses its highlight; e.g. select(2) from 0
        // rebinds rows 0 and 2, while calling select(0) when row 0 is already selected returns
        // early.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
