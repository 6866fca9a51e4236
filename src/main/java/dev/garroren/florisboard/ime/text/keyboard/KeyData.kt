/*
 * Describes a key by its code and label. Positive codes are code points that type text, negative
 * codes are actions, and NAMED maps layout-file names to the special keys.
 */
package dev.garroren.florisboard.ime.text.keyboard

/**
 * One key of a computed layout: [code] is the character's code point, or one of the [KeyCode]
 * special codes; [label] is what the key shows.
 */
data class KeyData(val code: Int, val label: String) {
    /**
     * Space (32) and enter (10) are positive but excluded, while 'a' (97) counts. Only character
     * keys get the long-press popup and the caps label.
     */
    val isCharacter: Boolean get() = code > 0 && code != KeyCode.SPACE && code != KeyCode.ENTER
}

/** Codes of the keys that do not type their label. */
object KeyCode {
    const val SPACE = 32
    const val ENTER = 10
    const val SHIFT = -1
    const val DELETE = -5
    const val VIEW_CHARACTERS = -201
    const val VIEW_SYMBOLS = -202
    const val VIEW_SYMBOLS2 = -203
    const val SWITCH_TO_MEDIA = -210

    /** The layout files' names for the special keys, with the label each key shows. */
    val NAMED: Map<String, KeyData> = linkedMapOf(
        "space" to KeyData(SPACE, " "),
        "enter" to KeyData(ENTER, "⏎"),
        "shift" to KeyData(SHIFT, "⇧"),
        "delete" to KeyData(DELETE, "⌫"),
        "view_characters" to KeyData(VIEW_CHARACTERS, "ABC"),
        "view_symbols" to KeyData(VIEW_SYMBOLS, "?123"),
        "view_symbols2" to KeyData(VIEW_SYMBOLS2, "=\\<"),
        "switch_to_media" to KeyData(SWITCH_TO_MEDIA, "☺")
    )
}
