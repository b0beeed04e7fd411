/*
 * Fills the result screen's native ad views when the ad loads. The text views take the ad's title,
 * body and call to action, and Glide loads the icon and cover image. The ad view then gets a click
 * listener that opens the AdChoices link. Load errors are logged by their code, and clicks the ad
 * reports itself record a nativead event.
 */
package com.zalrara.emojilife.twitter;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrara.emojilife.emojilife.R;

class ResultNativeAdListener implements com.facebook.ads.AdListener {
    final ResultActivity activity;

    ResultNativeAdListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        activity.adTitle.setText(activity.nativeAd.getAdTitle());
        activity.adDesc.setText(activity.nativeAd.getAdBody());
        activity.adButton.setText(activity.nativeAd.getAdCallToAction());

        Glide.with(activity.adIcon.getContext())
                .load(activity.nativeAd.getAdIcon().getUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(activity.adIcon);
        Glide.with(activity.adImage.getContext())
                .load(activity.nativeAd.getAdCoverImage().getUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(activity.adImage);

        activity.findViewById(R.id.ad_view).setOnClickListener(new ResultNativeAdClickListener(this));
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        Log.e("ad", "" + error.getErrorCode());
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "nativead");
    }
}
