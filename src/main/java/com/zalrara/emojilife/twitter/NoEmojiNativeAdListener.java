package com.zalrara.emojilife.twitter;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

        Glide.with(activity.adIcon.getContext())
                .load(activity.nativeAd.c().a())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(activity.adIcon);
        Glide.with(activity.adImage.getContext())
                .load(activity.nativeAd.d().a())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(activity.adImage);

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
