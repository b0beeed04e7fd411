/*
 * Keeps one shared interstitial ad. createAd builds it with the application context and the
 * interstitial_ad_unit_id string, starts a load and attaches an InterstitialAdListener. showAd
 * later displays the ad only once loading has finished. The ad and adFailed are static, so every
 * caller shares them.
 */
package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalrara.emojilife.emojilife.R;

public class AdManager
{
    private static AdManager instance=null;
    private static final Context appContext= EmojiApplication.getInstance();
    static InterstitialAd interstitialAd;
    static boolean adFailed=false;

    public static AdManager getInstance()
    {
        if (instance==null)
            instance=new AdManager();
        return instance;
    }

    private AdManager()
    {

    }

    /**
     * Needs createAd to have assigned interstitialAd first. Each call builds and sends a fresh
     * request.
     */
    final void loadAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    public void createAd()
    {
        interstitialAd = new InterstitialAd(appContext);
        interstitialAd.setAdUnitId(appContext.getString(R.string.interstitial_ad_unit_id));
        loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    public void showAd()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            // Nothing is shown here, and adFailed stays true, since no code in this class sets it
            // back.
            adFailed = true;
            Log.d("ad", "failed");
        }
    }


}
