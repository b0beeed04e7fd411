// Stand-in for Facebook Audience Network's NativeAd (SDK not served): shows nothing; a load reports loaded to the
// listener at once, with empty texts, image urls and click url.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class NativeAd implements a_2 {
    private final String placementId;
    private d listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(d listener) {
        this.listener = listener;
    }

    public void a() {
        Log.d("NativeAd", "loaded " + placementId);
        if (listener != null) {
            listener.a(this);
        }
    }

    public Image c() {
        return new Image("");
    }

    public Image d() {
        return new Image("");
    }

    public String e() {
        return "";
    }

    public String f() {
        return "";
    }

    public String g() {
        return "";
    }

    public String h() {
        return "";
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String a() {
            return url;
        }
    }
}
