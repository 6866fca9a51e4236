/*
 * Holds one key's icon text and its meanings, both empty by default.
 */
package dev.garroren.florisboard.ime.media.emoticon

import androidx.annotation.Keep

@Keep
data class EmoticonKeyData(
        var icon: String = "",
        var meaning: List<String> = listOf()
)
