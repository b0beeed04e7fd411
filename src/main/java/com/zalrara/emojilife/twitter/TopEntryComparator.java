/*
 * Orders entries by Integer value from largest to smallest; getTopEmoji sorts with it and takes
 * the first entry as the most used emoji.
 */
package com.zalrara.emojilife.twitter;

import java.util.Comparator;
import java.util.Map;

class TopEntryComparator implements Comparator {
    final EmojiStatistics statistics;

    TopEntryComparator(EmojiStatistics statistics) {
        this.statistics = statistics;
    }

    public int compareFirst(Map.Entry<String, Integer> first, Map.Entry<String, Integer> second) {
        int firstValue = first.getValue().intValue();
        int secondValue = second.getValue().intValue();
        // For example, 4 against 9 gives 1, so 9 comes first.
        return firstValue > secondValue?-1:(firstValue == secondValue?0:1);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareFirst((Map.Entry)first, (Map.Entry)second);
    }
}
