/*
 * Handles the reply to the timeline request. On failure, it logs the message, hides the result
 * view and shows the login form again. On success, it hands the tweet list to
 * UserSession.analyzeTweets, sets the result view to the text from TwitterEmojiUtils.emptyText and
 * swaps that view in for the login form.
 */
package com.zalrara.emojilife.twitter;

import android.util.Log;
import android.view.View;

import java.util.List;

class UserTimelineCallback extends com.twitter.sdk.android.core.Callback<List<com.twitter.sdk.android.core.models.Tweet>> {
    final TimelineClickListener listener;

    UserTimelineCallback(TimelineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        Log.e(LoginActivity.TAG, "userTimeline " + exception.getMessage());
        this.listener.activity.resultView.setVisibility(View.GONE);
        this.listener.activity.loginFormView.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<List<com.twitter.sdk.android.core.models.Tweet>> result) {
        Log.e(LoginActivity.TAG, "userTimeline " + result.data.toString());
        // Runs the analysis before the views switch, so the result view appears only after the
        // tweets have been processed.
        UserSession.analyzeTweets(result.data);
        String text = TwitterEmojiUtils.emptyText();
        this.listener.activity.resultView.setText(text);
        this.listener.activity.resultView.setVisibility(View.VISIBLE);
        this.listener.activity.loginFormView.setVisibility(View.GONE);
    }
}
