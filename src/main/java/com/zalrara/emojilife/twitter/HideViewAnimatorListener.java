/*
 * When the animation ends, sets the login form to GONE if hideOnEnd is true and to VISIBLE
 * otherwise, so the form's final state matches the animation.
 */
package com.zalrara.emojilife.twitter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
            // GONE also frees the form's layout space, unlike INVISIBLE.
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        this.activity.loginFormView.setVisibility(visibility);
    }
}
