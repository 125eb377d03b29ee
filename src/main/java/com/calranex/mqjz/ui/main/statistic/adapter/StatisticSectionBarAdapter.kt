/*
 * Draws the single trend card from a StatisticLineModel. The header and the switch show expense or
 * income, and the switch reports the tapped position through Listener.onSwitch so the owner can
 * reload. Each bind builds a new chart through ChartUtil, replaces the previous chart in
 * chartWrap, and highlights the bar of the selected date.
 */
package com.calranex.mqjz.ui.main.statistic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.widget.YaTextView
import com.calranex.mqjz.ui.widget.section.SectionHeader
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import com.calranex.mqjz.util.ChartUtil
import com.calranex.mqjz.util.toNumberPrice

/**
 * 收支趋势：一根柱子一天（年视图一个月），切换支出/收入
 */
class StatisticSectionBarAdapter : BaseSingleItemAdapter<StatisticLineModel, StatisticSectionBarAdapter.VH>() {

    private var mListener: Listener? = null

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val switcher: CustomSwitch = view.findViewById(R.id.switcher)
        val sectionHeader: SectionHeader = view.findViewById(R.id.section_header)
        val chartWrap: RelativeLayout = view.findViewById(R.id.chart_wrap)
        val dateName: YaTextView = view.findViewById(R.id.tv_date_name)
        val dateValue: YaTextView = view.findViewById(R.id.tv_date_value)

        init {
            // Position 0 is expense and position 1 is income, the same codes as
            // StatisticLineModel.type.
            switcher.setOptions(listOf(OptionModel("支出", 0), OptionModel("收入", 1)))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_statistic_section_line, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: StatisticLineModel?) {
        item ?: return
        holder.sectionHeader.setTitle(if (item.type == 0) "支出趋势" else "收入趋势")
        holder.switcher.setListener { position, _ -> mListener?.onSwitch(position) }
        val unit = if (item.timeZone == 1) "月" else "日"
        val chart = ChartUtil.createBarChart(context, item.timeZone, item.list.map { it.name }) {
            // The tapped bar's x is its index into item.list, so the label shows that item's day
            // or month followed by the unit.
            holder.dateName.text = "${item.list[it.x.toInt()].name}$unit"
            holder.dateValue.text = it.y.toDouble().toNumberPrice()
        }
        holder.chartWrap.removeAllViews()
        holder.chartWrap.addView(chart)
        chart.data = ChartUtil.createBarData(context, item.timeZone, item.list.map { it.amount })
        chart.animateY(300)
        // 高亮所选日期（年视图为所选月份）
        val name = if (item.timeZone == 1) DateTimeUtil.monthIndex(item.datetime) + 1 else DateTimeUtil.dayOfMonth(item.datetime)
        val index = item.list.indexOfFirst { it.name == name }
        // No bar is highlighted when the selected date has no item, for example when it lies
        // outside a custom range.
        if (index >= 0) chart.highlightValue(index.toFloat(), 0)
        chart.invalidate()
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onSwitch(type: Int)
    }
}
