/*
 * Turns a display name into an EmojiCategory constant, for example "Smileys & Emotion" becomes
 * SMILEYS_EMOTION.
 */
package emoji;

import kotlin.text.StringsKt;

import dev.garroren.florisboard.ime.media.emoji.EmojiCategory;

import java.util.Locale;

public final class EmojiCategoryParser {
    public static EmojiCategory parseEmojiCategory(String s) {
        String underscored = StringsKt.replace(s, " & ", "_", false);
        Locale locale = Locale.ENGLISH;
        // The English locale keeps the case mapping independent of the device language.
        String upperCase = underscored.toUpperCase(locale);
        return EmojiCategory.valueOf(upperCase);
    }
}
