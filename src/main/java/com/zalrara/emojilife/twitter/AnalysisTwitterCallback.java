/*
 * Receives the result of a tweet-list request made for the analysis screen. On success, the tweets
 * are fed into the shared emoji analysis before the activity is told that loading finished. On
 * failure, a long Snackbar appears and the retry button becomes visible again.
 */
package com.zalrara.emojilife.twitter;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.zalrara.emojilife.emojilife.R;

import java.util.List;

class AnalysisTwitterCallback extends com.twitter.sdk.android.core.Callback<List<com.twitter.sdk.android.core.models.Tweet>>{
    final AnalysisActivity activity;
    AnalysisTwitterCallback(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<List<com.twitter.sdk.android.core.models.Tweet>> result) {
        UserSession.analyzeTweets(result.data);
        Log.e("ret= ", TwitterEmojiUtils.emptyText());
        activity.onTweetsLoaded();
    }

    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        Snackbar.make(activity.rootView,
                activity.getString(R.string.refresh), Snackbar.LENGTH_LONG).show();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
