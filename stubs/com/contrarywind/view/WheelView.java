// Stand-in for Android-PickerView's wheel (not served): a column of items, the current one in the
// middle; dragging up or down moves it (see com.bigkoo.pickerview.view.TimePickerView).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mCurrent;
    private int mVisibleCount = 5;
    private float mLineSpacing = 2f;
    private float mDownY;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(List<String> items) {
        mItems = items;
        setCurrentItem(mCurrent);
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mPaint.getTextSize() * mLineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight() * mVisibleCount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int offset = -mVisibleCount / 2; offset <= mVisibleCount / 2; offset++) {
            int index = mCurrent + offset;
            if (index < 0 || index >= mItems.size()) continue;
            mPaint.setColor(offset == 0 ? 0xFF2A2A2A : Color.GRAY);
            canvas.drawText(mItems.get(index), getWidth() / 2f, center + offset * itemHeight() + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no fling or settling: the item changes only by whole steps while the finger
        // moves and stays put when it lifts, while the library's wheel keeps scrolling and snaps
        // to an item.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int steps = (int) ((mDownY - event.getY()) / itemHeight());
            if (steps != 0) {
                mDownY -= steps * itemHeight();
                int before = mCurrent;
                setCurrentItem(mCurrent + steps);
                // The listener hears every step during the drag, while the library's wheel reports
                // once, after the scroll has settled.
                if (mCurrent != before && mListener != null) mListener.onItemSelected(mCurrent);
            }
        }
        return true;
    }
}
