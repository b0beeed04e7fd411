// Stand-in for MPAndroidChart's LineDataSet (library not served): keeps its entries and settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private boolean drawCircles = true;
    private boolean drawCubic;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private int fillColor;
    private float lineWidth = 1f;
    private int color;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    @Override
    public List<Entry> getYVals() {
        return yVals;
    }

    // setDrawCircles
    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    // setDrawCubic
    public void c(boolean enabled) {
        drawCubic = enabled;
    }

    // setCubicIntensity
    public void b(float intensity) {
        cubicIntensity = intensity;
    }

    // setDrawFilled
    public void d(boolean filled) {
        drawFilled = filled;
    }

    // setFillColor
    public void i(int color) {
        fillColor = color;
    }

    // setLineWidth
    public void c(float width) {
        lineWidth = width;
    }

    // setColor
    public void a(int color) {
        this.color = color;
    }
}
