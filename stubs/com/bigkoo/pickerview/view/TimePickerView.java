// Stand-in for Android-PickerView's date picker (not served): a dialog with the caller's layout,
// whose year/month/day/hour/min/second wheels pick a solar or a lunar date; returnData hands the
// picked date, as a solar Date, to the listener. Lunar dates hand on to the served lunar library.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;
import com.github.heqiao2010.lunar.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder mBuilder;
    private final View mRoot;
    private final Dialog mDialog;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mSelected;
    private final int mStartYear;
    private final int mEndYear;
    private boolean mLunar;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mLunar = builder.lunar;
        Context context = builder.context;
        mRoot = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            mWheels[i] = mRoot.findViewById(id);
            mWheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            mWheels[i].setItemsVisibleCount(builder.itemVisibleCount);
            mWheels[i].setOnItemSelectedListener(index -> {
                readWheels();
                fillWheels();
            });
        }
        builder.customListener.customLayout(mRoot);
        // Only the years of the range dates bound the wheels here; the library also trims the
        // first and last years' months and days to the range.
        mStartYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        mEndYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        mSelected = (Calendar) builder.date.clone();
        // This stub always shows a bottom Dialog; the library by default lays the picker over the
        // activity's decor view unless dialog mode is chosen.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fillWheels();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isLunarCalendar() {
        return mLunar;
    }

    /** Switches the wheels between solar and lunar, keeping the picked day. */
    public void setLunarCalendar(boolean lunar) {
        readWheels();
        mLunar = lunar;
        fillWheels();
    }

    public void returnData() {
        readWheels();
        mBuilder.timeSelectListener.onTimeSelect(mSelected.getTime(), mRoot);
    }

    private static List<String> numbers(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(String.valueOf(i));
        return items;
    }

    private static int leapMonth(int lunarYear) {
        return new LunarCalendar(lunarYear, 1, 1, false).getLeapMonth();
    }

    private void fillWheels() {
        mWheels[0].setItems(numbers(mStartYear, mEndYear));
        if (mLunar) {
            LunarCalendar lunar = new LunarCalendar(mSelected);
            int leap = leapMonth(lunar.getLyear());
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                months.add(LunarCalendar.getMonthName(m) + "月");
                if (m == leap) months.add("闰" + LunarCalendar.getMonthName(m) + "月");
            }
            List<String> days = new ArrayList<>();
            // Every lunar month lists 30 days here, and readWheels steps a day 30 back to 29 where
            // the month is short; the library lists only the days the month has.
            for (int d = 1; d <= 30; d++) days.add(LunarCalendar.getDayName(d));
            mWheels[0].setCurrentItem(lunar.getLyear() - mStartYear);
            mWheels[1].setItems(months);
            int month = lunar.getLmonth();
            mWheels[1].setCurrentItem(month - 1 + (leap > 0 && (month > leap || lunar.isLeapMonth()) ? 1 : 0));
            mWheels[2].setItems(days);
            mWheels[2].setCurrentItem(lunar.getLdate() - 1);
        } else {
            mWheels[0].setCurrentItem(mSelected.get(Calendar.YEAR) - mStartYear);
            mWheels[1].setItems(numbers(1, 12));
            mWheels[1].setCurrentItem(mSelected.get(Calendar.MONTH));
            mWheels[2].setItems(numbers(1, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            mWheels[2].setCurrentItem(mSelected.get(Calendar.DAY_OF_MONTH) - 1);
        }
        mWheels[3].setItems(numbers(0, 23));
        mWheels[4].setItems(numbers(0, 59));
        mWheels[5].setItems(numbers(0, 59));
        for (int i = 3; i < 6; i++) mWheels[i].setCurrentItem(mSelected.get(FIELDS[i]));
    }

    private void readWheels() {
        int year = mStartYear + mWheels[0].getCurrentItem();
        if (mLunar) {
            int leap = leapMonth(year);
            int index = mWheels[1].getCurrentItem() + 1;
            boolean isLeap = leap > 0 && index == leap + 1;
            int month = leap > 0 && index > leap ? index - 1 : index;
            for (int day = mWheels[2].getCurrentItem() + 1; day > 0; day--) {
                try {
                    Calendar solar = LunarCalendar.lunar2Solar(year, month, day, isLeap);
                    mSelected.set(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DAY_OF_MONTH));
                    break;
                } catch (RuntimeException e) {
                    // a lunar month of 29 days has no day 30: take the day before
                }
            }
        } else {
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(Calendar.YEAR, year);
            mSelected.set(Calendar.MONTH, mWheels[1].getCurrentItem());
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(mWheels[2].getCurrentItem() + 1, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        for (int i = 3; i < 6; i++) mSelected.set(FIELDS[i], mWheels[i].getCurrentItem());
    }
}
