// Stand-in for haibin's week bar (see CalendarView): a row of seven week-day columns; subclasses
// inflate their own and hear the selection and the week start.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            for (String day : DAYS) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setText(day);
                addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** The column of the calendar's week day when weeks start on weekStart (1 Sunday, 2 Monday, 7 Saturday). */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek();
        if (weekStart == 2) return (week + 6) % 7;
        if (weekStart == 7) return (week + 1) % 7;
        return week;
    }
}
