// Stand-in for MPAndroidChart's description (see ComponentBase); the stand-in charts draw none.
package com.github.mikephil.charting.components;

/**
 * Empty here; MPAndroidChart's Description also holds the text, set with setText.
 */
public class Description extends ComponentBase {
}
