/*
 * Asks for permission to read contacts when the view is clicked; the result reaches the activity's
 * permission callback with request code 0.
 */
package com.zalrara.emojilife.twitter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class ContactsPermissionClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ContactsPermissionClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(View view) {
        this.activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 0);
    }
}
