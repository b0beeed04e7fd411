/*
 * Acts on the kikaInstalled flag, which is fixed at construction. When the flag is true, a click
 * launches a named activity inside the package given by the kika_package_name string. Otherwise it
 * opens a store page through TwitterEmojiUtils.openStoreLink. Each branch records a simple event
 * ("try" or "downloadkika") before acting.
 */
package com.zalrara.emojilife.twitter;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class OpenKikaClickListener implements View.OnClickListener {
    final DialogActivity activity;
    final boolean kikaInstalled;

    OpenKikaClickListener(DialogActivity activity, boolean kikaInstalled) {
        this.activity = activity;
        this.kikaInstalled = kikaInstalled;
    }

    @Override
    public void onClick(View view) {
        if(this.kikaInstalled) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // Pairs the package name from resources with a fixed activity class, so the intent
            // targets that exact screen rather than the package's default launcher entry.
            ComponentName componentName = new ComponentName(this.activity.getString(com.zalrara.emojilife.emojilife.R.string.kika_package_name), "com.bralerix.ikeyboarduirestruct.NavigationActivity");
            com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(this.activity, "try");
            intent.setComponent(componentName);
            this.activity.startActivity(intent);
        } else {
            com.bralerix.datacollect.agent.DataCollector.recordSimpleEvent(this.activity, "downloadkika");
            // Passes the application instance as context; starting an activity from a non-activity
            // context needs the new-task flag that openStoreLink sets.
            TwitterEmojiUtils.openStoreLink(EmojiApplication.getInstance(), "https://play.google.com/store/apps/details?id=com.qisiemoji.inputmethod");
        }

    }
}
