/*
 * When the no-emoji screen's ad view is tapped, opens the loaded native ad's AdChoices link
 * through the store-link helper.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class NoEmojiAdClickListener implements View.OnClickListener {
    final NoEmojiNativeAdListener adListener;

    NoEmojiAdClickListener(NoEmojiNativeAdListener listener) {
        adListener = listener;
    }

    @Override
    public void onClick(View v) {
        TwitterEmojiUtils.openStoreLink(EmojiApplication.getInstance(), adListener.activity.nativeAd.getAdChoicesLinkUrl());
    }
}
