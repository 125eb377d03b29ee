/*
 * Plain RecyclerView adapter over a fixed list of seven options, with one label per row and one
 * listener for taps. Each view holder looks up its label once at creation and registers itself as
 * the row's click handler. A click maps the holder's current adapter position back to the list
 * entry.
 */
package com.zenvonor.miaoqian.ui.dialog.period_repeat_week

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.model.OptionModel

class PeriodWeekItemAdapter :
    RecyclerView.Adapter<PeriodWeekItemAdapter.MyViewHolder>() {

    interface Listener {

        fun onItemSelected(option: OptionModel<Int>)

    }

    /**
     * Declared inner so that onClick can read the adapter's listener and data.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val tvLabel: TextView

        init {
            tvLabel = itemView.findViewById(R.id.tv_label)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is read at click time, so a recycled holder reports the entry
            // it currently shows.
            listener?.onItemSelected(data[bindingAdapterPosition])
        }
    }

    private var listener: Listener? = null

    /**
     * Values run from 1 to 7 in list order; the item count and the position lookups rely on this
     * immutable list.
     */
    private val data = listOf(
        OptionModel("周日", 1),
        OptionModel("周一", 2),
        OptionModel("周二", 3),
        OptionModel("周三", 4),
        OptionModel("周四", 5),
        OptionModel("周五", 6),
        OptionModel("周六", 7),
    )

    /**
     * Only the label is shown; the option's value reaches callers only through a click.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = data[position]
        holder.tvLabel.text = model.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_period_week_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

}
