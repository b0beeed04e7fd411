package com.zalrara.emojilife.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.twitter.sdk.android.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import twitterapi.TwitterApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity launch(String twitterApi) {
        System.setProperty("twitter.api", twitterApi);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void signInSavesSessionAndOpensAnalysis() throws Exception {
        TwitterApiServer server = TwitterApiServer.start(0, AnalysisActivityTest.ACCOUNT);
        MainActivity activity = launch(server.url());
        activity.loginButton.performClick();
        AnalysisActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        server.stop();
        assertEquals(AnalysisActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AnalysisActivityTest.shows(activity, "login success"));
        assertFalse(AnalysisActivityTest.shows(activity, Twitter.getSessionManager().getActiveSession().getAuthToken().token));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("emojifan", prefs.getString("USER_NAME", null));
        assertEquals(4242, prefs.getLong("USER_ID", 0));
        assertEquals(Twitter.getSessionManager().getActiveSession().getAuthToken().token, prefs.getString("USER_TOKEN", null));
    }

    @Test
    public void failedSignInShowsItsMessage() throws Exception {
        TwitterApiServer server = TwitterApiServer.start(0, AnalysisActivityTest.ACCOUNT);
        server.stop();
        MainActivity activity = launch(server.url());
        activity.loginButton.performClick();
        AnalysisActivityTest.waitFor(() -> AnalysisActivityTest.shows(activity, "login failure"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registrationServiceRecordsTokenSent() throws Exception {
        Intent intent = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), intent.getComponent().getClassName());
        RegistrationIntentService service =
                Robolectric.buildService(RegistrationIntentService.class, intent).create().get();
        service.onHandleIntent(intent);
        assertTrue(service.sharedPreferences.getBoolean("sentTokenToServer", false));

        // no token: recorded as not sent
        TokenRegistrationTask task = new TokenRegistrationTask(service);
        task.handleToken(task.fetchToken(""));
        assertFalse(service.sharedPreferences.getBoolean("sentTokenToServer", true));
    }
}
