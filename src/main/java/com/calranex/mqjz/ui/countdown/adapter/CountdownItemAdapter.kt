/*
 * Binds countdown entities into list rows showing icon, title, a date line (lunar or Gregorian)
 * and a whole-day count measured from the datetime field. The count picks the display: zero shows
 * 今 with a fixed today caption, future days show the plain number, and past days show 已经 plus the
 * absolute count in smaller text with the text_1 color. Each view holder inflates its own binding
 * from the parent.
 */
package com.calranex.mqjz.ui.countdown.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.AdapterCountdownItemBinding
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.LunarUtil
import kotlin.math.abs
import kotlin.math.roundToLong

class CountdownItemAdapter : BaseQuickAdapter<CountdownEntity, CountdownItemAdapter.VH>() {
    /**
     * Reference moment for every row's day count; it stays at adapter creation time unless a
     * caller assigns it and the rows are rebound.
     */
    var datetime: Long = System.currentTimeMillis()

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: VH, position: Int, item: CountdownEntity?) {
        val binding = holder.binding
        item ?: return

        // Both times are cut to the start of their day, so the hour of the event does not change
        // the count.
        val dayNow = DateTimeUtil.startOfDay(datetime)
        val dayEvent = DateTimeUtil.startOfDay(item.date)

        // The span is rounded to the nearest whole day, so a span a little short of or over a whole
        // day (as across a daylight-saving change) still counts as that day.
        val result = ((dayEvent - dayNow).toDouble() / (24 * 60 * 60 * 1000)).roundToLong()

        binding.ivIcon.setImageResource(CountdownRepository.getResourceId(item.type))

        binding.tvTitle.text = item.title
        // Color and size are reset on every bind because the past-event branch changes them, and a
        // recycled holder would otherwise keep that style.
        binding.tvDay.setTextColor(CustomUtil.getPrimaryColor(holder.itemView.context))
        binding.tvDay.textSize = 28f

        val text = if (item.isLunar) {
            "农历: " + LunarUtil.getLunarString(item.date)
        } else {
            "公历: " + DateTimeUtil.formatDate(item.date, "yyyy年MM月dd日")
        }
        // Example: an event three days ago gives result -3, so the row reads 已经3.
        if (result == 0L) {
            binding.tvDescribe.text = "倒数日·今天"
            binding.tvDay.text = "今"
        } else if (result > 0) {
            binding.tvDescribe.text = text
            binding.tvDay.text = result.toString()
        } else {
            binding.tvDescribe.text = text
            binding.tvDay.text = "已经" + abs(result)
            binding.tvDay.textSize = 16f
            val systemPrimary = ContextCompat.getColor(holder.itemView.context, R.color.text_1)
            binding.tvDay.setTextColor(systemPrimary)
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterCountdownItemBinding = AdapterCountdownItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
