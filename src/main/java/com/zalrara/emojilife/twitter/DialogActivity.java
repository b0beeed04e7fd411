package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalrara.emojilife.emojilife.R;

public class DialogActivity extends AppCompatActivity
{
    public static Intent createIntent(Context context)
    {
        return new Intent(context,DialogActivity.class);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        findViewById(R.id.dialog_close).setOnClickListener(new CloseDialogClickListener(this));
        findViewById(R.id.dialog_open_kika).setOnClickListener(new OpenKikaClickListener(this,
                TwitterEmojiUtils.isPackageInstalled(getString(R.string.kika_package_name))));
    }
}
