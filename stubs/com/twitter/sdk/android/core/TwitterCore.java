// Stand-in for Twitter Kit's TwitterCore (kit not served): the auth config and an API client for the active session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.Twitter;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();
    private final TwitterAuthConfig authConfig = new TwitterAuthConfig();

    public static TwitterCore getInstance() {
        return instance;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    public TwitterApiClient getApiClient() {
        return new TwitterApiClient(Twitter.getSessionManager().getActiveSession());
    }
}
