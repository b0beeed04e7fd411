/*
 * Static helpers shared across the agent. They read device and app facts from the package manager
 * and the telephony, connectivity and Wi-Fi services, persist metadata in the META_INFO and
 * post_info SharedPreferences files, encode records for upload, and log only in debug mode. Most
 * of the device getters catch Exception and fall back to an empty string, false or a supplied
 * default. initCodec builds the shared cipher and puts its RSA-wrapped key in cachedBytes;
 * encodeBytes and level 1 of encodeString use that cipher, so they depend on initCodec having
 * succeeded first. Upload and file-write work is posted to a caller-supplied Handler rather than
 * run inline.
 */
package com.bralerix.datacollect.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.bralerix.datacollect.net.BlowfishCipher;
import com.bralerix.datacollect.net.Md5Util;
import com.bralerix.datacollect.net.RsaEncryptor;
import com.bralerix.datacollect.cache.CacheUploader;
import com.bralerix.datacollect.cache.CacheWriter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

public class AgentUtil {
    /**
     * Shared cipher instance: null until initCodec succeeds, and reset to null if it fails.
     */
    private static BlowfishCipher codec = null;
    /**
     * Holds the cipher key after RSA encryption, set by initCodec. It is null before that call or
     * after it fails.
     */
    public static byte[] cachedBytes;

    static {
        cachedBytes = null;
    }

    public static String getTimestamp() {
        return "" + now();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Returns true as soon as it finds a null element. With no arguments, or when every element is
     * non-null, it returns false.
     */
    public static boolean hasNullArg(Object... args) {
        boolean result = false;

        for (Object o : args) {
            if (o == null) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Gives true only when the INTERNET permission is granted and an active network reports
     * isAvailable. A missing permission or no active network both give false, logged only in debug
     * mode.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;

        try {
            if (hasPermission(context, Manifest.permission.INTERNET)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo active = cm.getActiveNetworkInfo();
                if (active != null && active.isAvailable()) {
                    result = true;
                } else {
                    logError("error", "Network error");
                }
            } else {
                logError(" lost  permission", "lost----> " + Manifest.permission.INTERNET);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static byte[] encodeBytes(byte[] bytes) {
        return codec.encrypt(bytes);
    }

    /**
     * Turns one record into bytes, always appending AgentConfig.lineSeparator first. Level 2 XORs
     * every byte with the total length mod 128: for "ab" plus "\n" the length is 3, so each byte
     * is XORed with 3. Level 1 encrypts with the shared cipher and prefixes the ciphertext length
     * as a big-endian two-byte short. Any other level returns plain UTF-8. The result is null only
     * when the encoding is unsupported or, at level 1, the length does not fit in a short.
     */
    public static byte[] encodeString(String str, int level) {
        byte[] result = null;

        try {
            if (level == 2) {
                byte[] data = str.getBytes("UTF8");
                byte[] separator = AgentConfig.lineSeparator.getBytes("UTF8");

                result = new byte[data.length + separator.length];
                System.arraycopy(data, 0, result, 0, data.length);
                System.arraycopy(separator, 0, result, data.length, separator.length);

                char key = (char) (result.length % 128);
                for (int i = 0; i < result.length; ++i) {
                    result[i] ^= key;
                }
            } else if (level == 1) {
                byte[] data = codec.encrypt((str + AgentConfig.lineSeparator).getBytes("UTF8"));
                // Casting to short wraps lengths above 32767, so the comparison below detects
                // ciphertext too long for the two-byte prefix. For example, 40000 bytes casts to
                // -25536, and the method returns null.
                short len = (short) data.length;

                if (len != data.length) {
                    result = null;
                } else {
                    // The two extra bytes hold the length prefix, which putShort writes ahead of
                    // the ciphertext.
                    byte[] buf = new byte[len + 2];
                    ByteBuffer bb = ByteBuffer.wrap(buf);

                    bb.putShort(len);
                    bb.put(data);

                    result = bb.array();
                }
            } else {
                result = (str + AgentConfig.lineSeparator).getBytes("UTF8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a new cipher with maxKeyLength as its key size, generates a key, and stores the
     * RSA-encrypted form of that key in cachedBytes. Any exception leaves both codec and
     * cachedBytes null, so neither keeps a partly initialised state.
     */
    public static void initCodec() {
        try {
            codec = new BlowfishCipher();
            codec.setKeySize(AgentConfig.maxKeyLength);
            codec.generateKey();
            codec.getKey();
            cachedBytes = RsaEncryptor.rsaEncrypt(codec.getKey());
        } catch (Exception e) {
            codec = null;
            cachedBytes = null;
        }
    }


    /**
     * Reads DEVICE_UID from META_INFO. On first use it derives the value as the MD5 of the
     * telephony device id joined with the Wi-Fi MAC address, then stores it so later calls return
     * the same value. Locking on the class keeps two threads from generating and saving it at the
     * same time.
     */
    public static String getDeviceUid(Context context) {
        synchronized (AgentUtil.class) {
            SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
            String deviceUid = pref.getString("DEVICE_UID", null);
            if (deviceUid == null) {
                deviceUid = Md5Util.md5(getDeviceId(context) + getMacAddress(context));
                saveDeviceUid(context, deviceUid);
            }
            return deviceUid;
        }
    }

    /**
     * Returns defaultValue when the key is absent or, through the catch, when the stored value has
     * a different type and the read throws.
     */
    public static boolean getMetaBoolean(Context context, boolean defaultValue, String name) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
        try {
            return pref.getBoolean(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Same fallback rule as getMetaBoolean, applied to int values.
     */
    public static int getMetaInt(Context context, int defaultValue, String name) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);

        try {
            return pref.getInt(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getMetaLong(Context context, long defaultValue, String name) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);

        try {
            return pref.getLong(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns the stored DAY_DATA_START. A stored 0 means the value was never set, so it is
     * replaced by the current time and persisted; later calls read back that same moment unless it
     * is overwritten.
     */
    public static long getDayStartTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
        long dayStart = pref.getLong("DAY_DATA_START", 0);

        if (dayStart == 0) {
            dayStart = System.currentTimeMillis();
            saveMetaLong(context, dayStart, "DAY_DATA_START");
        }

        return dayStart;
    }

    /**
     * Queues a CacheUploader for url on the handler's thread. With a null handler nothing is
     * posted, and only a debug log names the context's class.
     */
    public static void postTask(Handler handler, String url, Context ctx) {
        try {
            if (handler != null) {
                handler.post(new CacheUploader(ctx, url));
            } else {
                String activity = getActivityName(ctx);
                logInfo(activity, "handler--null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as postTask, but it queues a CacheWriter carrying the file name, type and
     * bytes.
     */
    public static void postSaveFile(Handler handler, String fileName, String type, byte[] bytes, Context ctx) {
        try {
            if (handler != null) {
                logInfo("save to file", "post");
                handler.post(new CacheWriter(ctx, fileName, type, bytes));
            } else {
                String activity = AgentUtil.getActivityName(ctx);
                AgentUtil.logInfo(activity, "handler--null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the post time in the separate post_info file, under a key chosen from type. An
     * unrecognised type leaves name as the empty string, so the time lands under that key. A null
     * type throws from the switch.
     */
    public static void savePostTime(Context context, String type, long currentTime) {
        SharedPreferences pref = context.getSharedPreferences("post_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();

        String name = "";

        switch (type) {
            case "operate":
                name = "post_operate_time";
                break;
            case "ad":
                name = "post_ad_time";
                break;
            case "meta":
                name = "post_meta_time";
                break;
            case "word":
                name = "post_word_time";
                break;
        }

        e.putLong(name, currentTime);
        // commit writes the change synchronously before returning.
        e.commit();

    }

    public static void saveMetaLong(Context context, long value, String name) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.putLong(name, value);
        e.commit();
    }

    public static void saveMetaInt(Context context, int value, String name) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.putInt(name, value);
        e.commit();
    }

    public static void saveMetaBoolean(Context context, boolean value, String name) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean(name, value);
        e.commit();
    }

    private static void saveDeviceUid(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("META_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.putString("DEVICE_UID", value);
        e.commit();
    }

    /**
     * Reads AGENT_APPKEY from the application's manifest meta-data. A null context, a missing key
     * or any exception all give the empty string. A missing meta-data bundle leaves b null, and
     * the catch turns the resulting exception into the same empty-string result.
     */
    public static String getAppKey(Context context) {
        if (context == null) {
            return "";
        }

        try {
            final PackageManager packageManager = context.getPackageManager();

            final ApplicationInfo ai = packageManager
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            if (ai != null) {
                final Bundle b = ai.metaData;

                String appKey = b.getString("AGENT_APPKEY");
                if (appKey != null)
                    return appKey;
                else
                    AgentUtil.logError("Agent", "Could not read APPKEY meta-data from AndroidManifest.xml.");
            }
        } catch (final Exception e) {
            AgentUtil.logError("Agent", "Could not read UMS_APPKEY meta-data from AndroidManifest.xml.");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same lookup as getAppKey, for AGENT_CHANNEL, with the same empty-string fallbacks.
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            final PackageManager packageManager = context.getPackageManager();

            final ApplicationInfo ai = packageManager
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            if (ai != null) {
                final Bundle b = ai.metaData;

                String channel = b.getString("AGENT_CHANNEL");
                if (channel != null)
                    return channel;
                else
                    AgentUtil.logError("Agent", "Could not read CHANNEL meta-data from AndroidManifest.xml.");
            }
        } catch (final Exception e) {
            AgentUtil.logError("Agent", "Could not read CHANNEL meta-data from AndroidManifest.xml.");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the package's versionName, or the empty string for a null context, a null or empty
     * name, or a failed lookup.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
                if (versionName == null || versionName.length() <= 0) {
                    return "";
                }
            }
        } catch (Exception e) {
            logError("Agent", "Exception" + e.getMessage());
        }
        return versionName;
    }

    public static String getSdkVersion() {
        return AgentConfig.sdkVersion;
    }

    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getProduct() {
        try {
            return Build.PRODUCT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean hasPermission(Context ctx, String permission) {
        boolean hasPermission = false;
        try {
            hasPermission = (ctx.getPackageManager().checkPermission(permission, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;

    }

    /**
     * Returns Build.VERSION.RELEASE only when READ_PHONE_STATE is granted. Otherwise, or on an
     * exception, the result is null, unlike the empty-string fallbacks of the other getters.
     */
    public static String getOsVersion(Context ctx) {
        String OsVersion = null;

        try {
            if (hasPermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
                OsVersion = Build.VERSION.RELEASE;
                logInfo("android_osVersion", "OsVerson" + OsVersion);
            } else {
                logError("android_osVersion", "OsVerson get failed");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return OsVersion;
    }

    public static String getLocale() {
        // Joins language and country with an underscore, e.g. en_US. Either part may be empty for
        // a locale that lacks it.
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    /**
     * Reads the operator name only while the SIM state is READY. Any other state, a null name or
     * an exception returns the empty string.
     */
    public static String getSimOperatorName(Context ctx) {
        String simOperatorName = "";
        try {
            TelephonyManager tm = (TelephonyManager) (ctx.getSystemService(Context.TELEPHONY_SERVICE));
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                simOperatorName = tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return simOperatorName;
    }

    /**
     * Formats the default display size in pixels as width x height, e.g. 1080x1920, or returns the
     * empty string on failure.
     */
    public static String getScreenResolution(Context ctx) {
        String ScreenResolution = "";
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            ScreenResolution = width + "x" + height;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ScreenResolution;
    }

    public static String getSimCountry(Context context) {
        String SimCountry = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SimCountry = (manager.getSimCountryIso() == null ? "" : manager.getSimCountryIso());

        } catch (Exception e) {

        }

        return SimCountry;
    }

    /**
     * Returns the version name of the installed com.google.android.gms package, or the empty
     * string if the package is absent or cannot be read.
     */
    public static String getGmsVersion(Context ctx) {
        String gmsVersion = "";
        try {
            gmsVersion = ctx.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (Exception e) {

        }

        return gmsVersion;
    }

    /**
     * Unlike getNetworkOperator, this reads the operator only while the SIM state is READY.
     */
    public static String getSimOperator(Context context) {
        String SimOperator = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                SimOperator = manager.getSimOperator();
            }
        } catch (Exception e) {

        }


        return SimOperator;
    }

    public static String getNetworkOperator(Context context) {
        String networkOperator = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = manager.getNetworkOperator();
        } catch (Exception e) {

        }

        return networkOperator;
    }

    /**
     * True only for a connected active network of type Wi-Fi. The ACCESS_WIFI_STATE permission is
     * checked first, and without it the result is false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnect = false;
        try {
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiinfo = connManager.getActiveNetworkInfo();
                isWifiConnect = (wifiinfo != null && wifiinfo.isConnected() && wifiinfo.getType() == ConnectivityManager.TYPE_WIFI);
            } else {
                logError("lost permission", "lost--->" + Manifest.permission.ACCESS_WIFI_STATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifiConnect;

    }

    /**
     * Returns the empty string if the Wi-Fi service call throws; otherwise it returns the platform
     * value unchanged.
     */
    private static String getMacAddress(Context ctx) {
        String macAddress = "";

        try {
            WifiManager wifiMan = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    public static String getAndroidId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getDeviceId(Context ctx) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) (ctx.getSystemService(Context.TELEPHONY_SERVICE));
            deviceId = (tm.getDeviceId() == null ? "" : tm.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }

    public static String getGoogleAccount(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("meta_info",
                Context.MODE_PRIVATE);
        return pref.getString("google_account", null);
    }

    /**
     * Extracts the simple class name from Object.toString-style text by taking what lies between
     * the last dot and the @, e.g. com.x.MainActivity@1a2b becomes MainActivity. Text without an @
     * makes substring throw, and the catch then returns the empty string.
     */
    public static String getActivityName(Context context) {
        String activityName = "";
        if (context == null) {
            return "";
        }
        try {
            String contextName = context.toString();
            activityName = contextName.substring(contextName.lastIndexOf(".") + 1, contextName.indexOf("@"));
        } catch (Exception e) {
            logError("getActivity name ", "get exception");
        }

        return activityName;

    }

    /**
     * Classifies the active connected network as wifi or mb. No connection, any other network
     * type, a missing ACCESS_WIFI_STATE permission or an exception all leave the result at no.
     */
    public static String getNetworkType(Context context) {
        String netType = "no";
        long startTime = System.currentTimeMillis();
        try {
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = "wifi";
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        netType = "mb";
                    }
                }
            } else {
                netType = "no";
                logError("lost permission", "lost--->" + Manifest.permission.ACCESS_WIFI_STATE);
            }
        } catch (Exception e) {
            logError("getNetworkType", e.getMessage());
        }
        return netType;
    }

    /**
     * Returns the activities that resolve a MAIN intent in the LAUNCHER category, or null when the
     * query yields null.
     */
    public static List<ResolveInfo> getLauncherActivities(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = queryLauncherActivities(pm);
        if (resolveInfos == null) {
            return null;
        }
        return queryLauncherActivities(pm);
    }

    private static List<ResolveInfo> queryLauncherActivities(PackageManager pm) {
        List<ResolveInfo> resolveList = null;
        if (pm != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveList = pm.queryIntentActivities(intent, 0);
        }
        return resolveList;
    }

    /**
     * Writes nothing unless AgentConfig.debug is true. The tag is prefixed with a fixed marker and
     * a tab.
     */
    public static void logInfo(String tag, String message) {
        if (!AgentConfig.debug)
            return;
        StringBuilder header = new StringBuilder();
        header.append("=====koala======>").append("\t").append(tag);
        Log.i(header.toString(), message);
    }

    /**
     * Same debug gate and tag prefix as logInfo, but at error level.
     */
    public static void logError(String tag, String message) {
        if (!AgentConfig.debug)
            return;
        StringBuilder header = new StringBuilder();
        header.append("=====koala======>").append("\t").append(tag);
        Log.e(header.toString(), message);
    }

}
