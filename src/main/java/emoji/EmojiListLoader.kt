/*
 * Turns an emoji list asset into lists of emoji per category. loadEmojiList streams the asset's
 * lines into parseEmojiList. That function tracks the current group heading and hands each data
 * line to parseEmojiLine. A read failure is logged and gives an empty map.
 */
package emoji

import android.content.Context
import android.util.Log
import dev.garroren.florisboard.ime.media.emoji.EmojiCategory
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyData
import java.io.IOException

/**
 * Reads the emoji panel's list from assets. The list has the line form of Unicode's
 * emoji-test.txt: "# group: Smileys & Emotion" starts a group (its category through
 * [EmojiCategoryParser]), and each emoji is a line such as
 * "1F600 ; fully-qualified # 😀 E1.0 grinning face" (hex code points ; status # emoji, version
 * mark, name), read with [EmojiSequenceUtils]. Only fully-qualified emoji are kept; a group that is no category (such as
 * "Component") and a line whose code points do not parse are skipped.
 */
object EmojiListLoader {

    const val EMOJI_LIST_PATH = "ime/media/emoji/emoji-test.txt"

    /** The emoji of each category, in file order; empty when the file cannot be read. */
    @JvmStatic
    fun loadEmojiList(context: Context, path: String): Map<EmojiCategory, List<EmojiKeyData>> =
        try {
            // useLines closes the reader after parsing, even when parsing throws. Only an
            // IOException is caught here.
            context.assets.open(path).bufferedReader().useLines { parseEmojiList(it) }
        } catch (e: IOException) {
            Log.e("EmojiListLoader", "cannot read $path", e)
            emptyMap()
        }

    @JvmStatic
    fun parseEmojiList(lines: Sequence<String>): Map<EmojiCategory, List<EmojiKeyData>> {
        // A LinkedHashMap keeps categories in the order their first kept emoji appears.
        val lists = linkedMapOf<EmojiCategory, MutableList<EmojiKeyData>>()
        var category: EmojiCategory? = null
        for (raw in lines) {
            val line = raw.trim()
            if (line.startsWith("# group:")) {
                // A heading that is no known category clears the current category. Lines up to the
                // next heading are then dropped, not filed under the previous group.
                category = try {
                    EmojiCategoryParser.parseEmojiCategory(line.removePrefix("# group:").trim())
                } catch (e: IllegalArgumentException) {
                    null
                }
                continue
            }
            // Blank lines and other comment lines, such as subgroup headings, are skipped. The
            // group check runs first because a group line also starts with '#'.
            if (line.isEmpty() || line.startsWith("#")) continue
            val emojiCategory = category ?: continue
            val data = parseEmojiLine(line) ?: continue
            lists.getOrPut(emojiCategory) { mutableListOf() }.add(data)
        }
        return lists
    }

    /** One emoji line; null for a line that is not fully-qualified or has a bad code point. */
    private fun parseEmojiLine(line: String): EmojiKeyData? {
        val status = line.substringAfter(';', "").substringBefore('#').trim()
        if (status != "fully-qualified") return null
        val fields = line.substringBefore(';').trim().split(' ').filter { it.isNotEmpty() }
        // EmojiSequenceUtils drops a field that does not parse; here such a field drops the line.
        @Suppress("UNCHECKED_CAST")
        val codePoints = EmojiSequenceUtils.parseHexCodepoints(fields) as List<Int>
        // For example, '1F44B 1F3FB' gives two fields, so getting back only one code point means a
        // field failed and the whole line is dropped. Values that are not valid code points drop
        // it too.
        if (codePoints.isEmpty() || codePoints.size < fields.size || !codePoints.all { Character.isValidCodePoint(it) }) return null
        val comment = line.substringAfter('#', "").trim()
        // The name is the text after the version mark, so '😀 E1.0 grinning face' gives 'grinning
        // face' once trimmed. Without a version mark the name is empty.
        val name = EmojiSequenceUtils.emojiVersionPattern.find(comment)?.let { comment.substring(it.range.last + 1) } ?: ""
        return EmojiKeyData(String(codePoints.toIntArray(), 0, codePoints.size), name.trim())
    }
}
