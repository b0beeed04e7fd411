package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.zalrara.emojilife.emojilife.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AnalysisActivity extends AppCompatActivity {
    static final String[] titleWords = {"favourite", "happiest", "secret", "daily"};
    View rootView;
    TextView titleText;
    Button retryButton;
    private Handler handler;
    private TitleRotateRunnable titleRotateRunnable;

    public static Intent createIntent(Context context) {
        return new Intent(context, AnalysisActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analysis_activity);
        rootView = findViewById(R.id.analysis_root);
        titleText = findViewById(R.id.analysis_title);
        retryButton = findViewById(R.id.analysis_retry);
        findViewById(R.id.analysis_start).setOnClickListener(new AnalysisStartClickListener(this));
        retryButton.setOnClickListener(new AnalysisStartClickListener(this));
        handler = new Handler();
        titleRotateRunnable = new TitleRotateRunnable(this, handler);
        handler.post(titleRotateRunnable);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(titleRotateRunnable);
        super.onDestroy();
    }

    void loadTweets() {
        if (Twitter.getSessionManager().getActiveSession() == null) {
            TwitterAuthToken authToken = new TwitterAuthToken(UserSession.userToken, UserSession.userSecret);
            Twitter.getSessionManager().setActiveSession(new TwitterSession(authToken, UserSession.userId, UserSession.userName));
        }
        com.twitter.sdk.android.core.TwitterCore.getInstance().getApiClient().getStatusesService().userTimeline(null, null, null, null, null, null, null, null, null, new AnalysisTwitterCallback(this));
    }

    void onTweetsLoaded() {
        new Thread(new ProfileImageFetcher(this)).start();
    }

    static byte[] downloadBytes(String url) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    void saveProfileImage(byte[] bytes) {
        TwitterEmojiUtils.icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
