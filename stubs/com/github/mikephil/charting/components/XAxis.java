// Stand-in for MPAndroidChart's XAxis (library not served): keeps the settings it is given.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean enabled = true;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    // setDrawGridLines
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    // setDrawAxisLine
    public void b(boolean enabled) {
        drawAxisLine = enabled;
    }

    // setEnabled
    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    // setAvoidFirstLastClipping(true)
    public void s() {
        avoidFirstLastClipping = true;
    }
}
