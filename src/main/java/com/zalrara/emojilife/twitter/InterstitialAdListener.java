package com.zalrara.emojilife.twitter;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final AdManager manager;

    InterstitialAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        com.e.a.b_2.a(EmojiApplication.getContext(), "admobint");
    }

    @Override
    public void b() {
        if (AdManager.adFailed) {
            AdManager.interstitialAd.b();
        }
        AdManager.adFailed = false;
    }

    @Override
    public void c() {
        manager.loadAd();
    }
}
