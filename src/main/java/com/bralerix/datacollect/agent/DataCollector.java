/*
 * Static entry points that check their arguments for null and require a successful
 * AgentData.init(context) before doing anything. Recording calls are then handed to AgentService,
 * and lookups read fields from AgentData. Failures inside the parameterised recording calls are
 * routed back through recordException, which swallows any further failure, so no method here
 * throws to its caller. The lookup methods return null whenever the context is null or
 * initialization fails.
 */
package com.bralerix.datacollect.agent;

import android.content.Context;

import com.bralerix.datacollect.payload.AgentData;
import com.bralerix.datacollect.payload.NetworkType;
import com.bralerix.datacollect.payload.types.PayloadTypes;
import com.bralerix.datacollect.util.AgentUtil;
import com.bralerix.datacollect.util.StackTraceUtils;
import com.bralerix.datacollect.service.AgentService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataCollector {
    private static List<PayloadTypes> eventList = new ArrayList<>();
    private static PayloadTypes currentEvent = null;
    private static long lastSendTime = 0L;
    private static String lastEventKey = null;
    private static StringBuilder logBuffer = new StringBuilder();

    /**
     * The event value is the decimal text of key.hashCode(), e.g. key "a" gives "97", and the
     * count is fixed at "1". Any exception is discarded rather than reported.
     */
    public static void recordSimpleEvent(Context context, String key) {
        if (!AgentUtil.hasNullArg(context, key) && AgentData.init(context)) {
            try {
                AgentService.recordEvent(context, key, String.valueOf(key.hashCode()), "1");
            } catch (Exception e) {
            }
        }
    }

    public static void recordEventWithParams(Context context, String key, String value, String extra, String count, Map<String, String> params) {
        // extra and params are left out of the null check, so either may reach AgentService as
        // null.
        if (!AgentUtil.hasNullArg(context, key, value, count) && AgentData.init(context)) {
            try {
                AgentService.recordEventWithParams(context, key, value, extra, count, params);
            } catch (Exception e) {
                recordException(context, e);
            }
        }
    }

    public static void recordEventWithParts(Context context, String category, String action, String label, Map<String, String> params, NetworkType... netTypes) {
        if (!AgentUtil.hasNullArg(context, category, action, label) && AgentData.init(context)) {
            try {
                AgentService.recordEventWithParts(context, category, action, label, params, netTypes);
            } catch (Exception e) {
                recordException(context, e);
            }
        }
    }

    /**
     * Reports a throwable as an event keyed by AgentData's summary, with the stack trace text as
     * its value. The inner catch is empty, so a failure while reporting cannot loop back into this
     * method.
     */
    public static void recordException(Context context, Throwable e) {
        if (!AgentUtil.hasNullArg(context, e) && AgentData.init(context)) {
            try {
                AgentService.recordEvent(context, AgentData.summaryOf(e), StackTraceUtils.stackTraceOf(e), "1");
            } catch (Exception ex) {
            }
        }
    }

    public static String getAppKey(Context context) {
        if (!AgentUtil.hasNullArg(context) && AgentData.init(context)) {
            return AgentData.appKey;
        }
        return null;
    }

    public static String getAppVersion(Context context) {
        if (!AgentUtil.hasNullArg(context) && AgentData.init(context)) {
            return AgentData.appVersion;
        }
        return null;
    }

    public static String getChannel(Context context) {
        if (!AgentUtil.hasNullArg(context) && AgentData.init(context)) {
            return AgentData.channel;
        }
        return null;
    }
}
