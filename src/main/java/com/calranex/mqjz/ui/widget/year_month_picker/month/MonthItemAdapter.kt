/*
 * Binds a list of twelve year values in which each item's position is the 0-based month it stands
 * for. Each cell's colours come from comparing that year and position with two fixed references.
 * One is the year and month of the datetime given to the constructor, which gets a filled primary
 * background. The other is today's year and month, which gets primary-coloured text.
 */
package com.calranex.mqjz.ui.widget.year_month_picker.month

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterMonthItemBinding
import com.calranex.mqjz.util.CustomUtil
import java.time.LocalDate

/**
 * 年月选择器中月份adapter
 */
class MonthItemAdapter(datetime: Long) : BaseQuickAdapter<Int, MonthItemAdapter.VH>() {

    private var mYear: Int = DateTimeUtil.year(datetime)
    /**
     * Compared directly with the 0-based adapter position, so it must use the same 0 to 11 range.
     */
    private var mMonth: Int = DateTimeUtil.monthIndex(datetime)

    /**
     * Today's year and month and the colours are read once when a holder is created, so reused
     * holders keep them even if the date changes while the list is open.
     */
    class VH(parent: ViewGroup, val binding: AdapterMonthItemBinding = AdapterMonthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        val currentYear = LocalDate.now().year
        val currentMonth = LocalDate.now().monthValue - 1
        var colorPrimary: Int = CustomUtil.getPrimaryColor(itemView.context)
        var colorWhite: Int = itemView.context.getColor(R.color.white)
        var colorText: Int = itemView.context.getColor(R.color.text_1)
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        item ?: return
        holder.binding.apply {
            // The label is position + 1, so position 0 shows as month 1.
            tvText.text = "${position + 1}月"
            val month = position == mMonth
            val year = item == mYear
            // The selected month is checked first and wins; for example, if the constructor's date
            // and today are both March 2023, position 2 of a 2023 list gets the filled style.
            if(month && year) {
                tvText.backgroundTintList = ColorStateList.valueOf(holder.colorPrimary)
                tvText.setTextColor(holder.colorWhite)
            } else if (item == holder.currentYear && position == holder.currentMonth) {
                // The tint is cleared explicitly because a recycled holder may still carry the
                // filled background from a selected cell.
                tvText.backgroundTintList = null
                tvText.setTextColor(holder.colorPrimary)
            } else {
                tvText.backgroundTintList = null
                tvText.setTextColor(holder.colorText)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
