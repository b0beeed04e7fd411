/*
 * Builds a snapshot of emoji usage from the static counters in TwitterEmojiUtils. The constructor
 * copies each category's tweet, retweet and original count map into a list sorted by ascending
 * count, so it belongs after the tweets have been analysed; keys added to the maps later are not
 * in these lists. The ranking getters merge the category lists and re-sort them. The total getters
 * read the static counters directly, so they follow any later analysis.
 */
package com.zalrara.emojilife.twitter;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EmojiStatistics {
    /**
     * There is one list per category index. Tweet entries count every matched emoji, retweet
     * entries count those in texts starting with "RT @", and original entries count the rest.
     */
    private ArrayList<ArrayList<Map.Entry<String, Integer>>> tweetEntries;
    private ArrayList<ArrayList<Map.Entry<String, Integer>>> retweetEntries;
    private ArrayList<ArrayList<Map.Entry<String, Integer>>> originalEntries;
    public ArrayList<String> categoryNames;
    public ArrayList<Integer> categoryCounts;
    public ArrayList<Date> tweetDates;
    public ArrayList<Integer> dailyCounts;
    public int retweetCount;
    public String userName;
    public int emojiTotal;

    public EmojiStatistics() {
        this.tweetEntries = new ArrayList<>();
        this.retweetEntries = new ArrayList<>();
        this.originalEntries = new ArrayList<>();
        this.categoryNames = new ArrayList<>();
        this.categoryCounts = new ArrayList<>();
        this.retweetCount = 0;
        this.userName = "";
        this.emojiTotal = 0;
        this.tweetDates = new ArrayList<>();
        this.dailyCounts = new ArrayList<>();
        this.sortEntries(TwitterEmojiUtils.tweetEmojiCounts, this.tweetEntries);
        this.sortEntries(TwitterEmojiUtils.retweetEmojiCounts, this.retweetEntries);
        this.sortEntries(TwitterEmojiUtils.originalEmojiCounts, this.originalEntries);
    }

    // Moves the two leading digits to the end and puts a backslash after every second digit of the rest
    public static String formatKey(int key) {
        // For example, 150630: this loop gives "06\30\", with a backslash after the digits at odd
        // indexes 3 and 5, and the next loop appends "15" to give "06\30\15". A key with fewer
        // than two digits makes charAt throw.
        String result = "";

        for(int index = 2; index < ("" + key).length(); ++index) {
            result = result + ("" + key).charAt(index);
            if(index % 2 == 1) {
                result = result + "\\";
            }
        }

        for(int index = 0; index < 2; ++index) {
            result = result + ("" + key).charAt(index);
        }

        return result;
    }

    // Encodes the date as yyMMdd
    public static int dateKey(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the +1. For example, year 2021, MONTH 0 and day 9
        // give 21*10000 + 1*100 + 9 = 210109.
        return (calendar.get(Calendar.YEAR) % 100) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void sortEntries(ArrayList<HashMap<String, Integer>> source, ArrayList<ArrayList<Map.Entry<String, Integer>>> target) {
        for(int index = 0; index < source.size(); ++index) {
            ArrayList entries = new ArrayList<>(source.get(index).entrySet());
            // Sorts in ascending order inside each category; getters that rank across categories
            // re-sort the merged list.
            Collections.sort(entries, new AscendingValueComparator(this));
            target.add(entries);
        }

    }

    public int getHalfTotal() {
        // Integer division drops the remainder, so a total of 7 gives 3.
        return TwitterEmojiUtils.emojiTotal / 2;
    }

    public int getOriginalTweetCount() {
        // Subtracts the retweets with emoji from all tweets with emoji, which leaves the
        // non-retweets that contain emoji.
        return TwitterEmojiUtils.tweetsWithEmoji - TwitterEmojiUtils.retweetsWithEmoji;
    }

    public Bitmap getBitmap() {
        return TwitterEmojiUtils.icon;
    }

    public int getRetweetsWithEmoji() {
        return TwitterEmojiUtils.retweetsWithEmoji;
    }

    public String[] getTopTweetEmojis() {
        // Slots without a ranked emoji stay null.
        String[] topEmojis = new String[12];
        int index = 0;
        ArrayList entries = new ArrayList<>();

        for(int category = 0; category < this.tweetEntries.size(); ++category) {
            for(index = 0; index < this.tweetEntries.get(category).size(); ++index) {
                entries.add(this.tweetEntries.get(category).get(index));
            }
        }

        // Collections.sort is stable, so equal counts keep the order they had after the categories
        // were merged.
        Collections.sort(entries, new DescendingValueComparator(this));

        for(index = 0; index < Math.min(12, entries.size()); ++index) {
            // Skips entries seeded with 0 and never seen. They sort after all used emoji, so null
            // slots can only appear at the tail of the array.
            if(((Integer) ((Map.Entry)entries.get(index)).getValue()).intValue() != 0) {
                topEmojis[index] = (String) ((Map.Entry)entries.get(index)).getKey();
            }
        }

        return topEmojis;
    }

    public Pair<String, Integer> getTopEmoji() {
        ArrayList entries = new ArrayList<>();

        for(int category = 0; category < this.tweetEntries.size(); ++category) {
            for(int index = 0; index < this.tweetEntries.get(category).size(); ++index) {
                entries.add(this.tweetEntries.get(category).get(index));
            }
        }

        // After the descending sort, the first entry has the highest count; ties go to the entry
        // that came earliest in merged order.
        Collections.sort(entries, new TopEntryComparator(this));
        return new Pair<>((String) ((Map.Entry)entries.get(0)).getKey(), (Integer) ((Map.Entry)entries.get(0)).getValue());
    }

    public String[] getTopRetweetEmojis() {
        String[] topEmojis = new String[12];
        int index = 0;
        ArrayList entries = new ArrayList<>();

        for(int category = 0; category < this.retweetEntries.size(); ++category) {
            for(index = 0; index < this.retweetEntries.get(category).size(); ++index) {
                entries.add(this.retweetEntries.get(category).get(index));
            }
        }

        // Retweet maps hold only emoji seen at least once, so slots fill up to the number of
        // distinct retweet emoji, capped at 12.
        Collections.sort(entries, new UsageCountComparator(this));

        for(index = 0; index < Math.min(12, entries.size()); ++index) {
            if(((Integer) ((Map.Entry)entries.get(index)).getValue()).intValue() != 0) {
                topEmojis[index] = (String) ((Map.Entry)entries.get(index)).getKey();
            }
        }

        return topEmojis;
    }
}
