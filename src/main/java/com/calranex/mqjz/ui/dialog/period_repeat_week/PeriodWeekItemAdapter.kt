/*
 * Lists seven fixed options, valued 1 through 7 in list order, with one row per entry, and reports
 * the tapped option to a single optional listener. Rows are inflated from adapter_period_week_item
 * and show only each option's label.
 */
package com.calranex.mqjz.ui.dialog.period_repeat_week

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calranex.mqjz.R
import com.calranex.mqjz.model.OptionModel

class PeriodWeekItemAdapter : RecyclerView.Adapter<PeriodWeekItemAdapter.MyViewHolder>() {

    interface Listener{
        fun onItemSelected(option: OptionModel<Int>)
    }

    private var listener: Listener? = null

    /**
     * The list never changes, so positions map straight to values: position 0 holds value 1 and
     * position 6 holds value 7.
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

    inner class MyViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView),View.OnClickListener{
        init {
            itemView.setOnClickListener(this)
        }
        val tvLabel:TextView = itemView.findViewById(R.id.tv_label)

        override fun onClick(v: View) {
            // The position is looked up when the click happens rather than captured at creation,
            // because a holder is reused for different rows as the list scrolls.
            listener?.onItemSelected(data[bindingAdapterPosition])
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = data[position]
        holder.tvLabel.text = model.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_period_week_item,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: Listener){
        this.listener = listener
    }
}
