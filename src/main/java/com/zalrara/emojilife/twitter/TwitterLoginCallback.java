/*
 * Handles the result of a Twitter login started from MainActivity. On success it takes the token
 * and secret from the session manager's active session and stores them with the user name and id
 * from the result. It then shows a short confirmation and opens AnalysisActivity. On failure it
 * only shows the exception message in a snackbar.
 */
package com.zalrara.emojilife.twitter;

import android.support.design.widget.Snackbar;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

class TwitterLoginCallback extends Callback<TwitterSession>
{
    final MainActivity activity;

    TwitterLoginCallback(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void success(Result<TwitterSession> result)
    {
        // The token and secret come from the active session, while the name and id come from
        // result.data.
        TwitterSession session = Twitter.getSessionManager().getActiveSession();
        TwitterAuthToken authToken = session.getAuthToken();
        String token = authToken.token;
        String secret = authToken.secret;
        Snackbar.make(activity.rootView, "login success", Snackbar.LENGTH_SHORT).show();
        UserSession.saveUser(result.data.getUserName(), result.data.getUserId(), token, secret);
        activity.startActivity(AnalysisActivity.createIntent(activity));
    }

    @Override
    public void failure(TwitterException exception)
    {
        // The message follows a newline, so it appears on the snackbar's second line.
        Snackbar.make(activity.rootView, "login failure \n"+exception.getMessage(), Snackbar.LENGTH_SHORT).show();
    }
}
