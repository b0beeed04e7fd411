// Stand-in for Facebook Audience Network's AdListener (SDK not served): loaded, failed and clicked callbacks.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);
}
