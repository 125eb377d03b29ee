// Stand-in for MPAndroidChart's bar data set interface, the type its bar renderer draws (see
// components.ComponentBase).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);
}
