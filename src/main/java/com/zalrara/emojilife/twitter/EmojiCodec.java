/*
 * Turns a comma-separated list of hexadecimal code points, optionally followed by a pipe and a
 * suffix, into the string those code points spell.
 */
package com.zalrara.emojilife.twitter;

import android.text.TextUtils;

public final class EmojiCodec {
    public static String decodeCodePoints(String encoded) {
        String codePoints = stripSuffix(encoded);
        if (!TextUtils.isEmpty(codePoints)) {
            StringBuilder builder = new StringBuilder();
            // Each part is parsed in base 16 and appended as a whole code point, so
            // "1f44d,1f3fb|2" gives two code points; a non-hex part throws NumberFormatException.
            for (String codePoint : codePoints.split(",")) {
                builder.appendCodePoint(Integer.parseInt(codePoint, 16));
            }
            return builder.toString();
        }
        return codePoints;
    }

    private static String stripSuffix(String emojiCodeWithVersion) {
        // A limit of -1 keeps trailing empty parts, so "abc|" splits in two and yields "abc".
        String[] array = emojiCodeWithVersion.split("\\|", -1);
        if (array.length > 1) {
            return array[0];
        }
        return emojiCodeWithVersion;
    }
}
