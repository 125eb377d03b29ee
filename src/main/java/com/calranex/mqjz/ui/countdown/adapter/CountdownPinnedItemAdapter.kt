/*
 * Binds pinned countdown entities into cards whose background and day color come from the entity
 * type. The day count is measured from today's start at the moment of binding. The title wording
 * follows the sign of the count, while the day view shows 今, the count, or its absolute value.
 */
package com.calranex.mqjz.ui.countdown.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.AdapterCountdownPinnedItemBinding
import kotlin.math.abs

class CountdownPinnedItemAdapter : BaseQuickAdapter<CountdownEntity, CountdownPinnedItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: CountdownEntity?) {
        val binding = holder.binding
        item ?: return

        binding.container.setBackgroundResource(CountdownRepository.getBgResourceId(item.type))
        binding.tvDay.setTextColor(context.getColor(CountdownRepository.getColorId(item.type)))
        val dayItem = item.date
        val dayNow = DateTimeUtil.todayStart()
        val dayEvent = DateTimeUtil.startOfDay(dayItem)
        // Rounding the day fraction keeps a 23- or 25-hour span as one day; an event two days
        // ahead gives 2 with the 还有 title.
        val result = Math.round((dayEvent - dayNow) / (24.0 * 60 * 60 * 1000))
        if (result == 0L) {
            binding.tvDay.text = "今"
            binding.tvTitle.text = "倒数日·${item.title}"
        } else if (result > 0) {
            binding.tvTitle.text = "距离\u2005${item.title}\u2005还有"
            binding.tvDay.text = result.toString()
        } else {
            binding.tvTitle.text = "距离\u2005${item.title}\u2005已经"
            // Past events show a positive count, and only the 已经 title marks them as past.
            binding.tvDay.text = abs(result).toString()
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterCountdownPinnedItemBinding = AdapterCountdownPinnedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
