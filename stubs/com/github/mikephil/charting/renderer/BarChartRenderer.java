// Stand-in for MPAndroidChart's bar renderer (see components.ComponentBase): draws each bar as a
// rectangle in its data set's colour, and the selected bar overlaid in the highlight colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
        // Drawn inside drawData here; MPAndroidChart draws highlights in drawHighlighted, which
        // the chart calls after drawData.
        Highlight h = mChart.getHighlighted();
        BarDataSet set = h == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        BarEntry e = set == null ? null : set.getEntryForXValue(h.getX());
        if (e != null) {
            mChart.getBarBounds(e, mBarRect);
            mRenderPaint.setColor(set.getHighLightColor());
            mRenderPaint.setAlpha(120);
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // The animator's phase is ignored here; MPAndroidChart scales the bar heights by it.
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            mChart.getBarBounds(dataSet.getEntryForIndex(j), mBarRect);
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }
}
