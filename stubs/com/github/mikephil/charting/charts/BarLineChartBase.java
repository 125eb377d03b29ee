// Stand-in for MPAndroidChart's base of bar and line charts (see Chart): maps values to the content
// area, draws the axes, labels and value texts through their formatters, and selects the entry
// nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is kept but never drawn here, while the library draws it by default.
     */
    protected final YAxis mAxisRight = new YAxis();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The stand-in neither zooms nor scales. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in neither zooms nor scales. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Room left of the first and right of the last x value, in x units. */
    protected float getXSpace() {
        return 0f;
    }

    protected float getYMin() {
        Float min = mAxisLeft.getAxisMinimum();
        return min != null ? min : Math.min(0f, mData.getYMin());
    }

    protected float getYMax() {
        float max = Math.max(mData.getYMax(), getYMin());
        // The data maximum becomes the top of the axis with no headroom, while the library adds
        // space above the highest value by default.
        return max > getYMin() ? max : getYMin() + 1f;
    }

    protected float getPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        float min = mData.getXMin() - getXSpace();
        float range = Math.max(mData.getXMax() + getXSpace() - min, 1f);
        return r.left + (x - min) / range * r.width();
    }

    protected float getPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - getYMin()) / (getYMax() - getYMin()) * r.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float textSize = dp(mXAxis.getTextSize());
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? dp(32) : dp(8);
        mViewPortHandler.restrainViewPort(left, dp(8) + dp(mData.getValueTextSize()), dp(8), xLabels ? textSize + dp(8) : dp(4));
        RectF r = mViewPortHandler.getContentRect();
        mLinePaint.setStrokeWidth(dp(1));
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(mXAxis.getTextColor());
        if (mAxisLeft.isEnabled()) {
            // Always five evenly spaced labels from min to max, with no rounding, while the
            // library picks rounded intervals for its labels.
            float step = (getYMax() - getYMin()) / 4;
            for (int i = 0; i <= 4; i++) {
                float y = getYMin() + step * i;
                float py = getPixelY(y);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(r.left, py, r.right, py, mLinePaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
                    canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(y), left / 2, py, mTextPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(r.left, r.top, r.left, r.bottom, mLinePaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mLinePaint);
        }
        List<? extends Entry> first = mData.getDataSetCount() > 0 ? mData.getDataSetByIndex(0).getValues() : null;
        if (xLabels && first != null) {
            mTextPaint.setTextSize(textSize);
            int every = (int) Math.ceil(first.size() / (double) mXAxis.getLabelCount());
            for (int i = 0; i < first.size(); i += Math.max(every, 1)) {
                float x = first.get(i).getX();
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), getPixelX(x), r.bottom + textSize + dp(2), mTextPaint);
            }
        }
        mRenderer.drawData(canvas);
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (text.isEmpty()) continue;
                float y = getYMin() + (e.getY() - getYMin()) * mAnimator.getPhaseY();
                canvas.drawText(text, getPixelX(e.getX()), getPixelY(y) - dp(4), mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !isEnabled() || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF r = mViewPortHandler.getContentRect();
            float min = mData.getXMin() - getXSpace();
            float range = Math.max(mData.getXMax() + getXSpace() - min, 1f);
            // Every tap selects the nearest entry of data set 0, while the library searches all
            // sets, ignores taps far from any value and deselects when the same value is tapped
            // again.
            highlightValue(min + (event.getX() - r.left) / r.width() * range, 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
