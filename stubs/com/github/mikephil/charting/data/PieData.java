// Stand-in for MPAndroidChart's PieData (library not served): keeps the x labels, the data set and value settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {
    private final List<String> xVals;
    private final PieDataSet dataSet;
    private com.github.mikephil.charting.d.f valueFormatter;
    private float valueTextSize;
    private int valueTextColor;
    private boolean drawValues = true;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(com.github.mikephil.charting.d.f formatter) {
        valueFormatter = formatter;
    }

    // setValueTextSize
    public void a(float size) {
        valueTextSize = size;
    }

    // setDrawValues
    public void a(boolean enabled) {
        drawValues = enabled;
    }

    // setValueTextColor
    public void b(int color) {
        valueTextColor = color;
    }
}
