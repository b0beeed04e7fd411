/*
 * Does the same as the plain share listener: records a share event and calls runInBackground.
 * First, it writes a succeed line to the error log.
 */
package com.zalrara.emojilife.twitter;

import android.util.Log;
import android.view.View;

class ResultShareLogClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultShareLogClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("share", "succeed");
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "share");
        activity.runInBackground();
    }
}
