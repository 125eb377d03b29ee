/*
 * Shows seven fixed weekday labels, Sunday first, in a RecyclerView. When the calendar given at
 * construction falls in the current month according to DateTimeUtil.isThisMonth, the label for
 * today's weekday is drawn in the primary color.
 */
package com.calranex.mqjz.ui.widget.calendar

import com.calranex.base.util.DateTimeUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.R
import java.util.Calendar

class CalendarWeekItemAdapter(private val context: Context, calendar: Calendar) :
    RecyclerView.Adapter<CalendarWeekItemAdapter.MyViewHolder>() {
    private var list: List<String> = listOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * Evaluated once in the constructor from the calendar's time, so later changes to that
     * calendar do not change the highlighting.
     */
    private val isCurrentMonth: Boolean = DateTimeUtil.isThisMonth(calendar.timeInMillis)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.tvName.text = item
        if (isCurrentMonth) {
            val now = Calendar.getInstance()
            // DAY_OF_WEEK starts at 1 for Sunday, matching index 0 of the list
            val today = now.get(Calendar.DAY_OF_WEEK) - 1
            // Example: on a Wednesday, DAY_OF_WEEK is 4, so today is 3 and position 3 (三) is
            // colored.
            if (position == today) {
                holder.tvName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_calendar_week_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
