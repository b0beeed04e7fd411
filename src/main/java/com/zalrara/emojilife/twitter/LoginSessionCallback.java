/*
 * Receives the result of a Twitter login. On failure, it shows the exception message in a short
 * snackbar over the login form and logs it. On success, it takes the active session from the SDK
 * session manager and keeps the session, its token and the user id on the activity. It then passes
 * the name, id, token and secret to UserSession.saveUser.
 */
package com.zalrara.emojilife.twitter;

import android.support.design.widget.Snackbar;
import android.util.Log;

class LoginSessionCallback extends com.twitter.sdk.android.core.Callback<com.twitter.sdk.android.core.TwitterSession> {
    final LoginActivity activity;

    LoginSessionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failure(com.twitter.sdk.android.core.TwitterException exception) {
        Snackbar.make(this.activity.loginFormView, "login failure \n" + exception.getMessage(), Snackbar.LENGTH_SHORT).show();
        Log.e(LoginActivity.TAG, "login failure \n" + exception.getMessage());
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<com.twitter.sdk.android.core.TwitterSession> result) {
        this.activity.session = com.twitter.sdk.android.Twitter.getSessionManager().getActiveSession();
        // Reads the token only after the session field is set, because the token comes from that
        // session.
        this.activity.authToken = this.activity.session.getAuthToken();
        String token = this.activity.authToken.token;
        String secret = this.activity.authToken.secret;
        Snackbar.make(this.activity.loginFormView, "login success", Snackbar.LENGTH_SHORT).show();
        this.activity.userId = result.data.getUserId();
        UserSession.saveUser(result.data.getUserName(), result.data.getUserId(), token, secret);
        Log.e(LoginActivity.TAG, "login success");
    }
}
