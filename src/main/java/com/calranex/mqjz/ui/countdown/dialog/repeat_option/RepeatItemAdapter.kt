/*
 * RecyclerView adapter that draws each RepeatModel as a row with a label and a radio button. The
 * label is looked up in CountdownRepository.repeatTypeMap by repeatType, and the radio button
 * mirrors status. Click handling is attached by the owning dialog.
 */
package com.calranex.mqjz.ui.countdown.dialog.repeat_option

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.AdapterRepeatOptionItemBinding
import com.calranex.mqjz.model.RepeatModel

class RepeatItemAdapter : BaseQuickAdapter<RepeatModel, RepeatItemAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: RepeatModel?) {
        // A null item returns early, leaving whatever the recycled row showed before.
        if (item == null) return
        val viewBinding = holder.binding
        // A repeatType missing from the map yields null, which leaves the label empty.
        viewBinding.tvName.text = CountdownRepository.repeatTypeMap[item.repeatType]
        viewBinding.radio.setChecked(item.status)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding defaults to inflating from the parent's context without attaching, because
     * RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterRepeatOptionItemBinding = AdapterRepeatOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
