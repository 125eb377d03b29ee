// Stand-in for MPAndroidChart's pie chart data (see components.ComponentBase).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
