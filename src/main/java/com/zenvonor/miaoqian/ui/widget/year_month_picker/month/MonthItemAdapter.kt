/*
 * Binds a twelve-cell month grid in which a cell's position is the zero-based month and its item
 * is the year being shown, so every cell carries the same year. The cell matching the
 * constructor's month and year gets the primary tint. The cell for today's month in the current
 * year is tinted too, and all other cells are plain.
 */
package com.zenvonor.miaoqian.ui.widget.year_month_picker.month

import utils.DateFormatter
import utils.ScreenLockChecker
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.AdapterMonthItemBinding
import java.time.LocalDate

class MonthItemAdapter(datetime: Long) : BaseQuickAdapter<Int, MonthItemAdapter.VH>() {
    private var mYear = DateFormatter.year(datetime)
    private var mMonth = DateFormatter.month(datetime)

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        item ?: return
        with(holder.binding) {
            // The label is one-based, so position 0 shows 1月.
            tvText.text = "${position + 1}月"
            if ((position == mMonth) and (item == mYear)) {
                tvText.backgroundTintList = ColorStateList.valueOf(holder.colorPrimary)
                tvText.setTextColor(holder.colorWhite)
            } else {
                if ((item == holder.currentYear) and (position == holder.currentMonth)) {
                    tvText.backgroundTintList = ColorStateList.valueOf(holder.colorPrimary)
                    ScreenLockChecker.applyUnlockStaticFlag(tvText, 128)
                    tvText.setTextColor(holder.colorWhite)
                } else {
                    // Holders are recycled, so tint and colour are reset here; otherwise a cell
                    // would keep a previous highlight.
                    tvText.backgroundTintList = null
                    tvText.setTextColor(holder.colorText)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: AdapterMonthItemBinding = AdapterMonthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Today's year and zero-based month, taken when the holder is created so they line up with
         * the adapter's positions; March gives 2.
         */
        val currentYear = LocalDate.now().year
        val currentMonth = LocalDate.now().month.value - 1

        var colorPrimary = itemView.context.getColor(R.color.primary)
        var colorWhite = itemView.context.getColor(R.color.white)
        var colorText = itemView.context.getColor(R.color.text_1)
    }
}
