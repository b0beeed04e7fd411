package com.zalrara.emojilife.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.zalrara.emojilife.emojilife.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import twitterapi.TwitterApiServer;

@RunWith(RobolectricTestRunner.class)
public class AnalysisActivityTest {
    static final String ACCOUNT = "stubs/twitterapi/sample_account.json";
    private TwitterApiServer server;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static boolean shows(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private AnalysisActivity openAnalysis(String dataFile, boolean issuedToken) throws Exception {
        server = TwitterApiServer.start(0, dataFile);
        System.setProperty("twitter.api", server.url());
        UserSession.saveUser("emojifan", 4242, issuedToken ? server.issueToken() : "never-issued", "secret");
        return Robolectric.buildActivity(AnalysisActivity.class).setup().get();
    }

    private static String started(AnalysisActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Before
    public void setUp() {
        Twitter.getSessionManager().setActiveSession(null);
        TwitterEmojiUtils.icon = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countsTimelineAndOpensResultsWithPicture() throws Exception {
        AnalysisActivity activity = openAnalysis(ACCOUNT, true);
        assertEquals("What are your favourite emoji?", activity.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("What are your happiest emoji?", activity.titleText.getText().toString());

        View start = activity.findViewById(R.id.analysis_start);
        start.performClick();
        assertEquals(View.GONE, start.getVisibility());
        waitFor(activity::isFinishing);
        assertEquals(ResultActivity.class.getName(), started(activity));
        assertEquals(6, TwitterEmojiUtils.tweetTotal);
        assertEquals(5, TwitterEmojiUtils.tweetsWithEmoji);
        assertEquals(2, TwitterEmojiUtils.retweetTotal);
        assertEquals(2, TwitterEmojiUtils.retweetsWithEmoji);
        assertEquals(48, TwitterEmojiUtils.icon.getWidth());
        // UserSession keys each tweet by its day as yyMMdd
        assertEquals(new HashSet<>(Arrays.asList(261209, 261207, 261206, 261124, 261121)),
                TwitterEmojiUtils.emojiCountsByDay.keySet());
        assertEquals(0, (int) TwitterEmojiUtils.emojiCountsByDay.get(261206));
    }

    @Test
    public void timelineWithoutEmojiOpensNoEmojiScreen() throws Exception {
        File data = File.createTempFile("quiet", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"screen_name\":\"quiet\",\"id\":7,\"tweets\":["
                + "{\"created_at\":\"Wed Dec 09 10:15:00 +0000 2026\",\"text\":\"just words\"},"
                + "{\"created_at\":\"Tue Dec 08 10:15:00 +0000 2026\",\"text\":\"more words\"}],\"profile_image\":\""
                + new File("stubs/twitterapi/sample_avatar.png").getAbsolutePath() + "\"}").getBytes());
        AnalysisActivity activity = openAnalysis(data.getPath(), true);
        activity.findViewById(R.id.analysis_start).performClick();
        waitFor(activity::isFinishing);
        assertEquals(NoEmojiActivity.class.getName(), started(activity));
        assertEquals(2, TwitterEmojiUtils.tweetTotal);
    }

    @Test
    public void unreachablePictureStillOpensResults() throws Exception {
        File data = File.createTempFile("nopicture", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), new String(Files.readAllBytes(new File(ACCOUNT).toPath()), "UTF-8")
                .replace("sample_avatar.png", "missing.png").getBytes("UTF-8"));
        AnalysisActivity activity = openAnalysis(data.getPath(), true);
        activity.findViewById(R.id.analysis_start).performClick();
        waitFor(activity::isFinishing);
        assertEquals(ResultActivity.class.getName(), started(activity));
        assertNull(TwitterEmojiUtils.icon);
    }

    @Test
    public void refusedLoadShowsRetryThatLoadsAgain() throws Exception {
        AnalysisActivity activity = openAnalysis(ACCOUNT, false);
        activity.findViewById(R.id.analysis_start).performClick();
        waitFor(() -> activity.retryButton.getVisibility() == View.VISIBLE);
        assertTrue(shows(activity, activity.getString(R.string.refresh)));
        assertFalse(activity.isFinishing());

        // signed in again: the API now knows the token
        String token = server.issueToken();
        UserSession.saveUser("emojifan", 4242, token, "secret");
        Twitter.getSessionManager().setActiveSession(new TwitterSession(new TwitterAuthToken(token, "secret"), 4242, "emojifan"));
        activity.retryButton.performClick();
        assertEquals(View.GONE, activity.retryButton.getVisibility());
        waitFor(activity::isFinishing);
        assertEquals(ResultActivity.class.getName(), started(activity));
    }
}
