// Stand-in for MPAndroidChart's y axis (see ComponentBase).
package com.github.mikephil.charting.components;

/**
 * Empty here; MPAndroidChart's YAxis also has an axis dependency and inversion.
 */
public class YAxis extends AxisBase {
}
