/*
 * Binds refund bills into rows for the refund record list, each showing the bill's date and time
 * and its amount formatted as a price. VH inflates its own row binding from the parent's context.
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

class RefundRecordItemAdapter : BaseQuickAdapter<BillEntity, RefundRecordItemAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?) {
        // A null item leaves the holder's previous content in place.
        if (item == null) {
            return
        }
        val binding = holder.binding
        binding.apply {
            // The pattern shows minutes but not seconds, unlike the default formatDate used on the
            // share card.
            tvDate.text = DateTimeUtil.formatDate(item.datetime, "yyyy-MM-dd HH:mm")
            tvAmount.text = "金额：${item.amount.toNumberPrice()}"
        }
    }

    /**
     * The default argument inflates the row without attaching it to the parent, as RecyclerView
     * requires.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterReimburseRecordItemBinding = AdapterReimburseRecordItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
