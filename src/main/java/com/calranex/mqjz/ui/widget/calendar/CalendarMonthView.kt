/*
 * Shows a year label and a four-column grid of the twelve months, so the user can step through
 * years and pick a month. One Calendar holds the selected date. The year buttons and setStartTime
 * change it and then call render, which rebuilds the month list and a new OptionItemAdapter each
 * time. Only picking a month reports the calendar through Listener.onChange; moving the year does
 * not notify the listener.
 */
package com.calranex.mqjz.ui.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calranex.mqjz.databinding.WidgetCalendarMonthBinding
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.adapter.OptionItemAdapter
import java.util.Calendar

class CalendarMonthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetCalendarMonthBinding =
        WidgetCalendarMonthBinding.inflate(LayoutInflater.from(context), this, true)

    private var calendar: Calendar = Calendar.getInstance()

    private var listener: Listener? = null

    init {
        initView()
    }

    /**
     * Passed to OptionItemAdapter as the anchor. It is the current month's 0-based index only
     * while the shown year equals this year, and null for any other year.
     */
    private fun getAnchor(): Int? {
        val now = Calendar.getInstance()
        val isCurrentYear = calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        return if (isCurrentYear) now.get(Calendar.MONTH) else null
    }

    private fun render() {
        val list = mutableListOf<OptionModel<Int>>()
        for (i in 0.until(12)) {
            // The label is the 1-based month number followed by 月, while the value stays 0-based
            // to match Calendar.MONTH, so i = 0 gives label 1月 with value 0.
            list.add(OptionModel("${i.plus(1)}月", i))
        }
        binding.tvYearZone.text = calendar.get(Calendar.YEAR).toString()
        // A new GridLayoutManager and adapter are set on every render, so selection and anchor
        // always come from the current calendar state.
        binding.recyclerMonth.layoutManager = GridLayoutManager(context, 4)
        val selected = calendar.get(Calendar.MONTH)
        val adapter = OptionItemAdapter(list, selected, getAnchor())
        adapter.setListener(object : OptionItemAdapter.Listener<Int> {
            override fun onItemSelected(value: Int) {
                // The same calendar instance is mutated and passed to the listener, so receivers
                // share it unless they clone it. The day is kept, clamped to the chosen month's
                // length, so the lenient calendar does not roll into the next month.
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Example in a non-leap year: the day is 31 and Feb (value 1) is picked. The day
                // becomes 1, then the month becomes Feb, getActualMaximum returns 28, and the day
                // is set to minOf(31, 28) = 28.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.MONTH, value)
                calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
                listener?.onChange(calendar)
            }
        })
        binding.recyclerMonth.adapter = adapter
    }

    /**
     * Public, and also run from init. Each call sets the button click listeners again and renders
     * once.
     */
    fun initView() {
        binding.apply {
            btYearLeft.setOnClickListener {
                calendar.add(Calendar.YEAR, -1)
                render()
            }
            btYearRight.setOnClickListener {
                calendar.add(Calendar.YEAR, 1)
                render()
            }
        }
        render()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    /**
     * Calls render, so year label and selection show the new values at once.
     */
    fun setStartTime(timestamp: Long) {
        calendar.timeInMillis = timestamp
        render()
    }

    interface Listener {
        fun onChange(calendar: Calendar)
    }
}
