package dev.garroren.florisboard.ime.media.emoji

/** One emoji of the list: the text it commits ([emoji], from its code points) and its [name]. */
data class EmojiKeyData(val emoji: String, val name: String)
