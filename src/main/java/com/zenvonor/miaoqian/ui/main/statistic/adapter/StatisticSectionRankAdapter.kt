/*
 * Binds one statistics card that shows a category ranking as a pie chart above a ranked list. The
 * bound item pairs a type flag with ranked entries. The flag chooses the header title, the pie is
 * built from every entry's amount, and the list shows at most the first five entries. Blank rows
 * then fill the list, so five rows are always present.
 */
package com.zenvonor.miaoqian.ui.main.statistic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.bill.CategoryRankEntity
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader
import com.zenvonor.miaoqian.util.ChartUtil
import format.AmountSplitter

class StatisticSectionRankAdapter :
    BaseSingleItemAdapter<Pair<Int, List<CategoryRankEntity>>, StatisticSectionRankAdapter.VH>() {
    /**
     * Number of rows the list is padded up to; setListView separately caps the filled rows at a
     * literal 5.
     */
    private var maxCount = 5


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_statistic_section_rank, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(
        holder: VH,
        item: Pair<Int, List<CategoryRankEntity>>?
    ) {
        // A null item leaves the holder's views exactly as the previous bind left them.
        if (item == null) return

        val (type, data) = item
        // Type 0 selects the expense-ranking title; any other value selects the income one.
        if (type == 0) {
            holder.sectionHeader.setTitle("支出排行")
        } else {
            holder.sectionHeader.setTitle("收入排行")
        }
        setPieView(holder, data, "")
        setListView(holder, data)
    }

    private fun setListView(holder: VH, data: List<CategoryRankEntity>) {
        // Recycled holders still contain rows from their last bind, so clearing first stops rows
        // from piling up.
        holder.listChart.removeAllViews()
        val colors = ChartUtil.getColors(context)
        // The loop index serves as the color index and, plus one, as the shown rank.
        val count = data.size.coerceAtMost(5)
        for (i in 0 until count) {
            val rankBean = data[i]
            val view = View.inflate(
                context,
                R.layout.adapter_statistics_bar_item,
                null
            )
            val colorView = view.findViewById<CardView>(R.id.cv_color)
            colorView.setCardBackgroundColor(colors[i])
            val labelView = view.findViewById<TextView>(R.id.tv_label)
            // For example, index 0 with category id 7 shows "1.7".
            labelView.setText("${i + 1}.${rankBean.categoryId}")
            val percentView = view.findViewById<TextView>(R.id.tv_percent)
            percentView.text = AmountSplitter.formatPercent(rankBean.amount, rankBean.total)
            holder.listChart.addView(view)
        }
        // pad with empty rows so the list always shows maxCount rows
        val number = maxCount - data.size
        for (i in 0 until number) {
            val view = View.inflate(
                context,
                R.layout.adapter_statistics_bar_item,
                null
            )
            holder.listChart.addView(view)
        }
    }

    private fun setPieView(
        holder: VH,
        data: List<CategoryRankEntity>,
        label: String
    ) {
        // Cleared for the same recycling reason; unlike the list, the pie uses all entries rather
        // than only the first five.
        holder.pieChart.removeAllViews()
        val chart = ChartUtil.createPieChart(
            context,
            label,
            data.map { it.amount.toFloat() }.toFloatArray())
        chart.h(300)
        chart.m(300)
        holder.pieChart.addView(chart)
    }


    class VH(view: View) : RecyclerView.ViewHolder(view) {
        var pieChart: FrameLayout = view.findViewById(R.id.pie_chart)
        var listChart: LinearLayout = view.findViewById(R.id.list_chart)
        var sectionHeader: SectionHeader = view.findViewById(R.id.section_header)
    }
}
