/*
 * Turns each emitted remaining-budget amount into the budget screen's display: the remaining text,
 * the progress bar width and the bar colours. It reads the current budget, period type and
 * selected date from the activity's view model, so those flows must already be set when a value
 * arrives. With no budget everything resets to zero; a negative value is shown as an overspend.
 * Otherwise the fraction left picks green, orange or red, and if the selected date falls in the
 * current period a per-day allowance is added.
 */
package com.calranex.mqjz.ui.budget

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.calranex.base.util.ColorUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.util.toNumberPrice
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

internal class BudgetAmountCollector(private val activity: BudgetManagerActivity) :
    FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        // Default colours for the no-budget case; the track colour is the bar colour at alpha 127
        // of 255, about half opacity.
        var parseColor = ContextCompat.getColor(activity, R.color.text_2)
        var parseColor2 = ColorUtil.withAlpha(parseColor, 127)
        val budgetEntity = activity.vm.budget.value
        // Reset first so the per-day line reads zero unless the selected date is in the current
        // year or billing month.
        activity.binding.tvLeftDayBudget.text = 0.0.toNumberPrice()
        if (budgetEntity != null) {
            if (value >= 0) {
                activity.binding.tvLeftBudget.setTextColor(ContextCompat.getColor(activity,R.color.text_2))
                activity.binding.tvLeftBudget.text = value.toNumberPrice()
                // Fraction of the budget still left, e.g. 300 left of 1000 gives 0.3, which is
                // orange and fills 30% of the track.
                val l = value / budgetEntity.amount
                if (l >= 0.75) {
                    parseColor = ContextCompat.getColor(activity, R.color.green)
                    parseColor2 = ColorUtil.withAlpha(parseColor, 127)
                } else if (l >= 0.25) {
                    parseColor = ContextCompat.getColor(activity, R.color.orange)
                    parseColor2 = ColorUtil.withAlpha(parseColor, 127)
                } else {
                    parseColor = ContextCompat.getColor(activity, R.color.red)
                    parseColor2 = ColorUtil.withAlpha(parseColor, 127)
                }
                // Posted so the track's width is read after layout; reading it earlier can give 0
                // and an empty bar.
                activity.binding.lyPercentCore.post {
                    val layoutParams = activity.binding.lyPercentCore.layoutParams
                    layoutParams.width = (activity.binding.lyPercent.width * l).toInt()
                    activity.binding.lyPercentCore.layoutParams = layoutParams
                }
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = activity.vm.datetime.value
                //年预算
                if (activity.vm.timeZone.value.toInt() == 1) {
                    if (DateTimeUtil.isThisYear(activity.vm.datetime.value)){
                        val dateMaximumDay = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                        // Counts today as a remaining day: with 365 days and today as day 360 this
                        // gives 365 - 360 + 1 = 6.
                        val leftDay: Int = dateMaximumDay - Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR) + 1
                        activity.binding.tvLeftDayBudget.text = "(本年剩余${leftDay}天)  ${(value / leftDay).toNumberPrice()}"
                    }

                } else {
                    // Billing months start on the book's start day; falls back to 1 if the book
                    // cannot be loaded.
                    val startDay = BookRepository.loadById(SpManager.bookId)?.startDay ?: 1

                    if (DateTimeUtil.getMonthStartTime(System.currentTimeMillis(),startDay) <=  activity.vm.datetime.value
                        && DateTimeUtil.getMonthEndTime(System.currentTimeMillis(),startDay) >= activity.vm.datetime.value
                        ){
                        //距下一个账期开始日的剩余天数
                        val dateMaximumDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        // Days until the next start day. With start day 15 and today the 10th this
                        // is 5; with start day 1, today the 10th and a 31-day month it is 1 - 10 +
                        // 31 = 22.
                        var interval = startDay - today
                        if (today >= startDay){
                            interval = dateMaximumDay + interval
                        }
                        activity.binding.tvLeftDayBudget.text = "(剩余${interval}天)  ${(value / interval).toNumberPrice()}"
                    }
                }
            } else {
                parseColor = ContextCompat.getColor(activity, R.color.red)
                parseColor2 = ColorUtil.withAlpha(parseColor, 127)
                activity.binding.tvLeftBudget.setTextColor(ContextCompat.getColor(activity,R.color.red))
                activity.binding.tvLeftBudget.text = "已超支: ${abs(value).toNumberPrice()}"
                // Overspent, so the bar is emptied at once without waiting for layout, since no
                // track width is needed.
                val layoutParams = activity.binding.lyPercentCore.layoutParams
                layoutParams.width = 0
                activity.binding.lyPercentCore.layoutParams = layoutParams
            }
        } else {
            activity.binding.tvLeftBudget.setTextColor(ContextCompat.getColor(activity,R.color.text_2))
            activity.binding.tvLeftBudget.text = 0.0.toNumberPrice()
            val layoutParams = activity.binding.lyPercentCore.layoutParams
            layoutParams.width = 0
            activity.binding.lyPercentCore.layoutParams = layoutParams
        }
        // Applied on every path, so the bar and track always take the colours chosen above.
        activity.binding.lyPercentCore.backgroundTintList = ColorStateList.valueOf(parseColor)
        activity.binding.lyPercent.backgroundTintList = ColorStateList.valueOf(parseColor2)
    }
}
