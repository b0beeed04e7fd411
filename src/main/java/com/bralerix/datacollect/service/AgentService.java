package com.bralerix.datacollect.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bralerix.datacollect.config.AbTestConfig;
import com.bralerix.datacollect.config.AdConfig;
import com.bralerix.datacollect.config.DataConfig;
import com.bralerix.datacollect.config.DataConstants;
import com.bralerix.datacollect.config.ErrorConfig;
import com.bralerix.datacollect.config.EventConfig;
import com.bralerix.datacollect.config.HeartbeatConfig;
import com.bralerix.datacollect.config.MetaConfig;
import com.bralerix.datacollect.config.WordConfig;
import com.bralerix.datacollect.control.CategorySwitch;
import com.bralerix.datacollect.payload.AgentData;
import com.bralerix.datacollect.payload.NetworkType;
import com.bralerix.datacollect.remote.RemoteConfig;
import com.bralerix.datacollect.util.AgentConfig;
import com.bralerix.datacollect.util.AgentUtil;
import com.bralerix.datacollect.util.PackOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AgentService {
    // the operate cache: <files>/datacollect/operate/operate.cache (CacheWriter.cacheDir)
    public static final String OPERATE_CACHE = "operate.cache";

    public static PackOptions packOptions = new PackOptions();

    private static Handler handler = null;
    private static int waitingLines = 0;

    // the agent's own worker: strategy, cache writes and uploads run here in order
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("datacollect");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void recordEvent(Context context, String key, String value, String count) throws JSONException {
        JSONObject line = newLine();
        line.put("key", key);
        line.put("value", value);
        line.put("count", count);
        record(context, line);
    }

    public static void recordEventWithParams(Context context, String key, String value, String extra, String count, Map<String, String> params) throws JSONException {
        JSONObject line = newLine();
        line.put("key", key);
        line.put("value", value);
        line.put("extra", extra);
        line.put("count", count);
        line.put("params", params == null ? null : new JSONObject(params));
        record(context, line);
    }

    public static void recordEventWithParts(Context context, String category, String action, String label, Map<String, String> params, NetworkType... netTypes) throws JSONException {
        if (netTypes.length > 0) {
            String current = AgentUtil.getNetworkType(context);
            boolean allowed = false;
            for (NetworkType netType : netTypes) {
                allowed |= netType.value.equals(current);
            }
            if (!allowed) return;
        }
        JSONObject line = newLine();
        line.put("category", category);
        line.put("action", action);
        line.put("label", label);
        line.put("params", params == null ? null : new JSONObject(params));
        record(context, line);
    }

    private static JSONObject newLine() throws JSONException {
        JSONObject line = new JSONObject();
        line.put("type", "operate");
        line.put("timestamp", AgentUtil.now());
        line.put(AgentConfig.appKeyParam, AgentData.appKey);
        line.put(AgentConfig.deviceUidParam, AgentData.deviceId);
        return line;
    }

    private static void record(Context context, final JSONObject line) {
        final Context app = context.getApplicationContext();
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                loadStrategy(app);
                if (!DataConfig.getInstance().isEnabled(app) || !EventConfig.getInstance().isEnabled(app)) return;
                byte[] bytes = AgentUtil.encodeString(line.toString(), packOptions.level);
                AgentUtil.postSaveFile(handler, OPERATE_CACHE, "operate", bytes, app);
                AgentData.dayEventDataTotal += bytes.length;
                AgentUtil.saveMetaInt(app, AgentData.dayEventDataTotal, "DAY_EVENT_DATA_TOTAL");
                waitingLines++;
                long lastPost = app.getSharedPreferences("post_info", Context.MODE_PRIVATE).getLong("post_operate_time", 0L);
                if (CategorySwitch.canReport(app, "operate") == 1
                        && (AgentUtil.now() - lastPost >= EventConfig.getInstance().intervalMs
                        || waitingLines >= EventConfig.getInstance().lineLimit)) {
                    AgentUtil.postTask(handler, AgentConfig.agentUrl + "?" + AgentConfig.operateTypeParam, app);
                    waitingLines = 0;
                }
            }
        });
    }

    // the strategy, fetched when the saved one is older than AgentConfig.strategyCacheMillis
    private static void loadStrategy(Context context) {
        if (AgentUtil.now() - AgentUtil.getMetaLong(context, 0L, "STRATEGY_TIME") < AgentConfig.strategyCacheMillis
                || !AgentUtil.isNetworkAvailable(context)) return;
        RemoteConfig.configId = AgentData.appKey;
        RemoteConfig.config = null;
        try {
            RemoteConfig.loadConfig();
        } catch (Exception e) {
            AgentUtil.logError("AgentService", "strategy not loaded: " + e);
        }
        JSONObject config = RemoteConfig.config;
        if (config == null) return;
        JSONObject section = config.optJSONObject(DataConstants.dataCategory);
        if (section != null) DataConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.errorCategory);
        if (section != null) ErrorConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.adCategory);
        if (section != null) AdConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.metaCategory);
        if (section != null) MetaConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.eventCategory);
        if (section != null) EventConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.wordCategory);
        if (section != null) WordConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.heartbeatCategory);
        if (section != null) HeartbeatConfig.getInstance().saveFromJson(context, section);
        section = config.optJSONObject(DataConstants.abCategory);
        if (section != null) AbTestConfig.getInstance().saveFromJson(context, section);
        AgentUtil.saveMetaLong(context, AgentUtil.now(), "STRATEGY_TIME");
    }
}
