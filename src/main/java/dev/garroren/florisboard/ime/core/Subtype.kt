/*
 * A value type: two subtypes are equal when their id, locale and layout are equal, and DEFAULT is
 * one shared constant.
 */
package dev.garroren.florisboard.ime.core

import java.util.Locale

/**
 * A language/layout pair of the keyboard. Only [DEFAULT] exists: English with the qwerty letters
 * layout (assets ime/text/characters/qwerty.json).
 */
data class Subtype(val id: Int, val locale: Locale, val layout: String) {
    companion object {
        @JvmField
        val DEFAULT = Subtype(-1, Locale.ENGLISH, "qwerty")
    }
}
