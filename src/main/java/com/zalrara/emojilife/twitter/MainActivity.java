package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.zalrara.emojilife.emojilife.R;

public class MainActivity extends AppCompatActivity
{
    View rootView;
    TwitterLoginButton loginButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        rootView = findViewById(R.id.root_view);
        loginButton = findViewById(R.id.twitter_login_button);
        loginButton.setCallback(new TwitterLoginCallback(this));
        startService(new Intent(this, RegistrationIntentService.class));
    }

    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
