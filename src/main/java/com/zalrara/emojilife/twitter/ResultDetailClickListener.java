package com.zalrara.emojilife.twitter;

import android.view.View;

class ResultDetailClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultDetailClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.e.a.b_2.a(activity, "detail");
        activity.startActivity(DialogActivity.newIntent(activity));
    }
}
