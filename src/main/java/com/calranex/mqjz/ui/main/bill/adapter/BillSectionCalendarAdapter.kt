/*
 * Shows a month calendar for a bound timestamp in milliseconds and marks each day with that day's
 * expense and income totals. Binding scrolls the CalendarView to the timestamp, forwards day
 * selection to mListener, and reloads the marks whenever the shown month changes. Loading queries
 * the current book's bills for the month on an IO coroutine, then posts the list back to the view,
 * where the bills are summed per day and type.
 */
package com.calranex.mqjz.ui.main.bill.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BillTypeSumEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillSectionCalendarAdapter : BaseSingleItemAdapter<Long, BillSectionCalendarAdapter.VH>() {
    /**
     * Receives the selected day in milliseconds; it can be set directly or through setListener,
     * and while it is null selections are ignored.
     */
    var mListener: Listener? = null

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val calendarView: CalendarView = view.findViewById(R.id.calendarView)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_bill_calendar_section, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: Long?) {
        // A null item leaves the holder as it was, including any listeners from an earlier bind.
        if (item == null) return
        // 清空回调
        holder.calendarView.setOnCalendarSelectListener(null)
        holder.calendarView.setOnMonthChangeListener(null)
        // 获取传递过来的日期
        val c = java.util.Calendar.getInstance()
        c.setTimeInMillis(item)
        val year = c[java.util.Calendar.YEAR]
        // java.util.Calendar months start at 0 while CalendarView months start at 1, so a March
        // timestamp gives MONTH 2 and month 3 here.
        val month = c[java.util.Calendar.MONTH] + 1
        val day = c[java.util.Calendar.DATE]
        // 滚动到指定位置
        holder.calendarView.scrollToCalendar(year, month, day, false)
        holder.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                mListener?.onCalendarSelect(calendar.timeInMillis)
            }
        })
        // The reported month is 1-based and is converted back, so month 5 sets MONTH 4 and day 1;
        // any moment inside the month works because loadCalendarScheme widens it to the month's
        // start and end.
        holder.calendarView.setOnMonthChangeListener { year, month ->
            val cal = java.util.Calendar.getInstance()
            cal.set(java.util.Calendar.YEAR, year)
            cal.set(java.util.Calendar.MONTH, month - 1)
            cal.set(java.util.Calendar.DATE, 1)
            val dateTime = cal.timeInMillis
            loadCalendarScheme(holder.calendarView, dateTime)
        }
        loadCalendarScheme(holder.calendarView, item)
    }

    private fun createSchemeCalendar(dateString: String): Calendar {
        val cal = DateTimeUtil.parseToCalendar(dateString)
        val calendar = Calendar()
        calendar.year = cal[java.util.Calendar.YEAR]
        calendar.month = cal[java.util.Calendar.MONTH] + 1
        calendar.day = cal[java.util.Calendar.DATE]
        return calendar
    }

    private fun createSchemeColor(billType: Int): Int {
        return if (billType == 0)
            SpManager.expenseAmountColor
        else
            SpManager.incomeAmountColor
    }

    private fun loadCalendarScheme(view: CalendarView, timestamp: Long) {
        // The query runs off the main thread, and view.post hands the list to setCalendarScheme on
        // the view's own thread before the view is touched.
        CoroutineScope(Dispatchers.IO).launch {
            val startTime = DateTimeUtil.startOfMonth(timestamp)
            val endTime = DateTimeUtil.endOfMonth(timestamp)
            val list = BillRepository.loadByBookIdBetweenTimes(
                startTime,
                endTime,
                SpManager.bookId
            )
            view.post { setCalendarScheme(view, list) }
        }
    }

    private fun setCalendarScheme(view: CalendarView, items: List<BillEntity>) {
        try {
            // For each day string, this holds a two-element list whose index matches the bill
            // type, 0 for expense and 1 for income.
            val map: MutableMap<String, ArrayList<BillTypeSumEntity>> = LinkedHashMap()
            items.forEach {
                val dateString = DateTimeUtil.formatDate(it.datetime)
                if (map.containsKey(dateString)) {
                    val list = map[dateString]!!
                    // This adds the bill into the entry at position it.type. Each bill counts
                    // amount plus refundAmount, with a null refund counted as 0, so expense bills
                    // of 10.0 and 5.5 on one day give amount 15.5 and count 2.
                    val sumItem = list[it.type]
                    list[it.type] = sumItem.copy(
                        amount = sumItem.amount + (it.amount + (it.refundAmount ?: 0.0)),
                        count = sumItem.count + 1
                    )
                } else {
                    // The first bill of a day creates both entries: type 0 fills the expense
                    // entry, any other type fills the income entry, and the other entry stays at
                    // count 0.
                    var expenseSumItem = BillTypeSumEntity(0, 0.0, 0)
                    var incomeSumItem = BillTypeSumEntity(1, 0.0, 0)
                    if (it.type == 0) {
                        expenseSumItem = expenseSumItem.copy(amount = it.amount + (it.refundAmount ?: 0.0), count = 1)
                    } else {
                        incomeSumItem = incomeSumItem.copy(amount = it.amount + (it.refundAmount ?: 0.0), count = 1)
                    }
                    map[dateString] = arrayListOf(expenseSumItem, incomeSumItem)
                }
            }
            val maps: MutableMap<String, Calendar> = LinkedHashMap()
            for (dateString in map.keys) {
                val scheme = createSchemeCalendar(dateString)
                // The map key is the string form of the freshly built Calendar, read before any
                // scheme entries are added.
                val r = scheme.toString()
                val list = map[dateString]!!
                for (sumItem in list) {
                    // Entries with count 0 add no mark, so a day with only expenses shows one
                    // mark; income marks get a plus sign and expense marks do not.
                    if (sumItem.count > 0) {
                        if (sumItem.type == 0) {
                            scheme.addScheme(
                                SpManager.expenseAmountColor,
                                sumItem.amount.roundToDecimalPlaces()
                            )
                        } else {
                            scheme.addScheme(
                                SpManager.incomeAmountColor,
                                "+" + sumItem.amount.roundToDecimalPlaces()
                            )
                        }
                    }
                }
                maps[r] = scheme
            }
            view.setSchemeDate(maps)
        } catch (e: Exception) {
            // Any exception during aggregation is only logged, and setSchemeDate is then not
            // reached for this load.
            Log.d("BaseSingleItemAdapter error", e.toString())
        }
    }

    interface Listener {
        fun onCalendarSelect(datetime: Long)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
