/*
 * Handles a tap on a chart point by writing that point's date and formatted amount into the detail
 * header.
 */
package com.calranex.mqjz.ui.category

import com.github.mikephil.charting.data.Entry
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticLineItem
import com.calranex.mqjz.util.toNumberPrice

// Shows the date and amount of the chart entry that was selected
internal class CategoryDetailActivityWatchDataChartClosure4x1x2(
    private val activity: CategoryDetailActivity,
    private val items: List<StatisticLineItem>
) : (Entry) -> Unit {

    override fun invoke(entry: Entry) {
        // For timeZone 0 the x value indexes a day item, for 1 it is the zero-based month. Other
        // values leave the date text unchanged.
        when (activity.vm.timeZone.value) {
            0 -> {
                val month = DateTimeUtil.monthIndex(activity.vm.getStartTime())
                // If the tapped item's name sorts before the first item's, the day is treated as
                // falling in the next month: with month 11 this gives (11+1)%12+1 = 1 instead of
                // 12.
                val trueMonth = if (items[entry.x.toInt()].name < items[0].name) {
                    (month + 1) % 12 + 1
                } else {
                    month + 1
                }
                activity.detailBinding.tvDateName.text =
                    "${trueMonth}月${items[entry.x.toInt()].name}日"
            }
            1 -> {
                // x 0 gives "1月".
                activity.detailBinding.tvDateName.text = "${entry.x.toInt() + 1}月"
            }
        }
        activity.detailBinding.tvDateValue.text = entry.y.toDouble().toNumberPrice()
        activity.detailBinding.tvDateValue.setTextColor(activity.getColor(R.color.text_1))
    }
}
