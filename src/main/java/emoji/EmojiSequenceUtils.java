package emoji;

import J3.b_2;

import S7.g_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.regex.Pattern;

import p6.k_2;

public abstract class EmojiSequenceUtils {
    public static EnumMap categoryMap;
    /**
     * This matches text such as "E13.1 " and captures 13 and 1.
     */
    public static final g_2 emojiVersionPattern = new g_2("E([0-9]+)\\.([0-9]+)\\s+");

    static {
        // The hex pattern is compiled but not kept
        Pattern.compile("([a-fA-F0-9]+)\\s");
    }

    public static final List parseHexCodepoints(List list) {
        ArrayList codepoints = new ArrayList();
        for (String str : (List<String>) list) {
            try {
                b_2.g(16);
                // Entries that fail to parse, such as "ZZ" or values above 7FFFFFFF, are dropped
                // silently; "1F600" gives 128512.
                int parseInt = Integer.parseInt(str, 16);
                codepoints.add(Integer.valueOf(parseInt));
            } catch (Exception ignored) {
            }
        }
        return k_2.I0(codepoints);
    }
}
