// Stand-in for MPAndroidChart (not served): the parts of a chart (axes, legend, description) keep
// their settings; the charts in charts/ draw their data plainly with them.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        // Stored as given; MPAndroidChart clamps the size to 6–24 and converts dp to pixels.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
