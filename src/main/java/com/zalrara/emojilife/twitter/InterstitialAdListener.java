/*
 * Reacts to interstitial ad events. It records an event when an ad opens and reloads through the
 * manager after the ad closes. When an ad loads, it is shown at once only if AdManager.adFailed
 * was set, and that flag is then cleared.
 */
package com.zalrara.emojilife.twitter;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final AdManager manager;

    InterstitialAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdOpened() {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(EmojiApplication.getInstance(), "admobint");
    }

    @Override
    public void onAdLoaded() {
        if (AdManager.adFailed) {
            AdManager.interstitialAd.show();
        }
        AdManager.adFailed = false;
    }

    @Override
    public void onAdClosed() {
        manager.loadAd();
    }
}
