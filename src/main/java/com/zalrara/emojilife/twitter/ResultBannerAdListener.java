/*
 * Records an admobbanner event when the result screen's banner ad opens; other ad events keep the
 * AdListener defaults.
 */
package com.zalrara.emojilife.twitter;

class ResultBannerAdListener extends com.google.android.gms.ads.AdListener {
    final ResultActivity activity;

    ResultBannerAdListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "admobbanner");
    }
}
