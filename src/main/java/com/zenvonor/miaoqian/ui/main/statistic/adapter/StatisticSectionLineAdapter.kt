/*
 * Binds the single trend section of the statistics screen, made up of a header titled for expense
 * (type 0) or income, a two-option switch and a line chart. Switch changes go to the registered
 * Listener as a position. The chart is rebuilt on every bind and put into chartLineWrap. Its
 * callback fills the date and value labels for a point, and the chart is positioned at the index
 * getDateIndex derives from item.datetime.
 */
package com.zenvonor.miaoqian.ui.main.statistic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.model.OptionModel
import com.zenvonor.miaoqian.ui.widget.YaTextView
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader
import com.zenvonor.miaoqian.ui.widget.switcher.CustomSwitch
import com.zenvonor.miaoqian.util.ChartUtil
import numeric.NumberUtil
import datetime.DateFormatter
import java.util.Calendar

class StatisticSectionLineAdapter :
    BaseSingleItemAdapter<StatisticLineModel, StatisticSectionLineAdapter.VH>() {
    var mListener: Listener? = null
    override fun onBindViewHolder(holder: VH, item: StatisticLineModel?) {
        item ?: return
        if (item.type == 0) {
            holder.sectionHeader.setTitle("支出趋势")
        } else {
            holder.sectionHeader.setTitle("收入趋势")
        }
        // Replaced on each bind, so only the current mListener receives positions.
        holder.switcher.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, option: OptionModel<Int>) {
                mListener?.onSwitch(position)
            }
        })
        // Builds the label from the point's zero-based x. With timeZone 0, x = 2 shows month 3 of
        // the item's year. With timeZone 1, x shows day x+1 of the item's month. Any other
        // timeZone leaves the name unchanged, but the value is still written.
        val chart = ChartUtil.createLineChart(context, item.timeZone) {
            when (item.timeZone) {
                0 -> holder.dateName.text =
                    DateFormatter.format(item.datetime, "yyyy年") + (it.x.toInt() + 1) + "月"
                1 -> holder.dateName.text =
                    DateFormatter.format(item.datetime, "yyyy年MM月") + (it.x.toInt() + 1) + "日"
                else -> {}
            }
            holder.dateValue.text = NumberUtil.round(it.y, 2).toString()
            holder.dateValue.setTextColor(context.getColor(R.color.text_1))
        }
        holder.chartLineWrap.apply {
            // Cleared first so that repeated binds do not stack charts in the wrapper.
            removeAllViews()
            addView(chart)
        }
        chart.run {
            data = ChartUtil.createLineData(context, item.list)
            h(300)
            C(getDateIndex(item.timeZone, item.datetime), 0)
            invalidate()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_statistic_section_line,
            parent,
            false
        )
        return VH(view)
    }

    /**
     * Maps the timestamp to the chart's x index. For timeZone 0 it returns the zero-based month,
     * so March gives 2. Otherwise it returns the day of the month minus one, so the 15th gives 14.
     * This matches the +1 in the label callback.
     */
    private fun getDateIndex(timeZone: Int, timestamp: Long): Int {
        val calendar  = Calendar.getInstance()
        return when (timeZone) {
            0 -> calendar.apply { timeInMillis = timestamp }[Calendar.MONTH]
            else -> calendar.apply { timeInMillis = timestamp }[Calendar.DATE] - 1
        }
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    interface Listener {
        fun onSwitch(index: Int)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        var switcher: CustomSwitch = view.findViewById(R.id.switcher)
        var sectionHeader: SectionHeader = view.findViewById(R.id.section_header)
        var chartLineWrap: RelativeLayout = view.findViewById(R.id.chart_line_wrap)
        var dateName: YaTextView = view.findViewById(R.id.tv_date_name)
        var dateValue: YaTextView = view.findViewById(R.id.tv_date_value)
        /**
         * Option values 0 and 1 follow the same expense/income order as the header's type check.
         */
        private val options: List<OptionModel<Int>> = listOf(
            OptionModel("支出", 0),
            OptionModel("收入", 1)
        )

        init {
            switcher.setOptions(options)
        }
    }
}
