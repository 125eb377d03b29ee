// Stand-in for MPAndroidChart's bar (see components.ComponentBase).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
