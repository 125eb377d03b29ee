/*
 * Provides the calendar's weekday header by inflating a row of TextViews. The labels come from a
 * string array, rotated to match the library's week-start value, and the label under the selected
 * date's weekday is marked as selected. mPreSelectedIndex carries the last marked child between
 * onDateSelected calls, so only one label is selected at a time.
 */
package com.calranex.mqjz.ui.main.bill.calendar_view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.util.CustomUtil

class CustomWeekBar(context: Context) : WeekBar(context) {
    private var mPreSelectedIndex: Int = 0;

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(CustomUtil.getBackgroundColor1(context))
    }


    /**
     * 获取周一_周日 tab 字符串
     *
     * @param position 下标
     * @param weekStart 一周第一天
     * @return 文本
     */
    private fun getWeekString_2(position: Int, weekStart: Int): String {
        val result: String
        val weekArray=context.resources.getStringArray(R.array.chinese_week_string_array)
        // weekStart 1 uses the array order as is. weekStart 2 shifts it by one: position 0 reads
        // index 1, and position 6 wraps to index 0. Any other value shifts it the other way, so
        // position 0 reads index 6.
        if (weekStart == 1) {
            result = weekArray[position]
        } else if (weekStart == 2) {
            val index = if (position == 6) 0 else position + 1
            result = weekArray[index]
        } else {
            val index = if (position == 0) 6 else position - 1
            result = weekArray[index]
        }
        return result
    }

    override fun onDateSelected(calendar: Calendar, weekStart: Int, isClick: Boolean) {
        // mPreSelectedIndex starts at 0, so the first call clears child 0 before marking the new
        // child.
        getChildAt(mPreSelectedIndex).isSelected = false
        val currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart)
        getChildAt(currentSelectedIndex).isSelected = true
        mPreSelectedIndex = currentSelectedIndex
    }

    /**
     * Every child is cast to TextView, so the inflated layout must contain only TextViews, one per
     * weekday.
     */
    override fun onWeekStartChange(weekStart: Int) {
        for (i in 0 until getChildCount()) {
            (getChildAt(i) as TextView).text = getWeekString_2(i, weekStart)
            (getChildAt(i) as TextView).typeface = FontManager.yam

        }
    }
}
