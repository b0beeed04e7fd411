package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.facebook.ads.NativeAd;
import com.zalrara.emojilife.emojilife.R;

public class NoEmojiActivity extends AppCompatActivity
{
    NativeAd nativeAd;
    AppCompatTextView adTitle;
    AppCompatTextView adDesc;
    AppCompatButton adButton;
    AppCompatImageView adIcon;
    AppCompatImageView adImage;
    private Toolbar.OnMenuItemClickListener menuItemListener=new NoEmojiMenuListener(this);

    public static Intent createIntent(Context context)
    {
        Intent intent=new Intent(context,NoEmojiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_emoji_activity);
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(menuItemListener);
        nativeAd=new NativeAd(this,this.getString(R.string.native_ad_id));
        adTitle = findViewById(R.id.ad_title);
        adDesc = findViewById(R.id.ad_desc);
        adImage = findViewById(R.id.ad_image);
        adButton = findViewById(R.id.ad_button);
        adIcon = findViewById(R.id.ad_icon);
        nativeAd.setAdListener(new NoEmojiNativeAdListener(this));
        nativeAd.loadAd();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.no_emoji_menu, menu);
        return true;
    }
}
