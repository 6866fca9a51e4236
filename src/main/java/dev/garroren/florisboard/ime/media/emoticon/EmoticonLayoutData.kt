/*
 * Describes one emoticon layout. arrangement holds rows of keys and is empty by default.
 */
package dev.garroren.florisboard.ime.media.emoticon

import androidx.annotation.Keep

@Keep
data class EmoticonLayoutData(
        var type: String,
        var name: String,
        var direction: String,
        var arrangement: List<List<EmoticonKeyData>> = listOf()
) {
    /**
     * The empty companion object lets extension functions be declared on EmoticonLayoutData
     * itself.
     */
    companion object
}
