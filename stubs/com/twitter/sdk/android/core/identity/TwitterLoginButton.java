// Stand-in for Twitter Kit's TwitterLoginButton (kit not served): on click gets a token for the account of the
// Twitter API at System property twitter.api, makes that session active and answers the callback.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import org.json.JSONObject;

public class TwitterLoginButton extends Button implements View.OnClickListener {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Twitter");
        setOnClickListener(this);
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        TwitterApiClient.enqueue("POST", "/oauth/access_token", null, body -> {
            JSONObject answer = new JSONObject(body);
            TwitterSession session = new TwitterSession(new TwitterAuthToken(answer.getString("oauth_token"),
                    answer.getString("oauth_token_secret")), answer.getLong("user_id"), answer.getString("screen_name"));
            Twitter.getSessionManager().setActiveSession(session);
            return session;
        }, callback);
    }
}
