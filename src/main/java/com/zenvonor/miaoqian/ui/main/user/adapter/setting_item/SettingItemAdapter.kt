/*
 * Renders a list of setting rows, each with an icon, title and description, plus an arrow for LINK
 * items or a switch for SWITCH items. Row clicks and switch toggles are passed by position to the
 * one Listener given through setListener. The holder's isUserInteraction flag tells user toggles
 * apart from the checked state set while binding, and a toggle the listener rejects is flipped
 * back. updateDescription edits the model in place and rebinds that row.
 */
package com.zenvonor.miaoqian.ui.main.user.adapter.setting_item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.zenvonor.miaoqian.R

class SettingItemAdapter(private val data: List<SettingItemModel>) :
    RecyclerView.Adapter<SettingItemAdapter.MyViewHolder>() {

    /**
     * Null until setListener is called; while it is null, clicks do nothing and every user toggle
     * is reverted.
     */
    private var listener: Listener? = null


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        val btArrow: ImageView = itemView.findViewById(R.id.bt_arrow)
        val swSwitch: MaterialSwitch = itemView.findViewById(R.id.sw_switch)
        val ivBottomLine: ImageView = itemView.findViewById(R.id.iv_bottom_line)
        var isUserInteraction = false

        init {
            itemView.setOnClickListener {
                listener?.onClick(bindingAdapterPosition)
            }

            swSwitch.setOnCheckedChangeListener { view, isChecked ->
                if (!isUserInteraction) return@setOnCheckedChangeListener
                // Revert the toggle unless a listener accepts the change
                val listener = listener
                // The listener returns true to keep the new state; false, or no listener at all,
                // restores the previous one.
                if (listener == null || !listener.onCheckedChange(bindingAdapterPosition, isChecked)) {
                    swSwitch.isChecked = !isChecked
                }
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_setting_item, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = data[position]
        holder.ivCover.setImageResource(model.iconResource)
        holder.tvTitle.text = model.title
        holder.tvDescription.text = model.description
        holder.isUserInteraction = false
        // Both controls are hidden first because a recycled holder may still show the control of
        // its previous item type, and any other type keeps both hidden.
        holder.btArrow.visibility = View.GONE
        holder.swSwitch.visibility = View.GONE

        when (model.type) {
            SettingItemType.LINK -> {
                holder.btArrow.visibility = View.VISIBLE
            }

            SettingItemType.SWITCH -> {
                holder.swSwitch.visibility = View.VISIBLE
                holder.swSwitch.isChecked = model.value
            }

            else -> {}
        }

        // Only the last row drops its divider: with three items, position 2 hides it and positions
        // 0 and 1 show it.
        holder.ivBottomLine.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        // This is cleared during every bind. The isChecked assignment above therefore does not
        // reach the listener.
        holder.isUserInteraction = true

    }


    override fun getItemCount() = data.size

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateDescription(position: Int, description: String) {
        // The model object itself is changed, so the new description stays when the row is rebound
        // later.
        data[position].description = description
        notifyItemChanged(position)
    }

    interface Listener {
        fun onClick(position: Int)
        fun onCheckedChange(
            position: Int,
            value: Boolean,
        ): Boolean
    }


}
