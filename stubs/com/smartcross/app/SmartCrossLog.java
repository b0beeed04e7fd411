// Stand-in for SmartCross's log (SDK not served): writes to the Android log.
package com.smartcross.app;

import android.util.Log;

public final class SmartCrossLog {
    public static void debug(String message) {
        Log.d("SmartCross", message);
    }

    public static void error(String message) {
        Log.e("SmartCross", message);
    }
}
