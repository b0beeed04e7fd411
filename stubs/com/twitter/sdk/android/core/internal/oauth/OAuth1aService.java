// Stand-in for Twitter Kit's OAuth1aService (kit not served): puts the user's token in the request's Authorization header.
package com.twitter.sdk.android.core.internal.oauth;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.net.HttpURLConnection;
import java.util.Map;

public class OAuth1aService {
    public static void signRequest(TwitterAuthConfig config, TwitterAuthToken token, HttpURLConnection connection, Map<String, String> params) {
        connection.setRequestProperty("Authorization", "OAuth oauth_token=\"" + token.token + "\"");
    }
}
