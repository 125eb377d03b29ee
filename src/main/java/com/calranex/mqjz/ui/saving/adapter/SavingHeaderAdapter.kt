/*
 * Renders the single header card of a saving plan: its name, target, type label, remaining days
 * and date range, then the stored sum and a progress bar. onBindViewHolder fills the fields that
 * come straight from the SavingEntity and then calls loadSum. loadSum queries the record
 * repository in a coroutine and fills the stored amount, record count and progress bar width once
 * the result arrives.
 */
package com.calranex.mqjz.ui.saving.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.ui.widget.YaTextView
import com.calranex.mqjz.util.toNumberPrice
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavingHeaderAdapter : BaseSingleItemAdapter<SavingEntity, SavingHeaderAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, item: SavingEntity?) {
        if (item == null) return
        holder.tvName.text = item.name
        holder.tvTargetAmount.text = item.targetAmount.toNumberPrice()
        when (item.type) {
            1 -> holder.tvType.text = "打卡存钱"
            2 -> holder.tvType.text = "自由存钱"
        }
        // Remaining days are shown only while endTime is still in the future; at or after endTime
        // the expired label is shown.
        if (item.endTime - System.currentTimeMillis() > 0) {
            holder.tvRemainDay.text = "距结束：${getRemainDay(item.endTime)} 天"
        } else {
            holder.tvRemainDay.text = "已到期"
        }
        holder.tvRangeTime.text =
            "${DateTimeUtil.formatDate(item.startTime)} 至 ${
                DateTimeUtil.formatDate(
                    item.endTime
                )
            }"
        loadSum(holder, item)
    }

    private fun getRemainDay(endTime: Long): Int {
        // Counts calendar days between the start of today and the start of the end day, rounding
        // so a span that is not an exact multiple of 24 hours still lands on a whole day.
        val days =
            ((DateTimeUtil.startOfDay(endTime) - DateTimeUtil.todayStart()).toDouble() / (1000 * 3600 * 24)).roundToLong()
        // Adds one so the end day itself counts: ending later today gives 0 + 1 = 1, and ending
        // tomorrow gives 2.
        return days.toInt() + 1
    }

    private fun loadSum(holder: VH, item: SavingEntity) {
        // Runs on the main dispatcher, so the views can be set right after the suspend query
        // returns without a thread switch; each bind starts a new launch.
        CoroutineScope(Dispatchers.Main).launch {
            val savingSum = SavingRecordRepository.loadSumBySavingId(item.id)
            holder.tvStoredAmount.text = savingSum.amount.toNumberPrice()
            // For example, 250 stored against a 1000 target gives 25, so the inner bar gets a
            // quarter of lyPercent's width. A zero target gives infinity, which is capped to 100,
            // or NaN when the sum is also zero, which toInt turns into 0.
            val progress =
                (savingSum.amount.toDouble() / item.targetAmount.toDouble()) * 100
            // Posted so that lyPercent has been measured before its width is read
            holder.lyPercentCore.post {
                val params = holder.lyPercentCore.layoutParams
                params.width =
                    (Math.min(progress, 100.0) * holder.lyPercent.width / 100).toInt()
                holder.lyPercentCore.layoutParams = params
            }
            // Types 1 and 2 set the same count text; any other type leaves the previous text in
            // place.
            when (item.type) {
                1 -> {
                    holder.tvRecordCount.text = "已打卡 ${savingSum.count} 次"
                }

                2 -> {
                    holder.tvRecordCount.text = "已打卡 ${savingSum.count} 次"
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_saving_header, parent, false)
        )
    }

    /**
     * Looks up each view once at creation so that every bind reuses the references.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: YaTextView = itemView.findViewById(R.id.tv_name)
        val tvType: YaTextView = itemView.findViewById(R.id.tv_type)
        val tvStoredAmount: YaTextView = itemView.findViewById(R.id.tv_stored_amount)
        val tvTargetAmount: YaTextView = itemView.findViewById(R.id.tv_target_amount)
        val lyPercent: FrameLayout = itemView.findViewById(R.id.ly_percent)
        val lyPercentCore: FrameLayout = itemView.findViewById(R.id.ly_percent_core)
        val tvRemainDay: YaTextView = itemView.findViewById(R.id.tv_remain_day)
        val tvRangeTime: YaTextView = itemView.findViewById(R.id.tv_range_time)
        val tvRecordCount: YaTextView = itemView.findViewById(R.id.tv_record_count)
    }
}
