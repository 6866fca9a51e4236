package dev.garroren.florisboard.ime.theme

/**
 * Names of the colour attributes a [Theme] answers through [Theme.getAttr].
 */
object ThemeColorKeys {
    /** Colour of the key labels. */
    const val KEY_TEXT_COLOR = "key/foreground"
    /** Colour of the label shown in the key popup. */
    const val POPUP_TEXT_COLOR = "popup/foreground"
    /** Colour of the media panel's tab texts. */
    const val TAB_TEXT_COLOR = "media/tabForeground"
    /** Colour of the media panel's selected-tab indicator. */
    const val TAB_INDICATOR_COLOR = "media/tabIndicator"
}
