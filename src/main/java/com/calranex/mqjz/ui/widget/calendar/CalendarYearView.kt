/*
 * Shows pages of twelve consecutive years in a four-column grid, with a year-range label.
 * startCalendar holds the first year of the page and calendar holds the selected date. The arrow
 * buttons shift startCalendar by twelve years, and setStartTime moves both calendars; each then
 * re-renders. Picking a year sets it on calendar and reports that same instance through
 * Listener.onChange.
 */
package com.calranex.mqjz.ui.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calranex.mqjz.databinding.WidgetCalendarYearBinding
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.adapter.OptionItemAdapter
import java.util.Calendar

class CalendarYearView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetCalendarYearBinding =
        WidgetCalendarYearBinding.inflate(LayoutInflater.from(context), this, true)

    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Starts six years before now, so for current year Y the first page runs from Y-6 to Y+5 with
     * Y as the seventh item.
     */
    private var startCalendar: Calendar = Calendar.getInstance().apply {
        add(Calendar.YEAR, -6)
    }

    private var listener: Listener? = null

    /**
     * Read once when the view is built and never reassigned, so it stays the year at construction,
     * even after setStartTime.
     */
    private var anchor: Int = calendar.get(Calendar.YEAR)

    init {
        initView()
    }

    private fun render() {
        val list = mutableListOf<OptionModel<Int>>()
        for (i in 0.until(12)) {
            // Each item is computed on a clone, so startCalendar itself is not moved by the add.
            val itemCal = startCalendar.clone() as Calendar
            itemCal.add(Calendar.YEAR, i)
            val year = itemCal.get(Calendar.YEAR)
            list.add(OptionModel(year.toString(), year))
        }
        // For a page starting at year S, the label reads S~S+11.
        binding.tvYearZone.text = "${list.first().label}~${list.last().label}"
        binding.recyclerYear.layoutManager = GridLayoutManager(context, 4)
        val selected = calendar.get(Calendar.YEAR)
        val adapter = OptionItemAdapter(list, selected, anchor)
        adapter.setListener(object : OptionItemAdapter.Listener<Int> {
            override fun onItemSelected(value: Int) {
                // Only the year changes; month and day stay from the previous date.
                calendar.set(Calendar.YEAR, value)
                listener?.onChange(calendar)
            }
        })
        binding.recyclerYear.adapter = adapter
    }

    fun initView() {
        binding.apply {
            btYearLeft.setOnClickListener {
                // Paging moves only the visible range; calendar keeps its selected year, which may
                // then lie off the shown page.
                startCalendar.add(Calendar.YEAR, -12)
                render()
            }
            btYearRight.setOnClickListener {
                startCalendar.add(Calendar.YEAR, 12)
                render()
            }
        }
        render()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Moves startCalendar so the selected year is the seventh item of the page, then re-renders.
     */
    fun setStartTime(timestamp: Long) {
        calendar.timeInMillis = timestamp
        startCalendar = (calendar.clone() as Calendar).apply { add(Calendar.YEAR, -6) }
        render()
    }

    interface Listener {
        fun onChange(calendar: Calendar)
    }
}
