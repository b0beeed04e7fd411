package com.zalrara.emojilife.twitter;

import android.support.design.widget.Snackbar;
import android.util.Log;

class LoginSessionCallback extends com.twitter.sdk.android.core.f<com.twitter.sdk.android.core.ai> {
    final LoginActivity activity;

    LoginSessionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.twitter.sdk.android.core.af exception) {
        Snackbar.make(this.activity.loginFormView, "login failure \n" + exception.getMessage(), -1).show();
        Log.e(LoginActivity.TAG, "login failure \n" + exception.getMessage());
    }

    @Override
    public void a(com.twitter.sdk.android.core.w<com.twitter.sdk.android.core.ai> result) {
        this.activity.session = (com.twitter.sdk.android.core.ai) com.twitter.sdk.android.a_2.f().b();
        this.activity.authToken = this.activity.session.d();
        String token = this.activity.authToken.b;
        String secret = this.activity.authToken.c;
        Snackbar.make(this.activity.loginFormView, "login success\n" + "token " + token + "\n" + "secret " + secret, -1).show();
        this.activity.userName = result.a.a();
        UserSession.saveUser(result.a.b(), result.a.a(), token, secret);
        Log.e(LoginActivity.TAG, "login success \n" + result.a.b() + "\n" + result.a.a());
    }
}
