/*
 * Holds emoji statistics for the whole process in static fields, together with the helpers that
 * fill them. reset clears everything and loads one map per category from resource arrays, seeding
 * the all-tweets maps with every known emoji at zero. analyzeTweet then scans one tweet and raises
 * the per-category tweet, retweet or original counts, the daily total for the given key and the
 * tweet counters. Analysis can place emoji only in categories that reset has loaded, and
 * EmojiStatistics reads these fields afterwards. Small helpers open a store page or a browser link
 * and check whether a package is installed.
 */
package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterEmojiUtils {
    public static final ArrayList<String> categoryNames = new EmojiCategoryList();
    /**
     * Index i holds category i's counts over all tweets. Keys come from the resource arrays, plus
     * skin-tone variants that are added when first seen.
     */
    public static ArrayList<HashMap<String, Integer>> tweetEmojiCounts = new ArrayList<>();
    private static HashMap<String, Integer> cachedEmojiCounts = new HashMap<>();
    private static HashMap<String, Integer> cachedEmojiCountsAlt = new HashMap<>();
    /**
     * Splits the same counts by retweet or not; these maps start empty and gain a key the first
     * time an emoji is used.
     */
    public static ArrayList<HashMap<String, Integer>> retweetEmojiCounts = new ArrayList<>();
    public static ArrayList<HashMap<String, Integer>> originalEmojiCounts = new ArrayList<>();
    /**
     * Maps each caller-supplied key to the emoji count summed over every analysed tweet with that
     * key, including tweets with zero emoji.
     */
    public static HashMap<Integer, Integer> emojiCountsByDay = new HashMap<>();
    private static final int[] emojiArrayIds = new int[]{com.zalrara.emojilife.emojilife.R.array.emoji_eight_smiley_people, com.zalrara.emojilife.emojilife.R.array.emoji_eight_objects, com.zalrara.emojilife.emojilife.R.array.emoji_eight_animals_nature, com.zalrara.emojilife.emojilife.R.array.emoji_eight_food_drink, com.zalrara.emojilife.emojilife.R.array.emoji_eight_travel_places, com.zalrara.emojilife.emojilife.R.array.emoji_eight_activity, com.zalrara.emojilife.emojilife.R.array.emoji_eight_symbols, com.zalrara.emojilife.emojilife.R.array.emoji_eight_smiley_people_boring, com.zalrara.emojilife.emojilife.R.array.emoji_eight_flags};
    public static Bitmap icon = null;
    public static int tweetTotal = 0;
    /**
     * tweetsWithEmoji counts every tweet with any pattern match, even when no category knows the
     * matched emoji.
     */
    public static int tweetsWithEmoji = 0;
    public static int retweetTotal = 0;
    public static int retweetsWithEmoji = 0;
    public static int emojiTotal = 0;

    public TwitterEmojiUtils() {
    }

    public static void reset() {
        tweetEmojiCounts.clear();
        retweetEmojiCounts.clear();
        originalEmojiCounts.clear();
        cachedEmojiCounts.clear();
        cachedEmojiCountsAlt.clear();
        emojiCountsByDay.clear();

        // The lists are cleared first because loadCategory inserts at the category index, and that
        // index must not exceed the current size.
        for(int category = 0; category < emojiArrayIds.length; ++category) {
            loadCategory(category);
        }

        tweetTotal = 0;
        tweetsWithEmoji = 0;
        retweetTotal = 0;
        retweetsWithEmoji = 0;
        emojiTotal = 0;
    }

    private static void loadCategory(int category) {
        HashMap<String, Integer> tweetCounts = new HashMap<>();
        HashMap<String, Integer> retweetCounts = new HashMap<>();
        HashMap<String, Integer> originalCounts = new HashMap<>();
        tweetEmojiCounts.add(category, tweetCounts);
        retweetEmojiCounts.add(category, retweetCounts);
        originalEmojiCounts.add(category, originalCounts);
        String[] emojiCodes = EmojiApplication.getInstance().getResources().getStringArray(emojiArrayIds[category]);
        if(emojiCodes != null) {
            for(int index = 0; index < emojiCodes.length; ++index) {
                // Only the all-tweets map is seeded with zero counts, which lets emoji that were
                // never used be filtered out of rankings later.
                tweetCounts.put(EmojiCodec.decodeCodePoints(emojiCodes[index]), 0);
            }

        }
    }

    public static EmojiStatistics createStatistics() {
        return new EmojiStatistics();
    }

    public static void analyzeTweet(String text, int key) {
        Log.e("analysisEmojiInTwitter", "twitter : " + text);
        // Alternatives are tried left to right, so the two-part forms are tried first: flag pairs,
        // emoji with a skin tone modifier, and a digit with the keycap mark. They win over the
        // single-character ranges they start with.
        Matcher matcher = Pattern.compile("[\ud83c\udde6-\ud83c\uddff][\ud83c\udde6-\ud83c\uddff]|[\ud83d\udc00-\ud83d\udfff][\ud83c\udffb-\ud83c\udfff]|[\ud83c\udc00-\ud83c\udfff][\ud83c\udffb-\ud83c\udfff]|[0-9]\u20e3|[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
        ++tweetTotal;
        boolean foundEmoji = false;
        boolean isRetweet = false;
        int emojiCount = 0;
        // Treats a tweet as a retweet only when its text begins with "RT @".
        if(text.startsWith("RT @")) {
            ++retweetTotal;
            isRetweet = true;
        }

        while(matcher.find()) {
            String emoji = matcher.group();
            Pair<Boolean, Integer> category = findCategory(emoji);
            // findCategory has already raised the all-tweets count; this block adds the same emoji
            // to the retweet or original map for that category.
            if(category.first) {
                ++emojiCount;
                HashMap<String, Integer> counts;
                if(isRetweet) {
                    counts = retweetEmojiCounts.get(category.second);
                } else {
                    counts = originalEmojiCounts.get(category.second);
                }

                // A first sighting stores 1; each later sighting adds 1 to the stored count.
                Integer count = 1;
                if(counts.containsKey(emoji)) {
                    count = counts.get(emoji).intValue() + 1;
                }
                counts.put(emoji, count);
            }

            // Sets the flag for every match, so a tweet whose only matches are unknown emoji still
            // counts as having emoji.
            foundEmoji = true;
        }

        // Adds to the total before emojiCount is reused for the daily sum; swapping these steps
        // would add earlier daily counts into the total.
        emojiTotal += emojiCount;
        // For example, two tweets with key 150630 that hold 3 and 2 emoji leave 5 under that key.
        if(emojiCountsByDay.containsKey(key)) {
            emojiCount += emojiCountsByDay.get(key).intValue();
        }
        emojiCountsByDay.put(key, emojiCount);

        if(foundEmoji) {
            ++tweetsWithEmoji;
            if(isRetweet) {
                ++retweetsWithEmoji;
            }
        }
    }

    // Tries the Play Store app first and falls back to any app that can open the link
    public static boolean openStoreLink(Context context, String url) {
        boolean opened;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Targets the store app's activity directly; if that activity is missing,
            // startActivity throws and the catch opens the link with any app that can view it.
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            // Sets the new-task flag because callers may pass a non-activity context, such as the
            // application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (Exception e) {
            opened = openInBrowser(context, url);
        }

        return opened;
    }

    public static boolean openInBrowser(Context context, String url) {
        boolean opened;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (Exception e) {
            e.printStackTrace();
            opened = false;
        }

        return opened;
    }

    public static boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        if(!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            try {
                // getPackageInfo throws when the package is absent. The empty catch leaves
                // packageInfo null, so the method returns false, as it also does for a null or
                // empty name.
                packageInfo = EmojiApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }

            if(packageInfo != null) {
                installed = true;
            }
        }

        return installed;
    }

    // Counts the emoji in its category; an emoji with a skin tone modifier is added when its base emoji is known
    private static Pair<Boolean, Integer> findCategory(String emoji) {
        for(int category = 0; category < tweetEmojiCounts.size(); ++category) {
            HashMap<String, Integer> counts = tweetEmojiCounts.get(category);
            // For a known emoji, raises its count and returns the first category that holds it.
            if(counts.containsKey(emoji)) {
                counts.put(emoji, counts.get(emoji).intValue() + 1);
                return new Pair<>(true, category);
            }

            if(emoji.length() == 4 && emoji.charAt(2) == '\ud83c' && emoji.charAt(3) >= '\udffb' && emoji.charAt(3) <= '\udfff' && counts.containsKey(emoji.substring(0, 2))) {
                counts.put(emoji, 1);
                return new Pair<>(true, category);
            }
        }

        // An unknown emoji reports false with category 0, and the caller then skips counting it.
        return new Pair<>(false, 0);
    }

    public static String emptyText() {
        return "";
    }
}
