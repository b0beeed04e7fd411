// Stand-in for SmartCross's AdPushTask (SDK not served): shows nothing; keeps a pushed ad and its time in the
// "SmartCross" preferences, where the SDK's ad display takes it from, and logs push events.
package com.smartcross.app;

import android.content.Context;
import android.os.AsyncTask;

public class AdPushTask extends AsyncTask<Object, Void, Void> {
    private final Context context;

    public AdPushTask(Context context) {
        this.context = context;
    }

    public static void recordEvent(int type, String event, Context context) {
        SmartCrossLog.debug("event " + type + " " + event);
    }

    @Override
    protected Void doInBackground(Object... params) {
        context.getSharedPreferences("SmartCross", Context.MODE_PRIVATE).edit()
                .putLong("time", (Long) params[0]).putString("ads", (String) params[1]).commit();
        SmartCrossLog.debug("ad handed on: " + params[1]);
        return null;
    }
}
