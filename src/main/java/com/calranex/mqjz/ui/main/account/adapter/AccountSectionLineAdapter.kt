/*
 * Renders a single line chart for one period from a Triple of sort type, selected timestamp and
 * per-slot values. Sort type 0 plots the days of a month and 1 plots the months of a year. Each
 * bind builds a fresh chart, swaps it into the wrapper, loads the data and highlights the slot of
 * the selected date. The callback given to ChartUtil.createLineChart receives an entry and
 * rewrites the date label and amount text from it.
 */
package com.calranex.mqjz.ui.main.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.ui.widget.YaTextView
import com.calranex.mqjz.util.ChartUtil
import com.calranex.mqjz.util.CustomUtil

import java.util.Calendar

class AccountSectionLineAdapter : BaseSingleItemAdapter<Triple<Int, Long, List<Float>>, AccountSectionLineAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, item: Triple<Int, Long, List<Float>>?) {
        if (item == null) return
        val (sortType, selectTimestamp, data) = item
        val chart = ChartUtil.createLineChart(context, sortType) {
            when (sortType) {
                // Entry x is a zero-based slot, so an x of 14 with sortType 0 labels the 15th of
                // the selected month.
                0 -> holder.dateName.text = DateTimeUtil.formatDate(selectTimestamp, "yyyy年MM月") + "${it.x.toInt() + 1}日"
                1 -> holder.dateName.text = DateTimeUtil.formatDate(selectTimestamp, "yyyy年") + "${it.x.toInt() + 1}月"
            }
            // The amount text is set for any sortType, while the label changes only for 0 and 1.
            CustomUtil.setAmountView(holder.dateValue, it.y.toDouble())
        }
        // Clearing the wrapper first keeps a single chart in it across rebinds.
        holder.chartLineWrap.removeAllViews()
        holder.chartLineWrap.addView(chart)
        chart.data = ChartUtil.createLineData(context, data)
        chart.animateX(300)
        chart.xAxis.setLabelCount(11)
        // 高亮当前日期对应的点
        chart.highlightValue(getDateIndex(sortType, selectTimestamp).toFloat(), 0)
        chart.invalidate()
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        var chartLineWrap: RelativeLayout = view.findViewById(R.id.chart_line_wrap)
        var dateName: YaTextView = view.findViewById(R.id.tv_date_name)
        var dateValue: YaTextView = view.findViewById(R.id.tv_date_value)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_account_section_line, parent, false)
        return VH(view)
    }

    /**
     * Gives the zero-based slot of the timestamp so that it matches entry x. SortType 1 uses
     * Calendar.MONTH, which is already zero-based, so March gives 2. Any other value uses the day
     * of month minus one, so the 15th gives 14.
     */
    private fun getDateIndex(sortType: Int, timestamp: Long): Int {
        val calendar = Calendar.getInstance()
        return when (sortType) {
            1 -> {
                calendar.timeInMillis = timestamp
                calendar.get(Calendar.MONTH)
            }
            else -> {
                calendar.timeInMillis = timestamp
                calendar.get(Calendar.DAY_OF_MONTH) - 1
            }
        }
    }
}
