/*
 * Starts a login attempt on the owning activity each time the attached view is clicked.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.attemptLogin();
    }
}
