/*
 * Binds each saving record to a clock-in card in a RecyclerView list, showing its amount and
 * switching the card between two looks by status. The view holder inflates the card binding and
 * reads the three colors once, so binding only picks among cached values when views are recycled.
 */
package com.calranex.mqjz.ui.saving.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.databinding.AdapterSavingClockInItemBinding
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.toNumberPrice

class SavingClockInItemAdapter : BaseQuickAdapter<SavingRecordEntity, SavingClockInItemAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: SavingRecordEntity?) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) {
            return
        }
        val binding = holder.binding
        binding.tvClockInAmount.text = item.amount.toNumberPrice()
        // Status 1 gets a primary-tinted card with white text; every other status gets a white
        // card with text_3 colored text and shows the plain date.
        if (item.status == 1) {
            binding.llContainer.backgroundTintList =
                ColorStateList.valueOf(holder.primaryColor)
            binding.tvClockInTitle.text = "已存入"
            binding.tvClockInTitle.setTextColor(holder.white)
            binding.tvClockInAmount.setTextColor(holder.white)
            binding.tvClockInDate.setTextColor(holder.white)
            // Prefers the datetime field, formatted by DateTimeUtil; when datetime is null the
            // stored date text is shown instead.
            binding.tvClockInDate.text = item.datetime?.toLong()?.let {
                DateTimeUtil.formatDate(it)
            } ?: item.date
        } else {
            binding.llContainer.backgroundTintList =
                ColorStateList.valueOf(holder.white)
            binding.tvClockInTitle.text = "待存入"
            binding.tvClockInTitle.setTextColor(holder.text3)
            binding.tvClockInAmount.setTextColor(holder.text3)
            binding.tvClockInDate.setTextColor(holder.text3)
            binding.tvClockInDate.text = item.date
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterSavingClockInItemBinding = AdapterSavingClockInItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Colors are resolved from the parent's context when the holder is created, once per
         * holder rather than on each bind.
         */
        val primaryColor = CustomUtil.getPrimaryColor(parent.context)
        val white = parent.context.getColor(R.color.white)
        val text3 = parent.context.getColor(R.color.text_3)
    }
}
