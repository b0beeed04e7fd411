// Stand-in for Twitter Kit's TwitterCore (kit not served): the auth config and an API client for the active session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.Twitter;

public class ae {
    private static final ae instance = new ae();
    private final TwitterAuthConfig authConfig = new TwitterAuthConfig();

    public static ae d() {
        return instance;
    }

    public TwitterAuthConfig f() {
        return authConfig;
    }

    public TwitterApiClient k() {
        return new TwitterApiClient(Twitter.f().b());
    }
}
