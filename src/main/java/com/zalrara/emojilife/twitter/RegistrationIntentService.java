package com.zalrara.emojilife.twitter;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalrara.emojilife.emojilife.R;

public class RegistrationIntentService extends IntentService
{
    SharedPreferences sharedPreferences;

    public RegistrationIntentService()
    {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        TokenRegistrationTask task = new TokenRegistrationTask(this);
        task.handleToken(task.fetchToken(getString(R.string.gcm_sender_id)));
    }

    void reportTokenSent(boolean sent)
    {
        sharedPreferences.edit().putBoolean("sentTokenToServer", sent).apply();
    }
}
