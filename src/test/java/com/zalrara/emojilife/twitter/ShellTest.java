package com.zalrara.emojilife.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.bralerix.datacollect.cache.CacheWriter;
import com.bralerix.datacollect.service.AgentService;
import com.bralerix.datacollect.util.AgentConfig;
import com.zalrara.emojilife.emojilife.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Test
    public void pushListenerHandsAdOnUnlessTimeIsNoNumber() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SCGcmListenerService service = Robolectric.buildService(SCGcmListenerService.class).create().get();
        Bundle data = new Bundle();
        data.putString("ads", "{\"id\":1}");
        data.putString("time", "soon");
        service.onMessageReceived("sender", data);
        assertFalse(service.prefs.contains("ads"));

        data.putString("time", "1700");
        service.onMessageReceived("sender", data);
        assertEquals("{\"id\":1}", service.prefs.getString("ads", null));
        assertEquals(1700, service.prefs.getLong("time", 0));
    }

    @Before
    public void setUp() {
        AgentConfig.agentUrl = AgentConfig.strategyUrl = "http://127.0.0.1:9/";
    }

    private static ResultActivity openResults() {
        UserSession.saveUser("alice", 7, "token", "secret");
        ResultActivityTest.countTimeline("0", "hi \uD83D\uDE00\uD83D\uDE00");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        ResultActivityTest.idle();
        return activity;
    }

    // times the event is in the analytics library's operate cache
    private static int recorded(String event) throws Exception {
        shadowOf(AgentService.getHandler().getLooper()).idle();
        File file = new File(CacheWriter.cacheDir(RuntimeEnvironment.getApplication(), "operate"), AgentService.OPERATE_CACHE);
        String cache = file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
        return cache.split("\"key\":\"" + event + "\"", -1).length - 1;
    }

    @Test
    public void interstitialIsShownOnceLoaded() throws Exception {
        AdManager.getInstance().showAd();
        assertTrue(AdManager.adFailed);
        assertEquals(0, recorded("admobint"));
        ResultActivityTest.idle();
        // loaded: the wanted show happens, and the next ad loads
        assertFalse(AdManager.adFailed);
        assertEquals(1, recorded("admobint"));
        assertTrue(AdManager.interstitialAd.isLoaded());

        openResults();
        assertEquals(2, recorded("admobint"));
    }

    @Test
    public void recordedEventsReachTheAnalyticsCache() throws Exception {
        ResultActivity activity = openResults();
        activity.findViewById(R.id.shareThisPage).performClick();
        ResultActivityTest.nextStarted(activity); // the share's picture is done
        for (int id : new int[]{R.id.admob_banner_ad, R.id.emoji_rate_button, R.id.download_banner, R.id.ad_view}) {
            activity.findViewById(id).performClick();
        }
        ResultActivityTest.installPackage(activity.getString(R.string.kika_package_name));
        Robolectric.buildActivity(DialogActivity.class).setup().get().findViewById(R.id.dialog_open_kika).performClick();
        for (String event : new String[]{"admobint", "admobbanner", "share", "detail", "downloadkika", "nativead", "try"}) {
            assertEquals(event, 1, recorded(event));
        }
    }
}
