/*
 * On a tap on the result screen, opens a fixed app-store page through the store-link helper, then
 * records a download event.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class ResultDownloadClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultDownloadClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TwitterEmojiUtils.openStoreLink(EmojiApplication.getInstance(), "https://play.google.com/store/apps/details?id=com.qisiemoji.inputmethod");
        com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(activity, "downloadkika");
    }
}
