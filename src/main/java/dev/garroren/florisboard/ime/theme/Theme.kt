/*
 * Turns the saved colour-type and position prefs into a map of solid colours keyed by the
 * ThemeColorKeys names. fromPrefs first picks a key-text colour from one of the ThemesExtensions
 * resource-id lists. It then picks a popup-text colour, which falls back to the key-text colour.
 * Both are wrapped in a Theme, and the tab text and tab indicator reuse the key-text colour.
 * getAttr answers lookups from that fixed map.
 */
package dev.garroren.florisboard.ime.theme

import android.content.Context
import androidx.core.content.ContextCompat
import dev.garroren.florisboard.ime.core.PrefHelper

/** One value of a theme attribute; the keyboard's attributes are all solid colours. */
sealed class ThemeValue {
    data class SolidColor(val color: Int) : ThemeValue()

    /**
     * Plain cast, so a value of any other subclass would throw ClassCastException.
     */
    fun toSolidColor(): SolidColor = this as SolidColor
}

/**
 * The keyboard's colours, worked out from the saved theme in [PrefHelper.Theme] (see [fromPrefs]).
 * Attributes are looked up by the names in [ThemeColorKeys].
 */
class Theme(private val attrs: Map<String, ThemeValue>) {

    /** The attribute's value; an attribute the theme lacks is transparent. */
    fun getAttr(key: String): ThemeValue = attrs[key] ?: ThemeValue.SolidColor(0)

    companion object {
        // 0xFFFFFFFF is larger than Int.MAX_VALUE, so it is written as a Long and narrowed to the
        // opaque-white Int bit pattern.
        private const val WHITE = 0xFFFFFFFF.toInt()

        /**
         * Resolves the colour lists of [ThemesExtensions] by the saved colour type: 0 popular,
         * 10 new, 20 free, 30 premium themes (position bgThemePref), 1 the customised text colour
         * (position bgKeyTextColorPref), -1 white.
         */
        @JvmStatic
        fun fromPrefs(context: Context, prefs: PrefHelper): Theme {
            val t = prefs.theme
            // Looks up the resource id at pos and resolves it. A position outside the list,
            // negative or too large, gives white instead of throwing.
            fun color(list: List<Int>, pos: Int): Int =
                list.getOrNull(pos)?.let { ContextCompat.getColor(context, it) } ?: WHITE
            val keyText = when (t.selectedColorType) {
                0 -> color(ThemesExtensions.bgKeyboardKeysColorNotCustom, t.bgThemePref)
                1 -> color(ThemesExtensions.bgKeyboardKeysTextColor, t.bgKeyTextColorPref)
                10 -> color(ThemesExtensions.newKeyboardKeysTextColors, t.bgThemePref)
                20 -> color(ThemesExtensions.freeBgKbKeysColorNotCustom, t.bgThemePref)
                30 -> color(ThemesExtensions.premiumBgKbKeysColor, t.bgThemePref)
                else -> WHITE
            }
            // Types 1 and 30, and any unknown type, reuse the key-text colour for the popup. For
            // example, type 30 at position 2 resolves premiumBgKbKeysColor[2] once and uses that
            // colour for both keys and popup.
            val popupText = when (t.selectedColorType) {
                0 -> color(ThemesExtensions.bgKeysPopupColorNotCustom, t.bgThemePref)
                10 -> color(ThemesExtensions.newKeyboardKeysPopupTextColors, t.bgThemePref)
                20 -> color(ThemesExtensions.freeBgKeysPopupColor, t.bgThemePref)
                else -> keyText
            }
            return Theme(
                mapOf(
                    ThemeColorKeys.KEY_TEXT_COLOR to ThemeValue.SolidColor(keyText),
                    ThemeColorKeys.POPUP_TEXT_COLOR to ThemeValue.SolidColor(popupText),
                    ThemeColorKeys.TAB_TEXT_COLOR to ThemeValue.SolidColor(keyText),
                    ThemeColorKeys.TAB_INDICATOR_COLOR to ThemeValue.SolidColor(keyText)
                )
            )
        }
    }
}
