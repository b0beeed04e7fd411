package com.zalrara.emojilife.twitter;

import android.util.Log;

import com.a.a.f_2;
import com.zalrara.emojilife.emojilife.R;

class NoEmojiNativeAdListener implements com.facebook.ads.d {
    final NoEmojiActivity activity;

    NoEmojiNativeAdListener(NoEmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        activity.adTitle.setText(activity.nativeAd.e());
        activity.adDesc.setText(activity.nativeAd.f());
        activity.adButton.setText(activity.nativeAd.g());

        f_2.b(activity.adIcon.getContext())
                .a(activity.nativeAd.c().a())
                .c()
                .a(com.a.a.d.b.e.SOURCE)
                .a()
                .a(activity.adIcon);
        f_2.b(activity.adImage.getContext())
                .a(activity.nativeAd.d().a())
                .c()
                .a(com.a.a.d.b.e.SOURCE)
                .a()
                .a(activity.adImage);

        activity.findViewById(R.id.ad_view).setOnClickListener(new NoEmojiAdClickListener(this));
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c error) {
        Log.e("ad", "" + error.a());
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }
}
