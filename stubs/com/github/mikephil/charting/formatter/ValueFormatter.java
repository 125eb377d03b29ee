// Stand-in for MPAndroidChart's value formatter (see components.ComponentBase): the charts ask it
// for every axis label and value text they draw.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private static final DecimalFormat FORMAT = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        // Grouped with one decimal; MPAndroidChart's base ValueFormatter returns
        // String.valueOf(value).
        return FORMAT.format(value);
    }
}
