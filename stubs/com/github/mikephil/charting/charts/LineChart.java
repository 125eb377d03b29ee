// Stand-in for MPAndroidChart's line chart (see Chart): a line through the entries, curved for
// CUBIC_BEZIER, with a circle on each entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new DataRenderer(mAnimator, mViewPortHandler) {
            @Override
            public void drawData(Canvas c) {
                for (LineDataSet set : mData.getDataSets()) drawLine(c, set, mRenderPaint);
            }
        };
    }

    private void drawLine(Canvas c, LineDataSet set, Paint paint) {
        List<Entry> values = set.getValues();
        int count = (int) Math.ceil(values.size() * mAnimator.getPhaseX());
        Path path = new Path();
        float px = 0, py = 0;
        for (int i = 0; i < count; i++) {
            float x = getPixelX(values.get(i).getX());
            float y = getPixelY(getYMin() + (values.get(i).getY() - getYMin()) * mAnimator.getPhaseY());
            // Control points sit halfway between neighbouring entries, unlike the library, which
            // shapes the curve from the set's cubic intensity.
            if (i == 0) path.moveTo(x, y);
            else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
            else path.lineTo(x, y);
            px = x;
            py = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        c.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getCircleColor());
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            // Plain filled dots of a fixed 4dp, unlike the library, which draws each circle at the
            // set's radius with a hole by default.
            c.drawCircle(getPixelX(e.getX()), getPixelY(getYMin() + (e.getY() - getYMin()) * mAnimator.getPhaseY()), dp(4), paint);
        }
    }
}
