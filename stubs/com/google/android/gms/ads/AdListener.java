// Stand-in for Google Mobile Ads' AdListener (SDK not served): opened, loaded and closed; all do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
