// Stand-in for haibin's default month view (see CalendarView): the day number and lunar day, a
// circle behind the selected day and a dot under a marked one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class DefaultMonthView extends MonthView {
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mMarkPaint.setColor(0xFF2196F3);
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mMarkPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mMarkPaint.setColor(calendar.getSchemes().isEmpty() ? 0xFFFF5722 : calendar.getSchemes().get(0).getShcemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 6, 4, mMarkPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f, paint);
        canvas.drawText(calendar.getLunar(), x + mItemWidth / 2f, y + mItemHeight - 10, mCurMonthLunarTextPaint);
    }
}
