package com.zalrara.emojilife.twitter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final LoginActivity activity;
    final boolean hideOnEnd;

    HideViewAnimatorListener(LoginActivity activity, boolean hideOnEnd) {
        this.activity = activity;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int visibility;
        if(this.hideOnEnd) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        this.activity.loginFormView.setVisibility(visibility);
    }
}
