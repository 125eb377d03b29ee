// Stand-in for ShapeBlurView (not served): instead of blurring what lies behind it, it covers it
// with a plain frosted (translucent white) layer.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int FROST = 0xCCFFFFFF;

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole rectangle; ShapeBlurView's shapes and rounded corners are not applied
        // here.
        canvas.drawColor(FROST);
    }
}
