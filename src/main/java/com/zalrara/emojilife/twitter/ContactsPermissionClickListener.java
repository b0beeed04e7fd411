package com.zalrara.emojilife.twitter;

import android.annotation.TargetApi;
import android.view.View;

class ContactsPermissionClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ContactsPermissionClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(View view) {
        this.activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 0);
    }
}
