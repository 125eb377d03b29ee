/*
 * Shows a line chart for one item made of a mode flag, a timestamp and a list of floats. The flag
 * picks a yearly view (0, one point per month) or a monthly view (1, one point per day). The
 * callback given to ChartUtil writes the date label and the signed value into the holder's text
 * views. Each bind swaps in a new chart, sets its data and animates it, then highlights the point
 * for the timestamp.
 */
package com.zenvonor.miaoqian.ui.main.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.ui.widget.YaTextView
import com.zenvonor.miaoqian.util.ChartUtil
import numberformat.FloatFormatter
import dateformat.DateFormatter
import java.util.Calendar

class AccountSectionLineAdapter : BaseSingleItemAdapter<Triple<Int, Long, List<Float>>, AccountSectionLineAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, item: Triple<Int, Long, List<Float>>?) {
        if (item==null) return

        val (type, time, value) = item

        val lineChart = ChartUtil.createLineChart(context, type) {
            when(type) {
                // Chart x is zero-based, so it is shifted by one for display: x=0 gives month 1.
                0 -> holder.dateName.text = "${DateFormatter.format(time, "yyyy年")}${it.x.toInt()+1}月"
                1 -> holder.dateName.text = "${DateFormatter.format(time, "yyyy年MM月")}${it.x.toInt()+1}日"
            }
            // Zero counts as non-negative and gets a "+" prefix; negative values already carry
            // their own minus sign and use the primary color.
            if (it.y >= 0) {
                holder.dateValue.text = "+${FloatFormatter.format(it.y,2)}"
                holder.dateValue.setTextColor( context.getColor(R.color.text_1) )
            } else {
                holder.dateValue.text = FloatFormatter.format(it.y,2).toString()
                holder.dateValue.setTextColor( context.getColor(R.color.primary) )
            }
        }

        // A recycled holder still holds the previous chart, so it is cleared before the new one is
        // added.
        holder.chartLineWrap.removeAllViews()
        holder.chartLineWrap.addView(lineChart)

        lineChart.data = ChartUtil.createLineData(context, value)
        lineChart.animateX(300)
        // This highlights the entry at the timestamp's index in dataset 0.
        lineChart.highlightValue( getDateIndex(type, time).toFloat(), 0 )

        lineChart.invalidate()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_account_section_line, parent, false)
    )

    // Chart x index for the time: month of year for type 0, otherwise day of month
    private fun getDateIndex(type:Int, time: Long): Int {
        // The calendar uses the device's default time zone, so the index follows local time.
        val calendar = Calendar.getInstance()
        return when(type) {
            0 -> {
                calendar.timeInMillis = time
                calendar.get(Calendar.MONTH)
            }
            else -> {
                calendar.timeInMillis = time
                // DAY_OF_MONTH starts at 1, so the 15th maps to x index 14.
                calendar.get(Calendar.DAY_OF_MONTH) - 1
            }
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        var dateName: YaTextView = view.findViewById(R.id.tv_date_name)
        var dateValue: YaTextView = view.findViewById(R.id.tv_date_value)
        var chartLineWrap: RelativeLayout = view.findViewById(R.id.chart_line_wrap)
    }
}
