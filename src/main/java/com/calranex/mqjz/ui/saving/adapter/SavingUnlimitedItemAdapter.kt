/*
 * Shows one row per saving record, labelled as a deposit or a withdrawal by the sign of its
 * amount. The amount is formatted by CustomUtil and the date string is shown as stored. Each bind
 * sets every field directly from the record, with no loading or shared state.
 */
package com.calranex.mqjz.ui.saving.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.databinding.AdapterSavingUnlimitedItemBinding
import com.calranex.mqjz.util.CustomUtil

class SavingUnlimitedItemAdapter : BaseQuickAdapter<SavingRecordEntity, SavingUnlimitedItemAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SavingRecordEntity?) {
        if (item == null) return
        val binding = holder.binding
        // A zero amount falls into the withdrawal branch; only strictly positive amounts get the
        // deposit label.
        if (item.amount <= 0) {
            binding.tvSavingOrWithdraw.text = "取出"
        } else {
            binding.tvSavingOrWithdraw.text = "存入"
        }
        // The label above is based only on the sign of the amount; how the value itself is
        // displayed is left to CustomUtil.setAmountView.
        CustomUtil.setAmountView(binding.tvAmount, item.amount)
        binding.tvDate.text = item.date

    }

    /**
     * The binding is inflated against the parent without attaching, so the row takes its layout
     * params from the RecyclerView.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterSavingUnlimitedItemBinding = AdapterSavingUnlimitedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
