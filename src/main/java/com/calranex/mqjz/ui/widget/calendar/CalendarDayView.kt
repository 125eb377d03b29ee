/*
 * Shows a month as a grid picker and keeps the chosen date in one Calendar. Every change, whether
 * from the month and year buttons or setStartTime, goes through render. render rebuilds the title,
 * the week row and the day grid with new adapters. Picking a day sets it on the Calendar and
 * passes that same instance to the Listener.
 */
package com.calranex.mqjz.ui.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.WidgetCalendarDayBinding
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.adapter.OptionItemAdapter
import java.util.Calendar

/**
 * Day picker for the month held in calendar: a week header and a 7-column grid of the month's days
 * (blank cells before day 1), with previous/next month and year buttons.
 */
class CalendarDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetCalendarDayBinding =
        WidgetCalendarDayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener receives this object itself, so any change it makes also moves the picker,
     * though the view is not re-rendered.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private var listener: Listener? = null

    init {
        binding.btMonthLeft.setOnClickListener { move(Calendar.MONTH, -1) }
        binding.btMonthRight.setOnClickListener { move(Calendar.MONTH, 1) }
        binding.btYearLeft.setOnClickListener { move(Calendar.YEAR, -1) }
        binding.btYearRight.setOnClickListener { move(Calendar.YEAR, 1) }
        render()
    }

    private fun move(field: Int, amount: Int) {
        // Calendar.add clamps the day, so January 31 plus one month is the last day of February.
        calendar.add(field, amount)
        render()
    }

    private fun render() {
        binding.tvYearMonth.text = DateTimeUtil.formatDate(calendar.timeInMillis, "yyyy年MM月")
        binding.recyclerWeek.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerWeek.adapter = CalendarWeekItemAdapter(context, calendar)
        // Value 0 marks the blank cells before the first day of the month.
        val first = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7. A month that starts on a Wednesday (4) gets 3
        // blank cells, so day 1 falls in the fourth column.
        val list = MutableList(first.get(Calendar.DAY_OF_WEEK) - 1) { OptionModel("", 0) }
        for (day in 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            list.add(OptionModel(day.toString(), day))
        }
        // Today's day is passed as the anchor only while the shown month is the current one.
        val anchor = if (DateTimeUtil.isThisMonth(calendar.timeInMillis)) DateTimeUtil.dayOfMonth(System.currentTimeMillis()) else null
        // The Calendar's current day is the selected value.
        val adapter = OptionItemAdapter(list, calendar.get(Calendar.DAY_OF_MONTH), anchor)
        adapter.setListener(object : OptionItemAdapter.Listener<Int> {
            override fun onItemSelected(value: Int) {
                // Blank cells carry 0 and are ignored.
                if (value == 0) return
                calendar.set(Calendar.DAY_OF_MONTH, value)
                // The listener is called only when a day is picked, not when the buttons move the
                // month or year.
                listener?.onChange(calendar)
            }
        })
        binding.recyclerDays.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerDays.adapter = adapter
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setStartTime(timestamp: Long) {
        // Replaces the date and redraws without calling the listener.
        calendar.timeInMillis = timestamp
        render()
    }

    interface Listener {
        fun onChange(calendar: Calendar)
    }
}
