// Stand-in for Facebook Audience Network's AdError (SDK not served): an error with its code.
package com.facebook.ads;

public class c {
    private final int code;

    public c(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
