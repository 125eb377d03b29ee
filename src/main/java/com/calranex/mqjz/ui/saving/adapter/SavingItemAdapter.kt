/*
 * Binds each savings plan into a list row showing its name, target, type and status labels, the
 * days left and a progress bar, and lets rows be reordered by dragging. onBindViewHolder fills
 * everything it can read straight from the plan, then hands off to loadSum, which fetches the
 * plan's records in a main-thread coroutine, sums them, sizes the bar and may replace the status
 * label. Because that result arrives after binding, the status set during binding is only
 * provisional. The plan id stored as the tag of tvStoredAmount is the shared state that links a
 * late result to the plan the row still shows.
 */
package com.calranex.mqjz.ui.saving.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.databinding.AdapterSavingItemBinding
import com.calranex.mqjz.util.toNumberPrice
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavingItemAdapter : BaseQuickAdapter<SavingEntity, SavingItemAdapter.VH>(), DragAndSwipeDataCallback {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SavingEntity?) {
        if (item == null) return
        val binding = holder.binding
        // Rows are recycled, so the reveal layout is shut without animation; otherwise a row could
        // appear already swiped open from its previous plan.
        binding.swipeRevealLayout.close(false)
        binding.tvName.text = item.name
        binding.tvTargetAmount.text = item.targetAmount.toNumberPrice()
        when (item.type.toInt()) {
            1 ->
                binding.tvType.text = "打卡存钱"

            2 ->
                binding.tvType.text = "自由存钱"
        }
        when (item.status.toInt()) {
            1 -> {
                binding.tvStatus.text = "进行中"
                binding.tvStatus.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.blue))
            }

            2 -> {
                binding.tvStatus.text = "已归档"
                binding.tvStatus.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.gray))
            }
        }
        // The countdown is shown only while the end time is still in the future; a plan that has
        // ended hides the field.
        if (item.endTime - System.currentTimeMillis() > 0) {
            binding.tvRemainDay.showView()
            val remainDay: Int = getRemainDay(item.endTime)
            binding.tvRemainDay.text = "距结束：${remainDay} 天"
        } else {
            binding.tvRemainDay.hideView()
        }
        loadSum(holder, item)
    }

    /**
     * Counts calendar days from the start of today to the start of the end day, plus one so the
     * end day itself is included. For example, an end time later today gives 0 + 1 = 1 day, and
     * one tomorrow gives 1 + 1 = 2.
     */
    private fun getRemainDay(time: Long): Int {
        val startTime = DateTimeUtil.todayStart()
        // 86400000 ms = one day, rounded so a clock change's hour does not alter the count
        return (((DateTimeUtil.startOfDay(time) - startTime).toDouble() / 86400000L).roundToLong() + 1).toInt()
    }

    private fun loadSum(holder: VH, item: SavingEntity) {
        val binding = holder.binding
        // Each bind starts a new coroutine that is not tied to the row, so the row is tagged with
        // the plan id and a late result for a plan the row no longer shows is dropped.
        binding.tvStoredAmount.tag = item.id
        CoroutineScope(Dispatchers.Main).launch {
            val records = SavingRecordRepository.loadBySavingId(item.id)
            if (binding.tvStoredAmount.tag != item.id) return@launch
            var storedAmount = 0.0
            records.forEach {
                storedAmount += it.amount
            }
            binding.tvStoredAmount.text = storedAmount.toNumberPrice()
            // The percentage is the summed amount divided by the target. For example, 300 stored
            // against a target of 1000 gives 30.
            val percent = (storedAmount / item.targetAmount * 100)
            // The width is set in a posted block so that lyPercent has been laid out and reports a
            // real width. The tag is checked again because the row may have been rebound before
            // the block runs.
            binding.lyPercentCore.post {
                if (binding.tvStoredAmount.tag != item.id) return@post
                binding.lyPercentCore.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The percentage is capped at 100 so the filled part never grows wider than
                    // its track. At 30%, the filled part becomes 0.3 of the track width.
                    width = (binding.lyPercent.width * percent.coerceAtMost(100.0) / 100).toInt()
                }
            }
            when {
                percent >= 100 -> {
                    binding.tvStatus.text = "已达标"
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.yellow))
                }

                item.endTime <= System.currentTimeMillis() -> {
                    binding.tvStatus.text = "已到期"
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.gray))
                }

                item.type == 1 -> {
                    binding.tvStatus.text = "待打卡"
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.orange))
                    // Cycle values 1, 2 and 3 test each record's date against the current day,
                    // week and month. The first record inside the period switches the label to the
                    // done state and ends the coroutine. If no record matches, or the cycle has
                    // another value, the pending label set just above stays.
                    when (item.cycle.toInt()) {
                        1 -> {
                            records.forEach {
                                val isToDay = DateTimeUtil.isToday(DateTimeUtil.parseToCalendar(it.date).timeInMillis)
                                if (isToDay) {
                                    binding.tvStatus.text = "已打卡"
                                    binding.tvStatus.backgroundTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.blue))
                                    return@launch
                                }
                            }

                        }

                        2 -> {
                            records.forEach {
                                val isWeek =
                                    DateTimeUtil.isThisWeek(DateTimeUtil.parseToCalendar(it.date).timeInMillis)

                                if (isWeek) {
                                    binding.tvStatus.text = "已打卡"
                                    binding.tvStatus.backgroundTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.blue))
                                    return@launch
                                }
                            }
                        }

                        3 -> {
                            records.forEach {
                                val isMonth =
                                    DateTimeUtil.isThisMonth(DateTimeUtil.parseToCalendar(it.date).timeInMillis)

                                if (isMonth) {
                                    binding.tvStatus.text = "已打卡"
                                    binding.tvStatus.backgroundTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.blue))
                                    return@launch
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterSavingItemBinding = AdapterSavingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called while a row is dragged, so the backing list is reordered to match the rows.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition, toPosition)
    }

    override fun dataRemoveAt(position: Int) {
    }
}
