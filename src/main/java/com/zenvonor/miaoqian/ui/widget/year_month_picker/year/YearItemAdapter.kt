package com.zenvonor.miaoqian.ui.widget.year_month_picker.year

import J0.DateFormatter
import J0.ScreenLockChecker

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.AdapterYearItemBinding

import java.time.LocalDate

class YearItemAdapter : BaseQuickAdapter<Int, YearItemAdapter.VH>() {


    private var mDatetime: Long = 0

    private fun getMYear(): Int {
        return DateFormatter.getYear(mDatetime)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterYearItemBinding = AdapterYearItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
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
                if (it == getMYear()) {
                    tvText.backgroundTintList = ColorStateList.valueOf(holder.colorPrimary)
                    tvText.setTextColor(holder.colorWhite)
                } else if (it == holder.currentYear) {
                    tvText.backgroundTintList = ColorStateList.valueOf(holder.colorPrimary)
                    ScreenLockChecker.setAlpha(tvText, 128)
                    tvText.setTextColor(holder.colorWhite)
                } else {
                    tvText.backgroundTintList = null
                    tvText.setTextColor(holder.colorText)
                }


            }
        }


    }

    fun setDatetime(datetime: Long) {
        mDatetime = datetime
    }

}
