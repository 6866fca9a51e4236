/*
 * Helpers for reading emoji data text: a version tag pattern and a parser that turns hex strings
 * into code point numbers.
 */
package emoji;

import kotlin.text.CharsKt;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public abstract class EmojiSequenceUtils {
    public static EnumMap categoryMap;
    /**
     * Matches tags such as "E13.0 ", capturing "13" and "0"; the trailing whitespace is required.
     */
    public static final Regex emojiVersionPattern = new Regex("E([0-9]+)\\.([0-9]+)\\s+");

    static {
        // The hex pattern is compiled but not kept
        Pattern.compile("([a-fA-F0-9]+)\\s");
    }

    public static final List parseHexCodepoints(List list) {
        ArrayList codepoints = new ArrayList();
        // Entries that fail to parse, such as "zz" or an empty string, are skipped, so ["1F600",
        // "zz"] yields [128512].
        for (String str : (List<String>) list) {
            try {
                CharsKt.checkRadix(16);
                int parseInt = Integer.parseInt(str, 16);
                codepoints.add(Integer.valueOf(parseInt));
            } catch (Exception ignored) {
            }
        }
        return CollectionsKt.toList(codepoints);
    }
}
