/*
 * Lists membership price options and highlights one of them as selected. Each bind parses the
 * item's extra JSON for its name, description and tips, and shows the amount. The field mPosition
 * is shared state: select writes it and tells the adapter which rows changed, and onBindViewHolder
 * reads it to choose selected or normal colors.
 */
package com.calranex.mqjz.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterPriceItemBinding
import com.calranex.mqjz.network.model.MemberRechargeInfoRes
import com.calranex.mqjz.network.model.VipPriceExtraModel

class PriceItemAdapter : BaseQuickAdapter<MemberRechargeInfoRes, PriceItemAdapter.VH>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first item shows as selected before
     * select is ever called.
     */
    private var mPosition = 0

    override fun onBindViewHolder(holder: VH, position: Int, item: MemberRechargeInfoRes?) {
        item ?: return
        holder.binding.run {
            // A new Gson instance parses the extra string again on every bind.
            val extra = Gson().fromJson(item.extra, VipPriceExtraModel::class.java)
            tvPriceName.text = extra.name
            tvPriceContent.text = extra.desc
            // The amount is divided by 100 as a float, so 1990 becomes 19.9 before
            // roundToDecimalPlaces formats it.
            tvPriceAmount.text = (item.amount / 100f).roundToDecimalPlaces()
            tvPriceTips.text = extra.tips
            // Both branches set every color and the background, so a recycled holder never keeps
            // the other state's styling.
            if (mPosition == position) {
                tvPriceName.setTextColor(ContextCompat.getColor(context, R.color.text_1))
                tvPriceUnit.setTextColor(ContextCompat.getColor(context, R.color.red))
                tvPriceAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
                lyPriceContainer.setBackgroundResource(R.drawable.vip_price_selected_bg)
            } else {
                tvPriceName.setTextColor(ContextCompat.getColor(context, R.color.text_3))
                tvPriceUnit.setTextColor(ContextCompat.getColor(context, R.color.text_1))
                tvPriceAmount.setTextColor(ContextCompat.getColor(context, R.color.text_1))
                lyPriceContainer.setBackgroundResource(R.color.white)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The local copy keeps the old index before the field is overwritten, so both the old row and
     * the new row rebind. Moving from 0 to 2 refreshes rows 0 and 2, and selecting the current row
     * refreshes that row twice.
     */
    fun select(position: Int) {
        val mPosition = this.mPosition
        this.mPosition = position
        notifyItemChanged(mPosition)
        notifyItemChanged(this.mPosition)
    }

    /**
     * Built the same way as the grid holder, with the binding inflated against the parent but not
     * attached to it.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterPriceItemBinding = AdapterPriceItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
