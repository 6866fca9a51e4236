/*
 * Converts text to the matching SwipeAction constant by upper-casing it and looking up the enum
 * name.
 */
package gestures;

import kotlin.jvm.internal.Intrinsics;

import dev.garroren.florisboard.ime.text.gestures.SwipeAction;

import java.util.Locale;

public final class SwipeActionParser {
    public static SwipeAction parseSwipeAction(String str) {
        Locale ENGLISH = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
        // Locale.ENGLISH keeps the case mapping the same on every device locale, so "abc" becomes
        // "ABC"; a name with no matching constant makes valueOf throw IllegalArgumentException.
        String upperCase = str.toUpperCase(ENGLISH);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return SwipeAction.valueOf(upperCase);
    }
}
