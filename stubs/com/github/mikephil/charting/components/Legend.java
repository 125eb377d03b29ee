// Stand-in for MPAndroidChart's legend (see ComponentBase); the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

/**
 * Empty here; MPAndroidChart's Legend also holds form, alignment and orientation settings.
 */
public class Legend extends ComponentBase {
}
