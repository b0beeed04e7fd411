// Stand-in for Twitter Kit's Tweet model (kit not served): its text and created_at.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final String createdAt;
    public final String text;

    public Tweet(String createdAt, String text) {
        this.createdAt = createdAt;
        this.text = text;
    }
}
