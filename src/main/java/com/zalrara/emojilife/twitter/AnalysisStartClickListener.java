/*
 * Starts loading tweets on the analysis screen when the button is tapped, then hides the tapped
 * view so it cannot be pressed again.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class AnalysisStartClickListener implements View.OnClickListener {
    final AnalysisActivity activity;

    AnalysisStartClickListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadTweets();
        v.setVisibility(View.GONE);
    }
}
