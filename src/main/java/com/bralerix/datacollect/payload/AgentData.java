package com.bralerix.datacollect.payload;

import android.content.Context;

import com.bralerix.datacollect.config.AbTestConfig;
import com.bralerix.datacollect.config.AdConfig;
import com.bralerix.datacollect.config.DataConfig;
import com.bralerix.datacollect.config.ErrorConfig;
import com.bralerix.datacollect.config.EventConfig;
import com.bralerix.datacollect.config.HeartbeatConfig;
import com.bralerix.datacollect.config.MetaConfig;
import com.bralerix.datacollect.config.WordConfig;
import com.bralerix.datacollect.util.AgentConfig;
import com.bralerix.datacollect.util.AgentUtil;

public class AgentData {
    public static String appKey;
    public static String channel;
    public static String appVersion;
    public static String deviceId;

    public static long dayInterval = AgentConfig.dayMillis;
    public static long dayDataStart = 0L;
    public static int dayDataTotal = 0;
    public static int dayWordDataTotal = 0;
    public static int dayEventDataTotal = 0;
    public static boolean dayEventOverflow = false;
    public static boolean dayWordOverflow = false;

    private static boolean ready = false;

    public static synchronized boolean init(Context context) {
        if (!ready) {
            try {
                appKey = AgentUtil.getAppKey(context);
                channel = AgentUtil.getChannel(context);
                appVersion = AgentUtil.getAppVersion(context);
                deviceId = AgentUtil.getDeviceUid(context);
                MetaConfig.getInstance().loadFromPrefs(context);
                AdConfig.getInstance().loadFromPrefs(context);
                EventConfig.getInstance().loadFromPrefs(context);
                WordConfig.getInstance().loadFromPrefs(context);
                ErrorConfig.getInstance().loadFromPrefs(context);
                HeartbeatConfig.getInstance().loadFromPrefs(context);
                AbTestConfig.getInstance().loadFromPrefs(context);
                DataConfig.getInstance().loadFromPrefs(context);
                dayDataStart = AgentUtil.getMetaLong(context, 0L, "DAY_DATA_START");
                dayDataTotal = AgentUtil.getMetaInt(context, 0, "DAY_DATA_TOTAL");
                dayWordDataTotal = AgentUtil.getMetaInt(context, 0, "DAY_WORD_DATA_TOTAL");
                dayEventDataTotal = AgentUtil.getMetaInt(context, 0, "DAY_EVENT_DATA_TOTAL");
                dayEventOverflow = AgentUtil.getMetaBoolean(context, false, "DAY_EVENT_OVER_FLOW");
                dayWordOverflow = AgentUtil.getMetaBoolean(context, false, "DAY_WORD_OVER_FLOW");
                AgentUtil.initCodec();
                ready = true;
            } catch (Exception e) {
                AgentUtil.logError("AgentData", "init failed: " + e);
            }
        }
        return ready;
    }

    public static boolean canSend(Context context, String type) {
        if (!AgentUtil.isNetworkAvailable(context)) {
            return false;
        }
        boolean enabled;
        int net;
        switch (type) {
            case "meta":
                enabled = MetaConfig.getInstance().isEnabled(context);
                net = MetaConfig.getInstance().getNetType();
                break;
            case "ad":
                enabled = AdConfig.getInstance().isEnabled(context);
                net = AdConfig.getInstance().getNetType();
                break;
            case "operate":
                enabled = EventConfig.getInstance().isEnabled(context);
                net = EventConfig.getInstance().getNetType();
                break;
            case "word":
                enabled = WordConfig.getInstance().isEnabled(context);
                net = WordConfig.getInstance().getNetType();
                break;
            case "error":
                enabled = ErrorConfig.getInstance().isEnabled(context);
                net = ErrorConfig.getInstance().getNetType();
                break;
            default:
                return false;
        }
        // env.net: 0 any network, 1 Wi-Fi only
        return enabled && (net == 0 || AgentUtil.isWifiConnected(context));
    }

    public static String summaryOf(Throwable e) {
        return e.getClass().getName() + ": " + e.getMessage();
    }
}
