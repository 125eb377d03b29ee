// Stand-in for haibin's CalendarView (not served): a week bar over a month grid, both of the app's
// own classes where the layout names them (app:week_bar_view, app:month_view, app:calendar_height);
// it keeps the selected day and the marked days, and calls the select and month-change listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int WEEK_START = 1;

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; haibin's view calls it for a day
         * outside its set minimum and maximum.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private Calendar mSelected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekBar = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_bar_view");
        String monthView = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        String height = attrs == null ? null : attrs.getAttributeValue(APP_NS, "calendar_height");
        mWeekBar = weekBar != null ? (WeekBar) create(context, weekBar) : new WeekBar(context);
        mMonthView = monthView != null ? (MonthView) create(context, monthView) : new DefaultMonthView(context);
        mMonthView.mParent = this;
        mMonthView.mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                height != null ? Float.parseFloat(height.replaceAll("[^0-9.]", "")) : 56f, getResources().getDisplayMetrics());
        mMonthView.initPaint();
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekBar.onWeekStartChange(WEEK_START);
        mSelected = today();
        showMonth(mSelected.getYear(), mSelected.getMonth());
        mWeekBar.onDateSelected(mSelected, WEEK_START, false);
    }

    private static Object create(Context context, String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Marks the days whose yyyyMMdd keys the map holds, with the schemes of its calendars. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes != null ? schemes : Collections.emptyMap();
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // smoothScroll is ignored here, as in scrollToPre and scrollToNext; haibin's view animates
        // its month pager when it is true.
        select(calendar, false);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /** Another month selects today when it holds today, else its first day. */
    private void moveMonth(int months) {
        java.util.Calendar c = mSelected.toJavaCalendar();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.MONTH, months);
        Calendar target = Calendar.of(c);
        Calendar today = today();
        if (today.getYear() == target.getYear() && today.getMonth() == target.getMonth()) target = today;
        select(target, false);
    }

    void select(Calendar calendar, boolean isClick) {
        Calendar day = Calendar.of(calendar.toJavaCalendar());
        boolean monthChanged = day.getYear() != mSelected.getYear() || day.getMonth() != mSelected.getMonth();
        mSelected = day;
        for (Calendar item : showMonth(day.getYear(), day.getMonth())) {
            if (item.equals(day)) mSelected = item;
        }
        mWeekBar.onDateSelected(mSelected, WEEK_START, isClick);
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mSelected.getYear(), mSelected.getMonth());
        }
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
    }

    private List<Calendar> showMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        // Only the weeks that the month touches are shown. For example, a 28-day February starting
        // on Sunday gives lead 0 and 28 cells, four weeks. A 31-day month starting on Saturday
        // gives lead 6 and 42 cells. haibin's default all-month mode always shows six weeks.
        int cells = (int) Math.ceil((lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) / 7.0) * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        Calendar today = today();
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            Calendar item = Calendar.of(c);
            item.setCurrentMonth(item.getMonth() == month);
            item.setCurrentDay(item.equals(today));
            Calendar marked = mSchemes.get(item.toString());
            if (marked != null) {
                item.marked = true;
                item.setSchemes(marked.getSchemes());
            }
            items.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setItems(items);
        return items;
    }

    private static Calendar today() {
        return Calendar.of(java.util.Calendar.getInstance());
    }
}
