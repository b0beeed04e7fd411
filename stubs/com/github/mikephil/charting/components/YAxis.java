// Stand-in for MPAndroidChart's YAxis (library not served): keeps the settings it is given.
package com.github.mikephil.charting.components;

public class YAxis {
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
