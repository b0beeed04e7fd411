package com.zalrara.emojilife.twitter;

import android.view.View;

class ResultNativeAdClickListener implements View.OnClickListener {
    final ResultNativeAdListener nativeAdListener;

    ResultNativeAdClickListener(ResultNativeAdListener listener) {
        nativeAdListener = listener;
    }

    @Override
    public void onClick(View v) {
        TwitterEmojiUtils.openStoreLink(EmojiApplication.getContext(), nativeAdListener.activity.nativeAd.h());
        com.e.a.b_2.a(nativeAdListener.activity, "nativead");
    }
}
