package com.zalrara.emojilife.twitter;

class ResultBannerAdListener extends com.google.android.gms.ads.a_2 {
    final ResultActivity activity;

    ResultBannerAdListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "admobbanner");
    }
}
