package com.zalrara.emojilife.twitter;

import android.content.Intent;

/**
 * Picks the next screen from the emoji total and closes the analysis screen.
 */
class ProfileOpenRunnable implements Runnable {
    final ProfileImageFetcher fetcher;
    ProfileOpenRunnable(ProfileImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        Intent intent;
        // the results divide by half the emoji total (EmojiStatistics.getHalfTotal), so they need two emoji
        if (TwitterEmojiUtils.emojiTotal < 2) {
            intent = NoEmojiActivity.createIntent(fetcher.activity);
        } else {
            intent = ResultActivity.createIntent(fetcher.activity);
        }
        fetcher.activity.startActivity(intent);
        fetcher.activity.finish();

    }
}
