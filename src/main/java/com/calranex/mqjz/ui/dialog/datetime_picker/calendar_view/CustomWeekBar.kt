/*
 * Week header row whose day labels come from an inflated layout, one TextView child per weekday.
 * onWeekStartChange rotates a string array to match the first day of the week and sets the app
 * font. onDateSelected moves the selected state from the previously marked child to the selected
 * date's child.
 */
package com.calranex.mqjz.ui.dialog.datetime_picker.calendar_view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager

class CustomWeekBar(context: Context?) : WeekBar(context) {
    private var mPreSelectedIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true)
    }

    /**
     * Rotates the 7-entry array by the week-start setting. For 1, index maps straight through. For
     * 2, it shifts forward (index 0 gives arr[1], index 6 wraps to arr[0]). For any other value,
     * it shifts back (index 0 wraps to arr[6]).
     */
    private fun getWeekString_2(index: Int, weekStart: Int): String {
        val arr = context.resources.getStringArray(R.array.chinese_week_string_array)
        return when (weekStart) {
            1 -> arr[index]
            2 -> arr[if (index == 6) 0 else index + 1]
            else -> arr[if (index == 0) 6 else index - 1]
        }
    }

    /**
     * mPreSelectedIndex starts at 0, so the first call clears child 0 before marking the new one.
     */
    override fun onDateSelected(calendar: Calendar, weekStart: Int, isClick: Boolean) {
        getChildAt(mPreSelectedIndex).isSelected = false
        val viewIndex = getViewIndexByCalendar(calendar, weekStart)
        getChildAt(viewIndex).isSelected = true
        mPreSelectedIndex = viewIndex
    }

    override fun onWeekStartChange(weekStart: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text = getWeekString_2(i, weekStart)
            (getChildAt(i) as TextView).typeface = FontManager.yam
        }
    }
}
