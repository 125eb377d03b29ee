/*
 * Binds a list of EquityModel to rows. Each row shows the title, the content text and a colored
 * image whose background tint comes from the model's color resource. The row count is the size of
 * the list, and the list is read by position on each bind.
 */
package com.zenvonor.miaoqian.ui.main.user.adapter.equity_item

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.miaoqian.R

class EquityItemAdapter(
    val context: Context,
    private val data: List<EquityModel>
) :
    RecyclerView.Adapter<EquityItemAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivColor: ImageView = itemView.findViewById(R.id.iv_color)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_equity_item, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * color is a resource id, not a color value. It is turned into a color through the
     * constructor's context and wrapped in a ColorStateList whose only state entry is
     * state_enabled.
     */
    private fun getColorStateList(color: Int): ColorStateList {
        val colors = intArrayOf(ContextCompat.getColor(context, color))
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
        return ColorStateList(states, colors)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position is in the range 0 until data.size, because getItemCount reports that size.
        val item = data[position]
        holder.tvTitle.text= item.title
        holder.tvContent.text = item.content
        val colorStateList = getColorStateList(item.color)
        holder.ivColor.backgroundTintList = colorStateList
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return data.size;
    }
}
