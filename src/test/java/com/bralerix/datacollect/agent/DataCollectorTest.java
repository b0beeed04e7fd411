package com.bralerix.datacollect.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralerix.datacollect.cache.CacheWriter;
import com.bralerix.datacollect.config.AbTestConfig;
import com.bralerix.datacollect.config.AdConfig;
import com.bralerix.datacollect.config.DataConfig;
import com.bralerix.datacollect.config.ErrorConfig;
import com.bralerix.datacollect.config.EventConfig;
import com.bralerix.datacollect.config.HeartbeatConfig;
import com.bralerix.datacollect.config.MetaConfig;
import com.bralerix.datacollect.config.WordConfig;
import com.bralerix.datacollect.payload.AgentData;
import com.bralerix.datacollect.payload.NetworkType;
import com.bralerix.datacollect.payload.ReportBuilder;
import com.bralerix.datacollect.service.AgentService;
import com.bralerix.datacollect.util.AgentConfig;
import com.bralerix.datacollect.util.AgentUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class DataCollectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Collector collector;

    private void start(String strategy, int network) throws Exception {
        File file = new File("stubs/collector/strategy.json");
        if (strategy != null) {
            file = File.createTempFile("strategy", ".json");
            Files.write(file.toPath(), strategy.replace('\'', '"').getBytes("UTF-8"));
        }
        collector = new Collector(0, file);
        AgentConfig.agentUrl = collector.agentUrl();
        AgentConfig.strategyUrl = collector.strategyUrl();
        setNetwork(network);
    }

    private void setNetwork(int type) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void idle() {
        shadowOf(AgentService.getHandler().getLooper()).idle();
    }

    private String cache() throws Exception {
        File file = new File(CacheWriter.cacheDir(context, "operate"), AgentService.OPERATE_CACHE);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    @After
    public void tearDown() {
        collector.stop();
        EventConfig.getInstance().enabled = true;
        MetaConfig.getInstance().enabled = true;
        ErrorConfig.getInstance().enabled = true;
        AdConfig.getInstance().enabled = true;
        WordConfig.getInstance().enabled = true;
    }

    @Test
    public void eachFormReachesTheCollectorAndNullArgumentsRecordNothing() throws Exception {
        start(null, ConnectivityManager.TYPE_WIFI);
        Map<String, String> params = Collections.singletonMap("screen", "result");
        DataCollector.recordSimpleEvent(context, "share");
        DataCollector.recordEventWithParams(context, "rank", "5", null, "2", params);
        DataCollector.recordEventWithParts(context, "ad", "click", "native", params, NetworkType.WIFI);
        DataCollector.recordEventWithParts(context, "ad", "click", "mobile only", null, NetworkType.MOBILE);
        DataCollector.recordException(context, new IllegalStateException("boom"));
        DataCollector.recordSimpleEvent(context, null);
        DataCollector.recordEventWithParams(context, "rank", null, null, "1", null);
        DataCollector.recordException(context, null);
        idle();

        List<String> lines = collector.uploads();
        assertEquals(4, lines.size());
        JSONObject simple = new JSONObject(lines.get(0));
        assertEquals("share", simple.getString("key"));
        assertEquals("emojilife_twitter", simple.getString("app_key"));
        assertEquals(AgentUtil.getDeviceUid(context), simple.getString("duid"));
        assertEquals("result", new JSONObject(lines.get(1)).getJSONObject("params").getString("screen"));
        assertEquals("native", new JSONObject(lines.get(2)).getString("label"));
        JSONObject error = new JSONObject(lines.get(3));
        assertEquals("java.lang.IllegalStateException: boom", error.getString("key"));
        assertTrue(error.getString("value").contains("at com.bralerix.datacollect.agent.DataCollectorTest"));
        assertEquals("", cache());
    }

    @Test
    public void appKeyVersionAndChannelComeFromTheManifest() throws Exception {
        start(null, ConnectivityManager.TYPE_WIFI);
        assertEquals("emojilife_twitter", DataCollector.getAppKey(context));
        assertEquals("1.0", DataCollector.getAppVersion(context));
        assertEquals("googleplay", DataCollector.getChannel(context));
        assertNull(DataCollector.getChannel(null));
    }

    @Test
    public void strategyReachesTheConfigsAndSwitchedOffEventsRecordNothing() throws Exception {
        start("{'data':{'switch':1,'conf_id':7},'meta':{'switch':1,'interval':3600,'env':{'net':1}},"
                + "'event':{'switch':0},'error':{'switch':0},'ad':{'switch':0,'listen_apps':0},'word':{'switch':0},"
                + "'heartbeat':{'switch':0},'ab':{'switch':0}}", ConnectivityManager.TYPE_WIFI);
        DataCollector.recordSimpleEvent(context, "share");
        idle();

        assertEquals(7, DataConfig.getInstance().configId);
        assertEquals(168, ReportBuilder.syncInterval);
        assertFalse(EventConfig.getInstance().enabled);
        assertEquals("", cache());
        assertTrue(collector.uploads().isEmpty());
        MetaConfig.getInstance().intervalMs = 0;
        MetaConfig.getInstance().loadFromPrefs(context);
        assertEquals(3600000, MetaConfig.getInstance().intervalMs);

        // a switched-off category stays off once the saved strategy is restored
        MetaConfig.getInstance().saveFromJson(context, new JSONObject("{\"switch\":0}"));
        EventConfig.getInstance().enabled = MetaConfig.getInstance().enabled = ErrorConfig.getInstance().enabled = true;
        AdConfig.getInstance().enabled = WordConfig.getInstance().enabled = true;
        HeartbeatConfig.getInstance().enabled = AbTestConfig.getInstance().enabled = true;
        EventConfig.getInstance().loadFromPrefs(context);
        MetaConfig.getInstance().loadFromPrefs(context);
        ErrorConfig.getInstance().loadFromPrefs(context);
        AdConfig.getInstance().loadFromPrefs(context);
        WordConfig.getInstance().loadFromPrefs(context);
        HeartbeatConfig.getInstance().loadFromPrefs(context);
        AbTestConfig.getInstance().loadFromPrefs(context);
        assertFalse(EventConfig.getInstance().enabled || MetaConfig.getInstance().enabled || ErrorConfig.getInstance().enabled);
        assertFalse(AdConfig.getInstance().enabled || AdConfig.getInstance().listenApps || WordConfig.getInstance().enabled);
        assertFalse(HeartbeatConfig.getInstance().enabled || AbTestConfig.getInstance().enabled);

        // a strategy without sampling clears the saved sampling
        String event = "{'switch':1,'interval':3600,'lines':1,'size_threshold':204800,'env':{'net':0}";
        EventConfig.getInstance().saveFromJson(context, new JSONObject(event + ",'oid_sampling':['share:5']}"));
        EventConfig.getInstance().saveFromJson(context, new JSONObject(event + "}"));
        EventConfig.getInstance().loadFromPrefs(context);
        assertTrue(EventConfig.getInstance().samplingRatios.isEmpty());
    }

    @Test
    public void uploadWaitsForItsNetworkAndForTheIntervalOrLineLimit() throws Exception {
        start("{'event':{'switch':1,'interval':3600,'lines':2,'size_threshold':204800,'env':{'net':1}}}",
                ConnectivityManager.TYPE_MOBILE);
        DataCollector.recordSimpleEvent(context, "a");
        idle();
        assertTrue(cache().contains("\"a\""));
        assertTrue(collector.uploads().isEmpty());

        setNetwork(ConnectivityManager.TYPE_WIFI);
        DataCollector.recordSimpleEvent(context, "b");
        idle();
        assertEquals(2, collector.uploads().size());
        DataCollector.recordSimpleEvent(context, "c");
        idle();
        assertEquals(2, collector.uploads().size());
        assertTrue(cache().contains("\"c\""));
        DataCollector.recordSimpleEvent(context, "d");
        idle();
        assertEquals(4, collector.uploads().size());
        assertEquals("", cache());
    }

    @Test
    public void dailySizeThresholdStopsRecordingUntilTheDailyReset() throws Exception {
        start(null, ConnectivityManager.TYPE_WIFI);
        AgentData.init(context);
        AgentData.dayDataStart = AgentUtil.now();
        AgentData.dayWordDataTotal = 5;
        AgentData.dayEventDataTotal = EventConfig.getInstance().sizeThreshold;
        DataCollector.recordSimpleEvent(context, "over");
        idle();
        assertEquals("", cache());
        assertTrue(collector.uploads().isEmpty());

        AgentData.dayDataStart -= AgentData.dayInterval + 1;
        DataCollector.recordSimpleEvent(context, "next");
        idle();
        assertTrue(collector.uploads().get(0).contains("\"next\""));
        assertEquals(0, AgentData.dayWordDataTotal);
        assertEquals(AgentData.dayDataStart, AgentUtil.getMetaLong(context, 0L, "DAY_DATA_START"));
        assertEquals(AgentData.dayDataStart, AgentUtil.getDayStartTime(context));
        assertEquals(AgentData.dayEventDataTotal, AgentUtil.getMetaInt(context, 0, "DAY_EVENT_DATA_TOTAL"));
        assertTrue(AgentData.dayEventDataTotal < 200);
    }
}
