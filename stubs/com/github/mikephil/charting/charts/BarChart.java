// Stand-in for MPAndroidChart's bar chart (see Chart): bars centred on their x values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected float getXSpace() {
        return 0.5f;
    }

    /** The bar's rectangle in pixels, grown by the animator's y phase. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(getYMin(), 0f);
        // The animator's y phase scales the height here, unlike the library's getBarBounds, which
        // always gives the full bar.
        float top = base + (e.getY() - base) * mAnimator.getPhaseY();
        outputRect.set(getPixelX(e.getX() - half), getPixelY(Math.max(top, base)),
                getPixelX(e.getX() + half), getPixelY(Math.min(top, base)));
    }
}
