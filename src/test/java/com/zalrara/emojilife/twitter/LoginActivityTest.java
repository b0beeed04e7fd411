package com.zalrara.emojilife.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.twitter.sdk.android.Twitter;
import com.zalrara.emojilife.emojilife.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import twitterapi.TwitterApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordIsCheckedAgainstCredentials() throws Exception {
        activity.userNameField.setText("emojifan");
        activity.passwordField.setText("wrong");
        activity.findViewById(R.id.login_sign_in).performClick();
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        assertEquals(View.GONE, activity.loginFormView.getVisibility());
        AnalysisActivityTest.waitFor(() -> activity.passwordCheckTask == null);
        assertEquals(activity.getString(R.string.error_incorrect_password), activity.passwordField.getError().toString());
        assertEquals(View.VISIBLE, activity.loginFormView.getVisibility());
        assertFalse(activity.isFinishing());

        activity.passwordField.setText("hello");
        activity.passwordField.onEditorAction(R.id.login);
        AnalysisActivityTest.waitFor(activity::isFinishing);
        assertNull(activity.passwordField.getError());
    }

    @Test
    public void timelineButtonNeedsTwitterSignIn() throws Exception {
        TwitterApiServer server = TwitterApiServer.start(0, AnalysisActivityTest.ACCOUNT);
        try {
            System.setProperty("twitter.api", server.url());
            UserSession.clearSession();
            Twitter.getSessionManager().setActiveSession(null);
            activity.findViewById(R.id.login_timeline).performClick();
            assertTrue(AnalysisActivityTest.shows(activity, "Haven`t login"));
            assertEquals(View.GONE, activity.resultView.getVisibility());

            activity.findViewById(R.id.login_twitter).performClick();
            AnalysisActivityTest.waitFor(() -> activity.session != null);
            assertEquals("emojifan", UserSession.userName);
            assertEquals(activity.authToken.token, UserSession.userToken);
            assertFalse(AnalysisActivityTest.shows(activity, activity.authToken.token));
            activity.findViewById(R.id.login_timeline).performClick();
            AnalysisActivityTest.waitFor(() -> activity.resultView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.loginFormView.getVisibility());
            assertEquals(6, TwitterEmojiUtils.tweetTotal);
        } finally {
            server.stop();
        }
    }
}
