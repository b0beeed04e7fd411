package com.zalrara.emojilife.twitter;

import android.content.Intent;

class ProfileOpenRunnable implements Runnable {
    final ProfileImageFetcher fetcher;
    ProfileOpenRunnable(ProfileImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        Intent intent;
        if (TwitterEmojiUtils.tweetTotal == 0) {
            intent = NoEmojiActivity.createIntent(fetcher.activity);
        } else {
            intent = ResultActivity.createIntent(fetcher.activity);
        }
        fetcher.activity.startActivity(intent);
        fetcher.activity.finish();

    }
}
