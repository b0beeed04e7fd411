/*
 * Handles taps on the result screen's native ad: opens the ad's AdChoices link through the
 * store-link helper, then records a nativead event.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class ResultNativeAdClickListener implements View.OnClickListener {
    final ResultNativeAdListener nativeAdListener;

    ResultNativeAdClickListener(ResultNativeAdListener listener) {
        nativeAdListener = listener;
    }

    @Override
    public void onClick(View v) {
        TwitterEmojiUtils.openStoreLink(EmojiApplication.getInstance(), nativeAdListener.activity.nativeAd.getAdChoicesLinkUrl());
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(nativeAdListener.activity, "nativead");
    }
}
