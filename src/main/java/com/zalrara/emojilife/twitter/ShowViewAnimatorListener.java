/*
 * When the animation ends, shows the activity's progress view if showOnEnd is true and sets it to
 * GONE otherwise, so the view's final state matches the animation.
 */
package com.zalrara.emojilife.twitter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final LoginActivity activity;
    final boolean showOnEnd;

    ShowViewAnimatorListener(LoginActivity activity, boolean showOnEnd) {
        this.activity = activity;
        this.showOnEnd = showOnEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int visibility;
        if(this.showOnEnd) {
            visibility = View.VISIBLE;
        } else {
            // GONE takes the view out of the layout, not just out of sight.
            visibility = View.GONE;
        }

        this.activity.progressView.setVisibility(visibility);
    }
}
