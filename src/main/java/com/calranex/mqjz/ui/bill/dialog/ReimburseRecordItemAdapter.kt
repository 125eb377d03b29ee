/*
 * Binds each BillEntity to one reimbursement row that shows its formatted date and its amount. VH
 * inflates its own binding from the parent's context, so onCreateViewHolder only has to construct
 * it. onBindViewHolder fills both text views for each non-null item.
 */
package com.calranex.mqjz.ui.bill.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.AdapterReimburseRecordItemBinding
import com.calranex.mqjz.util.toNumberPrice

class ReimburseRecordItemAdapter : BaseQuickAdapter<BillEntity, ReimburseRecordItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterReimburseRecordItemBinding = AdapterReimburseRecordItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?) {
        /**
         * A null item returns early, so a recycled holder keeps the text from its previous row.
         */
        if (item == null) {
            return
        }
        val binding = holder.binding
        /**
         * Formats datetime through DateTimeUtil.formatDate with a minute-precision pattern, e.g. 2024-03-05
         * 14:07.
         */
        binding.tvDate.text = DateTimeUtil.formatDate(item.datetime, "yyyy-MM-dd HH:mm")
        /**
         * The amount is prefixed with a fixed label and formatted through toNumberPrice.
         */
        binding.tvAmount.text = "金额：" + item.amount.toNumberPrice()

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
