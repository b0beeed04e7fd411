/*
 * On a tap on the result screen, records a detail event and opens the dialog activity on top of
 * the result screen.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class ResultDetailClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultDetailClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "detail");
        activity.startActivity(DialogActivity.createIntent(activity));
    }
}
