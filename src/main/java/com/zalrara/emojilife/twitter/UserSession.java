/*
 * Holds the signed-in user's name, ID, token and secret as static fields, mirrored in the default
 * SharedPreferences so any screen can read them. saveUser writes both copies. restoreSession reads
 * the preferences back and reports whether a token and secret exist. clearSession wipes both
 * copies along with the emoji statistics. analyzeTweets feeds each tweet's text and packed date
 * into TwitterEmojiUtils.
 */
package com.zalrara.emojilife.twitter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class UserSession {
    public static String userName = "";
    public static long userId = 0;
    public static String userToken = "";
    public static String userSecret = "";
    public static String cachedNote = "";
    public static boolean tweetsLoaded = false;

    public static void saveUser(String userName, long id, String token, String secret) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(EmojiApplication.getInstance());
        // Each key gets its own synchronous commit, and the matching static field is set right
        // after it.
        pref.edit().putString("USER_NAME", userName).commit();
        UserSession.userName = userName;

        pref.edit().putLong("USER_ID", id).commit();
        userId = id;

        pref.edit().putString("USER_TOKEN", token).commit();
        userToken = token;

        pref.edit().putString("USER_SECRET", secret).commit();
        userSecret = secret;
    }

    public static void analyzeTweets(List<com.twitter.sdk.android.core.models.Tweet> tweetList) {
        // The flag is set before the loop, even for an empty list.
        tweetsLoaded = true;

        for (int i = 0; i < tweetList.size(); ++i) {
            TwitterEmojiUtils.analyzeTweet(tweetList.get(i).text, parseTwitterDate(tweetList.get(i).createdAt));
        }
    }

    // Packs the two-digit year, the month and the day of a Twitter timestamp into one int
    private static int parseTwitterDate(String timeStr) {
        // The last two characters must be digits; they become the year.
        int time = (timeStr.charAt(timeStr.length() - 2) - '0') * 10 + (timeStr.charAt(timeStr.length() - 1) - '0');

        int index = 0;
        while (timeStr.charAt(index++) != ' ');

        String month = "";
        while (timeStr.charAt(index) != ' ') {
            month += timeStr.charAt(index++);
        }

        // Multiplying by 100 makes room for the month. For example, year 19, Mar, day 27 becomes
        // 1900, then 1903, then 190327 once the day digits are appended.
        time *= 100;
        switch (month) {
            case "Jan": time += 1; break;
            case "Feb": time += 2; break;
            case "Mar": time += 3; break;
            case "Apr": time += 4; break;
            case "May": time += 5; break;
            case "Jun": time += 6; break;
            case "Jul": time += 7; break;
            case "Aug": time += 8; break;
            case "Sep": time += 9; break;
            case "Oct": time += 10; break;
            case "Nov": time += 11; break;
            case "Dec": time += 12; break;
            // An unknown month token adds nothing, leaving 00 in the month position.
            default: break;
        }

        ++index;
        // Day digits are appended one at a time up to the next space; without that space, charAt
        // throws StringIndexOutOfBoundsException.
        while (timeStr.charAt(index) != ' ') {
            time = time * 10 + (timeStr.charAt(index) - '0');
            ++index;
        }

        return time;
    }

    public static boolean restoreSession() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(EmojiApplication.getInstance());
        UserSession.userName = pref.getString("USER_NAME", "");
        UserSession.userId = pref.getLong("USER_ID", 0);
        UserSession.userToken = pref.getString("USER_TOKEN", "");
        UserSession.userSecret = pref.getString("USER_SECRET", "");
        Log.e("initInfo", String.format("UserName = %s\nUserID = %s",
                                         UserSession.userName, UserSession.userId));

        // Only the token and secret decide the result; the name and ID may still hold their
        // defaults.
        return !TextUtils.isEmpty(UserSession.userToken) && !TextUtils.isEmpty(UserSession.userSecret);
    }

    public static void clearSession() {
        tweetsLoaded = false;
        TwitterEmojiUtils.reset();
        // Overwriting the stored values with empty ones makes a later restoreSession return false.
        UserSession.saveUser("",0, "", "");
    }


}
