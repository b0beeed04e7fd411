package com.zalrara.emojilife.twitter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.twitter.sdk.android.core.models.Tweet;
import com.zalrara.emojilife.emojilife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    static final String KIKA_STORE = "https://play.google.com/store/apps/details?id=com.qisiemoji.inputmethod";
    private final Calendar today = Calendar.getInstance();

    // Counts the timeline as the analysis screen hands it on: pairs of (days ago, text)
    static void countTimeline(String... textsByAge) {
        SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        List<Tweet> tweets = new ArrayList<>();
        for (int i = 0; i < textsByAge.length; i += 2) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(textsByAge[i]));
            tweets.add(new Tweet(twitterDate.format(day.getTime()), textsByAge[i + 1]));
        }
        UserSession.analyzeTweets(tweets);
    }

    static void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull(intent);
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ResultActivity openResults(boolean signedIn) {
        if (signedIn) {
            UserSession.saveUser("alice", 7, "token", "secret");
        }
        TwitterEmojiUtils.icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        countTimeline("0", "Good morning \uD83D\uDE00\uD83D\uDE00\uD83D\uDE00 \uD83D\uDC36\u2615",
                "0", "RT @bob: \uD83C\uDF55\uD83C\uDF55 yum \uD83D\uDE00",
                "10", "party \uD83C\uDF89\uD83C\uDF89 \uD83C\uDDFA\uD83C\uDDF8 \u2764\uFE0F",
                "11", "no emoji here");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        idle();
        return activity;
    }

    private static float[] values(List<Entry> entries) {
        float[] values = new float[entries.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = entries.get(i).getVal();
        }
        return values;
    }

    @Test
    public void countedTimelineShowsFiguresAndCharts() {
        ResultActivity activity = openResults(true);
        assertEquals("alice", text(activity, R.id.twname));
        assertSame(TwitterEmojiUtils.icon,
                ((BitmapDrawable) ((CircleImageView) activity.findViewById(R.id.icon)).getDrawable()).getBitmap());
        // 12 emoji counted, two tweets of them on one day: the rank and the share use half of them
        assertEquals("\uD83D\uDC23 Emoji Newb", text(activity, R.id.emoji_rate));
        assertEquals("\uD83D\uDE00", text(activity, R.id.favoriteEmojiName));
        assertEquals("You've used it 4 times.", text(activity, R.id.favoriteEmojiNum));
        assertEquals("66.67% of your emoji are your favourite", text(activity, R.id.fav_percent));
        assertEquals("That's 4/6 of your recent tweets", text(activity, R.id.fav_num));
        PieChart favourite = activity.findViewById(R.id.chartSummaryforFavorite);
        assertEquals("66.67%", favourite.getCenterText().toString());
        assertArrayEquals(new float[]{4, 2}, values(favourite.getData().getDataSet().getYVals()), 0);

        assertEquals("2", text(activity, R.id.atweenemoji));
        assertEquals("1", text(activity, R.id.rtweenemoji));
        String[] top = {"\uD83D\uDE00", "\uD83C\uDF55", "\uD83C\uDF89", "\uD83D\uDC36", "\u2615", "\u2764",
                "\uD83C\uDDFA\uD83C\uDDF8", "", "", "", "", ""};
        for (int i = 0; i < 12; i++) {
            assertEquals(top[i], text(activity, activity.getResources().getIdentifier("ottop" + (i + 1), "id",
                    activity.getPackageName())));
        }
        assertEquals("\uD83C\uDF55", text(activity, R.id.rttop1));
        assertEquals("\uD83D\uDE00", text(activity, R.id.rttop2));
        assertEquals("", text(activity, R.id.rttop3));

        PieChart summary = activity.findViewById(R.id.chartSummary);
        assertTrue(summary.getCenterText().toString().startsWith("12\nTotal Emoji Used"));
        assertEquals(Arrays.asList("People", "Animals&Nature", "Food&Drink", "Activity", "Symbols", "Flags"),
                summary.getData().getXVals());
        assertArrayEquals(new float[]{4, 1, 3, 2, 1, 1}, values(summary.getData().getDataSet().getYVals()), 0);

        // 19 weekly points ending today
        LineChart line = activity.findViewById(R.id.line_chart);
        float[] weeks = new float[19];
        weeks[17] = 4;
        weeks[18] = 8;
        assertArrayEquals(weeks, values(line.getData().getDataSetByIndex(0).getYVals()), 0);
        assertEquals(EmojiStatistics.formatKey(EmojiStatistics.dateKey(today)), line.getData().getXVals().get(18));
    }

    @Test
    public void shareSavesOnePictureForChooserOrMessenger() throws Exception {
        installPackage("com.qisiemoji.inputmethod");
        ResultActivity activity = openResults(true);
        // with Kika installed the banner gives way to the share fab
        assertEquals(View.GONE, activity.findViewById(R.id.kika_banner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sharefab).getVisibility());
        assertEquals(100, activity.findViewById(R.id.apptopbar).getLayoutParams().height);

        activity.findViewById(R.id.shareThisPage).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File picture = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(Arrays.asList("screenshot.png"),
                Arrays.asList(activity.getExternalFilesDirs(null)[0].list()));
        // the eleven parts, each at half scale, one under the other
        int height = 0;
        for (int id : new int[]{R.id.overview, R.id.chartSummary, R.id.Word1, R.id.emoji_usage, R.id.line_chart,
                R.id.Word2, R.id.Word3, R.id.Word4, R.id.Word5, R.id.Word6, R.id.kika_bar}) {
            height += Math.round(activity.findViewById(id).getHeight() * 0.5f);
        }
        assertEquals(height, BitmapFactory.decodeFile(picture.getPath()).getHeight());

        installPackage("com.facebook.orca");
        activity.findViewById(R.id.sharefab).performClick();
        Intent messenger = nextStarted(activity);
        assertEquals("com.facebook.orca", messenger.getPackage());
        assertEquals(Uri.fromFile(picture), messenger.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", messenger.getType());
    }

    @Test
    public void kikaLinksRankDialogAndNativeAd() throws Exception {
        ResultActivity activity = openResults(true);
        activity.findViewById(R.id.download_banner).performClick();
        assertEquals(KIKA_STORE, nextStarted(activity).getDataString());
        activity.findViewById(R.id.ad_view).performClick();
        assertEquals(activity.nativeAd.getAdChoicesLinkUrl(), nextStarted(activity).getDataString());

        activity.findViewById(R.id.emoji_rate_button).performClick();
        Intent dialogIntent = nextStarted(activity);
        assertEquals(DialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, dialogIntent).setup().get();
        dialog.findViewById(R.id.dialog_open_kika).performClick();
        assertEquals(KIKA_STORE, nextStarted(dialog).getDataString());
        dialog.findViewById(R.id.dialog_close).performClick();
        assertTrue(dialog.isFinishing());

        installPackage("com.qisiemoji.inputmethod");
        dialog = Robolectric.buildActivity(DialogActivity.class, dialogIntent).setup().get();
        dialog.findViewById(R.id.dialog_open_kika).performClick();
        Intent kika = nextStarted(dialog);
        assertEquals(Intent.ACTION_MAIN, kika.getAction());
        assertEquals("com.qisiemoji.inputmethod", kika.getComponent().getPackageName());
    }

    @Test
    public void menuRefreshesAndLogsOutAndBackKeyClearsSession() throws Exception {
        ResultActivity activity = openResults(true);
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        countTimeline("2", "more \uD83D\uDE00");
        toolbar.getMenu().performIdentifierAction(R.id.Refresh, 0);
        assertEquals("3", text(activity, R.id.atweenemoji));
        assertEquals("You've used it 5 times.", text(activity, R.id.favoriteEmojiNum));

        toolbar.getMenu().performIdentifierAction(R.id.Logout, 0);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", UserSession.userName);
        assertEquals(0, TwitterEmojiUtils.tweetTotal);

        activity = openResults(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        UserSession.restoreSession();
        assertEquals("", UserSession.userSecret);
    }

    @Test
    public void noSavedSessionSendsToSignIn() throws Exception {
        ResultActivity activity = openResults(false);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        ArrayList<View> message = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(message, activity.getString(R.string.need2signin),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());

        // nothing counted, as when the screen is reopened after a restart: no division by zero
        TwitterEmojiUtils.reset();
        activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("0.0% of your emoji are your favourite", text(activity, R.id.fav_percent));
    }
}
