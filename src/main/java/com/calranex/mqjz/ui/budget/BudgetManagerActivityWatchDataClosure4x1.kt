/*
 * Turns each collected timestamp into a month-range label. The label is shown only while the view
 * model's timeZone is 0 and is hidden otherwise. The range starts on the book's startDay and ends
 * either on that month's last day or on the day before startDay in the next month.
 */
package com.calranex.mqjz.ui.budget

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

internal class BudgetManagerActivityWatchDataClosure4x1(val activity: BudgetManagerActivity): FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        if (activity.vm.timeZone.value == 0) {
            activity.binding.tvMonthRange.showView()
            // The accounting month starts on the book's configured start day
            val dayMonthStart = BookRepository.loadById(SpManager.bookId)?.startDay ?: 1
            val cal = Calendar.getInstance()
            cal.timeInMillis = value
            // The start stays in the timestamp's month even when its day is earlier than startDay:
            // March 3 with startDay 15 gives 03.15.
            cal.set(Calendar.DAY_OF_MONTH, dayMonthStart)
            val startText = DateTimeUtil.formatDate(cal.timeInMillis, "MM.dd")
            val endText = if (dayMonthStart == 1) {
                // For example, startDay 1 in February of a leap year gives 02.01 - 02.29.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                DateTimeUtil.formatDate(cal.timeInMillis, "MM.dd")
            } else {
                // For example, startDay 15 on a March timestamp gives 03.15 - 04.14.
                cal.add(Calendar.MONTH, 1)
                cal.set(Calendar.DAY_OF_MONTH, dayMonthStart - 1)
                DateTimeUtil.formatDate(cal.timeInMillis, "MM.dd")
            }
            activity.binding.tvMonthRange.text = "$startText - $endText"
        } else {
            activity.binding.tvMonthRange.hideView()
        }
    }
}
