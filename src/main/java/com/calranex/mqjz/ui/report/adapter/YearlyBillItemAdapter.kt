/*
 * Binds one bill per row of a report's ranking list: the category name and icon, the date to the
 * minute, the account name, an optional remark and the amount with its refund added. For example,
 * 50.0 with a refundAmount of 12.5 shows 62.5, and with a null refund shows 50.0. Category and
 * account are looked up by id through their repositories on every bind.
 */
package com.calranex.mqjz.ui.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterYearlyBillItemBinding
import com.calranex.mqjz.util.CustomUtil

/**
 * 报告的单笔排行：分类、日期、账户、备注和金额（含退款）
 */
class YearlyBillItemAdapter : BaseQuickAdapter<BillEntity, YearlyBillItemAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?) {
        // A null item leaves the recycled row as it was.
        item ?: return
        holder.binding.apply {
            val category = CategoryRepository.loadById(item.categoryId)
            // A category id with no match falls back to the "其它" label and icon.
            if (category == null) {
                tvCategoryName.text = "其它"
                ivCategory.setImageResource(R.mipmap.c_qita)
            } else {
                tvCategoryName.text = category.name
                CustomUtil.setCategoryIconView(ivCategory, category)
            }
            tvDatetime.text = DateTimeUtil.formatDate(item.datetime, "yyyy-MM-dd HH:mm")
            // A missing account gives null, and a TextView shows null text as empty.
            tvFromName.text = AccountRepository.loadById(item.accountId)?.name
            // Rows are recycled, so the remark has to be shown again after an earlier bill in this
            // row hid it.
            if (item.remark.isEmpty()) tvRemark.hideView() else {
                tvRemark.showView()
                tvRemark.text = item.remark
            }
            // The rank is by the amount with its refund, so the row shows that amount.
            CustomUtil.setAmountView(tvAmount, item.amount + (item.refundAmount ?: 0.0))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    /**
     * Inflated with attachToRoot false, since RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterYearlyBillItemBinding = AdapterYearlyBillItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
