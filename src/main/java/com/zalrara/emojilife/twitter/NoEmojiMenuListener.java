/*
 * Handles toolbar menu clicks on the no-emoji screen. Only the Logout item acts: it clears the
 * session, opens the main activity and finishes this one.
 */
package com.zalrara.emojilife.twitter;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zalrara.emojilife.emojilife.R;

class NoEmojiMenuListener implements Toolbar.OnMenuItemClickListener {
    final NoEmojiActivity activity;
    NoEmojiMenuListener(NoEmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Logout:
                UserSession.clearSession();

                Intent intent = MainActivity.createIntent(activity);
                activity.startActivity(intent);
                // Finishing removes the logged-out screen from the back stack.
                activity.finish();
                break;
            default:
                break;
        }
        // Returns true for every item, unhandled ones included, so each click counts as consumed.
        return true;
    }
}
