/*
 * Holds nine category names in the same order as the emoji resource arrays that TwitterEmojiUtils
 * loads, so index i names category i.
 */
package com.zalrara.emojilife.twitter;

import java.util.ArrayList;

final class EmojiCategoryList extends ArrayList<String> {
    EmojiCategoryList() {
        this.add("People");
        this.add("Object");
        this.add("Animals&Nature");
        this.add("Food&Drink");
        this.add("Travel&Places");
        this.add("Activity");
        this.add("Symbols");
        this.add("BoringPeople");
        this.add("Flags");
    }
}
