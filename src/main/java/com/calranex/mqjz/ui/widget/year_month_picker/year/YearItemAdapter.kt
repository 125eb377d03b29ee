/*
 * A RecyclerView adapter that shows years as text cells and colours each one by comparing it with
 * two years. The year taken from the stored datetime gets a solid primary tint and white text, the
 * real current year gets a half-transparent primary tint, and every other year is shown plain.
 * setDatetime only stores the value, so it must be called before binding or be followed by a
 * refresh.
 */
package com.calranex.mqjz.ui.widget.year_month_picker.year

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.ColorUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterYearItemBinding

import java.time.LocalDate

class YearItemAdapter : BaseQuickAdapter<Int, YearItemAdapter.VH>() {


    /**
     * Epoch-style datetime whose year marks the selected cell; it is read again on every bind
     * through getMYear.
     */
    private var mDatetime: Long = 0

    private fun getMYear(): Int {
        return DateTimeUtil.year(mDatetime)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterYearItemBinding = AdapterYearItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is built, so a holder kept across midnight on New Year keeps
         * the old year.
         */
        val currentYear = LocalDate.now().year


        var colorPrimary = itemView.context.getColor(R.color.primary)
        var colorWhite = itemView.context.getColor(R.color.white)
        var colorText = itemView.context.getColor(R.color.text_1)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        item?.also {

            holder.binding.apply {
                tvText.setText(it.toString())
                // The selected year is checked first, so when it equals the current year the solid
                // tint wins.
                if (it == getMYear()) {
                    tvText.backgroundTintList = ColorStateList.valueOf(holder.colorPrimary)
                    tvText.setTextColor(holder.colorWhite)
                } else if (it == holder.currentYear) {
                    tvText.backgroundTintList = ColorStateList.valueOf(ColorUtil.withAlpha(holder.colorPrimary, 128))
                    tvText.setTextColor(holder.colorWhite)
                } else {
                    // Cleared explicitly because recycled views may still carry a tint from an
                    // earlier year.
                    tvText.backgroundTintList = null
                    tvText.setTextColor(holder.colorText)
                }


            }
        }


    }

    /**
     * Does not trigger a rebind.
     */
    fun setDatetime(datetime: Long) {
        mDatetime = datetime
    }

}
