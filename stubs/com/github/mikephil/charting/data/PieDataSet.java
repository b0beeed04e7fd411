// Stand-in for MPAndroidChart's PieDataSet (library not served): keeps its entries and settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private final String label;
    private float sliceSpace;
    private int[] colors;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
