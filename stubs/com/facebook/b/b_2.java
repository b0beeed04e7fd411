// Stand-in for the Facebook Messenger SDK's ShareToMessengerParams (library not served): the picture to share and
// its type; a(uri, mimeType) starts its builder.
package com.facebook.b;

import android.net.Uri;

public class b_2 {
    public final Uri uri;
    public final String mimeType;

    private b_2(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public static Builder a(Uri uri, String mimeType) {
        return new Builder(uri, mimeType);
    }

    public static class Builder {
        private final Uri uri;
        private final String mimeType;

        Builder(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }

        // build
        public b_2 e() {
            return new b_2(uri, mimeType);
        }
    }
}
