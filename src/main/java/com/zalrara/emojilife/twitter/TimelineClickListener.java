/*
 * Makes sure the Twitter SDK has an active session, rebuilding one from the credentials saved in
 * UserSession when it has none. It then requests the user's timeline and hands the reply to
 * UserTimelineCallback. With no session and no saved token, it only logs, shows a long snackbar
 * and stops.
 */
package com.zalrara.emojilife.twitter;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.twitter.sdk.android.core.TwitterAuthToken;

class TimelineClickListener implements View.OnClickListener {
    final LoginActivity activity;

    TimelineClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(com.twitter.sdk.android.Twitter.getSessionManager().getActiveSession() == null) {
            // TextUtils.isEmpty is true for both null and empty tokens, and either means there is
            // no saved login to restore.
            if(TextUtils.isEmpty(UserSession.userToken)) {
                Log.e(LoginActivity.TAG, "Haven`t login");
                Snackbar.make(this.activity.loginFormView, "Haven`t login", Snackbar.LENGTH_LONG).show();
                return;
            }

            TwitterAuthToken authToken = new TwitterAuthToken(UserSession.userToken, UserSession.userSecret);
            // Sets the session before the request below, so that the request runs with a session
            // in place.
            com.twitter.sdk.android.Twitter.getSessionManager().setActiveSession(new com.twitter.sdk.android.core.TwitterSession(authToken, UserSession.userId, UserSession.userName));
        }

        // Passes null for every timeline parameter, which leaves them unset. The callback keeps
        // this listener so it can reach the activity's views.
        com.twitter.sdk.android.core.TwitterCore.getInstance().getApiClient().getStatusesService().userTimeline(null, null, null, null, null, null, null, null, null, new UserTimelineCallback(this));
    }
}
