/*
 * Binds one category per row of a report's category ranking: icon and name from
 * CategoryRepository, the bill count with "笔", a bar for the share, the share as text, and the
 * amount. The bar width comes from item.getPercent(). The text is computed separately from amount
 * and total by formatPercent, so 30.0 of 120.0 shows "25%".
 */
package com.calranex.mqjz.ui.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.formatPercent
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterYearlyCategoryRankItemBinding
import com.calranex.mqjz.util.toNumberPrice

/**
 * 报告的分类排行：分类、笔数、占比条和金额
 */
class YearlyCategoryRankItemAdapter :
    BaseQuickAdapter<CategoryRankEntity, YearlyCategoryRankItemAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: CategoryRankEntity?) {
        item ?: return
        holder.binding.apply {
            ivCategoryIcon.setImageResource(CategoryRepository.loadResourceIdById(item.categoryId))
            tvCategoryName.text = CategoryRepository.loadNameById(item.categoryId)
            tvCount.text = "${item.count}笔"
            // The bar takes the category's share of the track, once the track has its width.
            lyPercentCore.post {
                lyPercentCore.layoutParams = lyPercentCore.layoutParams.apply {
                    // The track has no width before layout, hence the post. A 300 px track and a
                    // percent of 25 give 75 px, because dividing by 100 turns the percent into a
                    // fraction.
                    width = (lyPercent.width * item.getPercent() / 100).toInt()
                }
            }
            // A zero total shows "0%" instead of dividing by zero.
            tvPercent.text = item.amount.formatPercent(item.total)
            tvAmount.text = item.amount.toNumberPrice()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    /**
     * Inflated with attachToRoot false, as RecyclerView adds the row.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterYearlyCategoryRankItemBinding = AdapterYearlyCategoryRankItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
