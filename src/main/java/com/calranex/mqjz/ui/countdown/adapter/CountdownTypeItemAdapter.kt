/*
 * Binds countdown type models into selectable rows showing label, description, icon and a radio
 * button. The radio only mirrors item.selected, so changing the selection means updating the
 * models and rebinding.
 */
package com.calranex.mqjz.ui.countdown.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.AdapterCountdownTypeItemBinding
import com.calranex.mqjz.model.CountdownTypeModel

class CountdownTypeItemAdapter :
    BaseQuickAdapter<CountdownTypeModel, CountdownTypeItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: CountdownTypeModel?) {
        val binding = holder.binding
        item ?: return

        binding.tvType.text = item.type.label
        binding.tvDescribe.text = item.description
        // Set on every bind, so a recycled row never keeps another item's checked state.
        binding.radio.isChecked = item.selected
        // The icon comes from the same type-to-resource lookup that the countdown list rows use.
        binding.ivIcon.setImageResource(CountdownRepository.getResourceId(item.type))
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterCountdownTypeItemBinding = AdapterCountdownTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
