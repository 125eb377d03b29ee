/*
 * Binds each category's ranking row: the icon and name looked up by category id, a percentage bar,
 * the percent text and the amount. The bar's width is set after layout because it is derived from
 * the measured width of the full track.
 */
package com.calranex.mqjz.ui.main.statistic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.databinding.AdapterCategoryRankItemBinding
import com.calranex.mqjz.database.repository.CategoryRepository
import java.text.DecimalFormat

class CategoryRankItemAdapter :
    BaseQuickAdapter<CategoryRankEntity, CategoryRankItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: CategoryRankEntity?) {
        item ?: return
        holder.binding.apply {
            ivCategoryIcon.setImageResource(CategoryRepository.loadResourceIdById(item.categoryId))
            tvCategoryName.text = CategoryRepository.loadNameById(item.categoryId)
            // Posted so that lyPercent has been measured first; before layout its width is 0 and
            // the bar would stay empty. For example, a 300px track at 25 percent gives a 75px bar.
            lyPercentCore.post {
                lyPercentCore.layoutParams = lyPercentCore.layoutParams.apply {
                    width = (lyPercent.width * item.getPercent() / 100).toInt()
                }
            }
            tvPercent.text = String.format("%.2f", item.getPercent()) + "%"
            // Groups thousands and keeps two decimals, so 1234.5 becomes 1,234.50.
            tvAmount.text = DecimalFormat("#,##0.00").format(item.amount).toString()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: AdapterCategoryRankItemBinding = AdapterCategoryRankItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
