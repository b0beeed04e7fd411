// Stand-in for Twitter Kit's TwitterAuthToken (kit not served): an OAuth token and its secret.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String b;
    public final String c;

    public TwitterAuthToken(String token, String secret) {
        b = token;
        c = secret;
    }
}
