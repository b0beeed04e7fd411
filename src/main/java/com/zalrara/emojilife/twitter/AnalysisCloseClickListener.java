package com.zalrara.emojilife.twitter;

import android.view.View;

class AnalysisCloseClickListener implements View.OnClickListener {
    final AnalysisActivity activity;

    AnalysisCloseClickListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadTweets();
        v.setVisibility(View.GONE);
    }
}
