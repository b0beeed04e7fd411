/*
 * Process-wide tunables held in public static mutable fields, all assigned in the static
 * initializer when the class is first loaded, so any code may read or overwrite them at runtime.
 * AgentUtil reads debug to gate its logging, lineSeparator to terminate every encoded record, and
 * maxKeyLength as the key size handed to the cipher.
 */
package com.bralerix.datacollect.util;

import java.util.HashSet;
import java.util.Set;

public class AgentConfig {
    /**
     * When false, AgentUtil.logInfo and logError return without writing to the Android log.
     */
    public static boolean debug;
    public static boolean enabled;

    public static long timeoutMillis;
    public static int batchSize;
    public static String lineSeparator;
    public static String defaultValue;
    public static int port;
    public static int connectTimeout;
    public static String agentUrl;
    public static String strategyUrl;
    public static String debugUrl;

    public static String adTypeParam;
    public static String operateTypeParam;
    public static String metaTypeParam;
    public static String errorTypeParam;
    public static String wordTypeParam;
    public static String appKeyParam;
    public static String deviceUidParam;

    public static int maxRetry;
    public static int maxCacheSize;
    public static int maxPayloadSize;
    public static long strategyCacheMillis;
    public static int threshold;

    public static String redisHost;
    public static int socketTimeout;
    public static int readTimeout;
    public static String apiHost;

    public static String extraParams;
    public static String eventListPath;
    public static int maxFileSize;
    public static long retentionMillis;
    public static int maxKeyLength;
    public static String abTestUrl;

    public static String sdkVersion;

    public static int dayMillis;
    public static int uploadIntervalMillis;
    public static Set<String> allowedKeys;

    public static int sentCount;

    static {
        debug = false;
        enabled = false;

        // Durations here are in milliseconds, e.g. 30 * 1000 gives 30000.
        timeoutMillis = 30L * 1000L;
        batchSize = 1000;
        lineSeparator = "\n";

        defaultValue = "none";
        port = 9090;

        connectTimeout = 2000;
        agentUrl = "http://dc.stats.example/api.php";
        strategyUrl = "http://api.stats.example/api/getStatisticStrategy";
        abTestUrl = "http://abtest.stats.example/ab.php";
        debugUrl = "http://192.168.100.13/hb.php";

        adTypeParam = "type=ad";
        operateTypeParam = "type=operate";
        metaTypeParam = "type=meta";
        errorTypeParam = "type=error";
        wordTypeParam = "type=word";
        appKeyParam = "app_key";
        deviceUidParam = "duid";

        maxRetry = 10;
        maxCacheSize = 100;
        // Sizes are in bytes: 40 * 1024 is 40960, and maxFileSize below is 50 * 1024 = 51200.
        maxPayloadSize = 40 * 1024;
        // 4 * 60 * 60 * 1000 = 14400000 ms.
        strategyCacheMillis = 4L * 60L * 60L * 1000L;
        threshold = 400;

        redisHost = "redis.service.example";
        socketTimeout = 10000;
        readTimeout = 3000;
        apiHost = "api.service.example";

        extraParams = "";
        eventListPath = "/api/getEventList";
        maxFileSize = 50 * 1024;
        retentionMillis = 172800000L;

        maxKeyLength = 128;

        sdkVersion = "2.2.7.0";

        // 86400000 fits well inside an int. uploadIntervalMillis copies this value once, so later
        // changes to dayMillis do not carry over to it.
        dayMillis = 24 * 60 * 60 * 1000;
        uploadIntervalMillis = dayMillis;

        allowedKeys = new HashSet<String>();

        sentCount = 0;
    }
}
