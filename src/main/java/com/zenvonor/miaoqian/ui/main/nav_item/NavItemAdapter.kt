/*
 * Adapter for a list of nav items in which one position is selected. The selected item is bound at
 * 107dp wide with a background and edge-aware margins, and every other item at 60dp with no
 * background or margins. Selection changes either from a tap, which also notifies the listener, or
 * from setPosition, which does not. Both paths rebind only the old and new positions.
 */
package com.zenvonor.miaoqian.ui.main.nav_item

import ext.dpToPx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvonor.miaoqian.R

class NavItemAdapter(
    val context: Context, private val data: MutableList<NavItemModel>, defaultPosition: Int = 0
) : RecyclerView.Adapter<NavItemAdapter.MyViewHolder>() {

    private var listener: Listener? = null

    /**
     * Compared with each bound position, so a default outside the data's range leaves no item
     * drawn as selected.
     */
    private var selectedPosition = defaultPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_nav_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = data[position]
        holder.tvText.text = model.label

        val margin = 8.dpToPx()
        val width107 = 107.dpToPx()
        val width60 = 60.dpToPx()

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The selected item is wider and keeps a margin toward its neighbours
        if (position == selectedPosition) {
            lp.width = width107
            holder.layoutWrap.setBackgroundResource(R.drawable.nav_item_bg)
            holder.ivImage.setImageResource(model.iconResource)
            // The first and last items keep the full margin on their inner side only, while middle
            // items split it; with a margin of 21px, integer division gives 10px on each side.
            if (position == 0) {
                lp.setMargins(0, 0, margin, 0)
            } else if (position == data.size - 1) {
                lp.setMargins(margin, 0, 0, 0)
            } else {
                lp.setMargins(margin / 2, 0, margin / 2, 0)
            }
        } else {
            // Every property is reset here because holders are recycled, and a holder last bound
            // as selected would otherwise keep its width, margins and background.
            lp.setMargins(0, 0, 0, 0)
            lp.width = width60
            holder.layoutWrap.background = null
            holder.ivImage.setImageResource(model.iconResource)
        }
        holder.layoutWrap.layoutParams = lp
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Returns early when nothing changes, avoiding two needless rebinds; unlike a tap, it never
     * calls the listener.
     */
    fun setPosition(position: Int) {
        if (selectedPosition == position) return
        val lastSelected = selectedPosition
        selectedPosition = position
        // Rebinding the old position clears its selected look, and rebinding the new one applies
        // it.
        notifyItemChanged(lastSelected)
        notifyItemChanged(selectedPosition)
    }

    interface Listener {
        fun onItemSelected(position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val layoutWrap: LinearLayout = itemView.findViewById(R.id.layout_wrap)
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val tvText: TextView = itemView.findViewById(R.id.tv_text)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A tap on the item that is already selected neither rebinds nor reaches the listener.
            if (selectedPosition == bindingAdapterPosition) return

            val lastSelected = selectedPosition
            selectedPosition = bindingAdapterPosition

            notifyItemChanged(lastSelected)
            notifyItemChanged(selectedPosition)

            listener?.onItemSelected(selectedPosition)
        }
    }
}
