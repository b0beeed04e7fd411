package com.zalrara.emojilife.twitter;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final AdManager manager;

    InterstitialAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(EmojiApplication.getInstance(), "admobint");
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
