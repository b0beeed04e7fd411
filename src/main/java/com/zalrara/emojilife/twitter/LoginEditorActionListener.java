/*
 * Lets the keyboard's login action, or an IME_NULL event such as a hardware Enter key, start a
 * login attempt on the activity.
 */
package com.zalrara.emojilife.twitter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == com.zalrara.emojilife.emojilife.R.id.login || actionId == EditorInfo.IME_NULL) {
            this.activity.attemptLogin();
            // Returning true marks the action as handled; any other action returns false and gets
            // default handling.
            return true;
        }

        return false;
    }
}
