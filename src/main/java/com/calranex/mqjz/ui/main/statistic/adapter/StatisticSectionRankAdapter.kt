/*
 * Renders one statistics section that ranks categories for a single transaction type. The bound
 * item pairs a type flag with the rank entries. Binding sets the section title, then rebuilds two
 * containers: a pie chart built from every entry's amount, and a list of up to five coloured rows
 * showing rank, category name and percentage. Each container is cleared before it is refilled, so
 * binding a recycled holder again does not stack views.
 */
package com.calranex.mqjz.ui.main.statistic.adapter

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
import com.calranex.base.extensions.formatPercent
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.ui.widget.section.SectionHeader
import com.calranex.mqjz.util.ChartUtil

/**
 * 收支分类排行
 */
class StatisticSectionRankAdapter :
    BaseSingleItemAdapter<Pair<Int, List<CategoryRankEntity>>, StatisticSectionRankAdapter.VH>() {

    /**
     * Number of rows the list is padded up to. setListView caps the filled rows with its own
     * literal 5, so changing this value alone changes only the padding.
     */
    private var maxCount = 5

    override fun onBindViewHolder(
        holder: VH,
        item: Pair<Int, List<CategoryRankEntity>>?
    ) {
        // A null item returns early and leaves whatever the holder showed before.
        item ?: return
        val type = item.first
        val data = item.second

        // Type 0 selects the expense title; any other value shows the income title.
        if (type == 0) {
            holder.sectionHeader.setTitle("支出排行")
        } else {
            holder.sectionHeader.setTitle("收入排行")
        }

        setPieView(holder, data)

        setListView(holder, data)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_statistic_section_rank, parent, false
        )
        return VH(view = view)
    }

    private fun setListView(holder: VH, data: List<CategoryRankEntity>) {
        holder.listChart.removeAllViews()

        // Colours are picked by rank position, so rows 0 to 4 use the first five palette entries.
        val colors = ChartUtil.getColors(context)

        // For example, 8 entries give 5 rows and 3 entries give 3 rows.
        val maxIndex = data.size.coerceAtMost(5)

        for (index in 0 until maxIndex) {
            val dataItem = data[index]

            val itemView =
                View.inflate(context, R.layout.adapter_statistics_bar_item, null)

            val cardView = itemView.findViewById<CardView>(R.id.cv_color)
            cardView.setCardBackgroundColor(colors[index])

            val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)

            // The category is looked up once per row. If it is missing, string concatenation puts
            // the text "null" after the rank number, as in "1.null".
            val category = CategoryRepository.loadById(dataItem.categoryId)

            tvLabel.text = (index + 1).toString() + "." + category?.name

            // The percentage is each entry's amount measured against that entry's own total.
            itemView.findViewById<TextView>(R.id.tv_percent).text =
                dataItem.amount.formatPercent(dataItem.total)

            holder.listChart.addView(itemView)
        }

        // pad the list with empty rows up to maxCount
        val dif = maxCount - data.size

        // For example, 3 entries give dif 2, which adds two blank rows. With 8 entries dif is -3,
        // the range is empty and nothing is added.
        for (index in 0 until dif) {
            val itemView =
                View.inflate(context, R.layout.adapter_statistics_bar_item, null)

            holder.listChart.addView(itemView)
        }
    }

    /**
     * The pie uses every entry, not only the five listed below it.
     */
    private fun setPieView(holder: VH, data: List<CategoryRankEntity>) {
        holder.pieChart.removeAllViews()

        val floats = data.map { it.amount.toFloat() }.toMutableList()

        val pieChart = ChartUtil.createPieChart(
            context, "", floats
        )
        // A new chart is created on every bind, so the animation plays each time the section is
        // bound.
        pieChart.animateX(300)
        pieChart.animateY(300)

        holder.pieChart.addView(pieChart)
    }

    /**
     * Looks up the three containers once for each inflated layout, and binding reuses them.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {

        var pieChart: FrameLayout = view.findViewById(R.id.pie_chart)
        var listChart: LinearLayout = view.findViewById(R.id.list_chart)
        var sectionHeader: SectionHeader = view.findViewById(R.id.section_header)

    }
}
