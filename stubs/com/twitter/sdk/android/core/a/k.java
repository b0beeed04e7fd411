// Stand-in for Twitter Kit's Tweet model (kit not served): its text and created_at.
package com.twitter.sdk.android.core.a;

public class k {
    public final String b;
    public final String x;

    public k(String createdAt, String text) {
        b = createdAt;
        x = text;
    }
}
