/*
 * Orders map entries by ascending Integer key and ignores their values. The raw Comparator casts
 * both arguments, so an argument that is not an Integer-keyed Map.Entry throws ClassCastException.
 */
package com.zalrara.emojilife.twitter;

import java.util.Comparator;
import java.util.Map;

class EntryKeyComparator implements Comparator {
    final ResultActivity activity;
    EntryKeyComparator(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareEntries((Map.Entry<Integer, Integer>) o1, (Map.Entry<Integer, Integer>) o2);
    }

    public int compareEntries(Map.Entry<Integer, Integer> entry1, Map.Entry<Integer, Integer> entry2) {
        // Unboxing a null key here throws NullPointerException.
        int t1 = entry1.getKey();
        int t2 = entry2.getKey();

        if (t1 < t2) {
            return -1;
        } else if (t1 == t2) {
            return 0;
        } else {
            return 1;
        }
    }
}
