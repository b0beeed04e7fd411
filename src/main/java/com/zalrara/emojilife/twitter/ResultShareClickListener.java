/*
 * On a tap, records a share event and then calls the activity's runInBackground; the event is
 * logged before any sharing work starts.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class ResultShareClickListener  implements View.OnClickListener {
    final ResultActivity activity;

    ResultShareClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "share");
        activity.runInBackground();
    }
}
