/*
 * Mutable holder that pairs a public enabled flag with an integer level, defaulting to false and
 * 0.
 */
package com.bralerix.datacollect.util;

public class PackOptions {
    public boolean enabled = false;
    public int level = 0;

    public PackOptions() {

    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
