/*
 * Lists rows that each show a name and a unit next to a check icon, with at most one row checked.
 * A full bind fills in the texts and the icon. The select method sends a Bundle payload with the
 * "checked" key, so the payload bind path redraws only the icon and leaves the texts alone. The
 * selection lives in selectedPosition and is compared with the position at bind time.
 */
package com.calranex.mqjz.ui.setting.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterAmountUnitItemBinding

class AmountUnitItemAdapter : BaseQuickAdapter<AmountUnitModel, AmountUnitItemAdapter.VH>() {

    /**
     * A null value means no row is checked.
     */
    var selectedPosition: Int? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AmountUnitModel?) {
        item ?: return
        val binding = holder.binding
        binding.tvName.text = item.name
        binding.tvUnit.text = item.unit
        val isChecked = selectedPosition != null && selectedPosition == position
        val ivCheck = binding.ivCheck
        toggleCheckView(ivCheck, isChecked)
    }

    /**
     * An empty payload list falls back to the base adapter's full bind. Only the first payload is
     * read, and it is cast to Bundle. The boolean stored in the Bundle is never used: the checked
     * state is worked out again from selectedPosition.
     */
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: AmountUnitModel?,
        payloads: List<Any>,
    ) {
        item ?: return
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }
        val binding = holder.binding
        val payload = payloads[0]
        if ((payload as Bundle).containsKey("checked")) {
            val isChecked = selectedPosition != null && selectedPosition == position
            val ivCheck = binding.ivCheck
            toggleCheckView(ivCheck, isChecked)
        }
    }

    /**
     * Picks the checked or unchecked mipmap for the icon.
     */
    private fun toggleCheckView(view: ImageView, isChecked: Boolean) {
        if (isChecked) {
            view.setImageResource(R.mipmap.iv_check)
        } else {
            view.setImageResource(R.mipmap.iv_uncheck_2)
        }
    }

    /**
     * Example: with row 2 checked, select(5) sends a payload to row 2 and to row 5. Each of them
     * then swaps only its icon to match the new selectedPosition.
     */
    fun select(position: Int) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        if (oldSelectedPosition != null) {
            notifyItemChanged(oldSelectedPosition, Bundle().apply { putBoolean("checked", false) })
        }
        notifyItemChanged(position, Bundle().apply { putBoolean("checked", true) })
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterAmountUnitItemBinding = AdapterAmountUnitItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

}
