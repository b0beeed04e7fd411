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
            intent = NoEmojiActivity.newIntent(fetcher.activity);
        } else {
            intent = ResultActivity.newIntent(fetcher.activity);
        }
        fetcher.activity.startActivity(intent);
        fetcher.activity.finish();

    }
}
