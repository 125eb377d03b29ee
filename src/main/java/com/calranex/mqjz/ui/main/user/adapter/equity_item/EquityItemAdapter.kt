/*
 * Plain RecyclerView adapter for equity entries. Each row shows a title, content text and an image
 * whose background tint comes from the entry's color. That color is treated as a color resource id
 * and resolved through the constructor's context. The list is fixed at construction, so new data
 * needs a new adapter.
 */
package com.calranex.mqjz.ui.main.user.adapter.equity_item

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calranex.mqjz.R

class EquityItemAdapter(
    val context: Context,
    private val data: List<EquityModel>
) : RecyclerView.Adapter<EquityItemAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_equity_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, so this index stays within data.
        val item = data[position]
        holder.tvTitle.text = item.title
        holder.tvContent.text = item.content
        // The tint is rebuilt on every bind from the entry's resource id.
        val colorStateList = getColorStateList(item.color)
        holder.ivColor.backgroundTintList = colorStateList
    }

    /**
     * An empty list yields no rows.
     */
    override fun getItemCount() = data.size

    /**
     * Resolves the color resource and wraps it in a one-entry state list keyed to state_enabled,
     * as backgroundTintList expects a ColorStateList rather than a single color.
     */
    private fun getColorStateList(color: Int): ColorStateList {
        val colors = intArrayOf(
            ContextCompat.getColor(context, color)
        )
        //状态
        val states = arrayOfNulls<IntArray>(1)
        states[0] = intArrayOf(android.R.attr.state_enabled)

        return ColorStateList(states, colors);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivColor:ImageView = itemView.findViewById(R.id.iv_color)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }
}
