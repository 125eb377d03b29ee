// Stand-in for MPAndroidChart's pie chart (see Chart): one slice per entry in its data set colour,
// around a hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

public class PieChart extends Chart<PieData> {
    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new DataRenderer(mAnimator, mViewPortHandler) {
            @Override
            public void drawData(Canvas c) {
                RectF r = mViewPortHandler.getContentRect();
                float radius = Math.min(r.width(), r.height()) / 2f - dp(4);
                RectF oval = new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
                PieDataSet set = mData.getDataSetByIndex(0);
                List<PieEntry> values = set.getValues();
                float total = 0;
                for (PieEntry e : values) total += e.getValue();
                float angle = 270f;
                for (int i = 0; i < values.size() && total > 0; i++) {
                    float sweep = values.get(i).getValue() / total * 360f * mAnimator.getPhaseY();
                    mRenderPaint.setColor(set.getColor(i));
                    c.drawArc(oval, angle * mAnimator.getPhaseX(), sweep, true, mRenderPaint);
                    angle += sweep;
                }
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(r.centerX(), r.centerY(), radius / 2f, mRenderPaint);
            }
        };
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Only the slices and the hole are drawn, with no value texts or entry labels, which the
        // library draws on the slices by default.
        mRenderer.drawData(canvas);
    }
}
