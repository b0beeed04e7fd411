package com.zalrara.emojilife.twitter;

import android.app.Application;

public class EmojiApplication extends Application
{
    private static EmojiApplication instance;

    public static EmojiApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        TwitterEmojiUtils.reset();
        AdManager.getInstance().createAd();
    }
}
