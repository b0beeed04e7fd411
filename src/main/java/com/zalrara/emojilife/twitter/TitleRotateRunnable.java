/*
 * Cycles the analysis screen's underlined title through titleWords entries 0 to 3, then wraps back
 * to 0. It reposts itself on the given handler every 1500 ms and has no stop condition of its own.
 */
package com.zalrara.emojilife.twitter;

import android.os.Handler;
import android.text.Html;

class TitleRotateRunnable implements Runnable {
    final AnalysisActivity activity;
    final Handler handler;
    int index;

    TitleRotateRunnable(AnalysisActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        index = 0;
    }

    @Override
    public void run() {
        activity.titleText.setText(Html.fromHtml("<u>What are your " + AnalysisActivity.titleWords[index] +  " emoji?</u>"));
        ++index;
        if (index > 3) index = 0;
        handler.postDelayed(this, 1500);
    }
}
