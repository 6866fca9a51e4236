/*
 * Stores the keyboard's settings through typed properties in one SharedPreferences file, named
 * like PreferenceManager's default file and opened on the application context when there is one.
 * Keyboard and Theme each map a property to a companion key and a typed get or put on PrefHelper,
 * and a read passes that key's DEFAULTS entry as its fallback. initDefaultPreferences, run by the
 * keyboard service at creation, writes the defaults for keys never stored. Writes go through
 * apply, which updates the in-memory map at once, so a value written is read back at once anywhere
 * in the process.
 */
package dev.garroren.florisboard.ime.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The keyboard's preferences (theme choice and customisation, keyboard height and transparency),
 * read and written straight through to one SharedPreferences file, so every PrefHelper instance
 * sees the same values. [getPrefHelper] gives the process-wide instance.
 */
class PrefHelper @JvmOverloads constructor(
    context: Context,
    val shared: SharedPreferences = (context.applicationContext ?: context)
        .getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
) {
    /**
     * Both groups share this helper, so a write through either one is a write to shared.
     */
    val keyboard = Keyboard(this)
    val theme = Theme(this)

    /**
     * A key stored with another type throws ClassCastException, as SharedPreferences does for
     * typed reads.
     */
    internal fun getInt(key: String, default: Int): Int = shared.getInt(key, default)
    internal fun putInt(key: String, value: Int) = shared.edit().putInt(key, value).apply()
    internal fun getString(key: String, default: String?): String? = shared.getString(key, default)
    /**
     * Passing null removes the key, so the next read returns the default.
     */
    internal fun putString(key: String, value: String?) = shared.edit().putString(key, value).apply()

    /**
     * Writes the default value of every preference that has not been stored yet; stored values
     * are kept.
     */
    fun initDefaultPreferences() {
        // One editor and a single apply write all the missing defaults together.
        val editor = shared.edit()
        for ((key, value) in DEFAULTS) {
            // A stored value is never replaced: a saved opacity of 60 stays 60, while an absent
            // SAVE_KEY gets -1.
            if (!shared.contains(key)) {
                // DEFAULTS holds only Int and String values; a value of any other type would be
                // skipped here.
                when (value) {
                    is Int -> editor.putInt(key, value)
                    is String -> editor.putString(key, value)
                }
            }
        }
        // apply returns at once; reads see the values straight away, and the disk write happens in
        // the background.
        editor.apply()
    }

    /**
     * Values are not cached: every read goes to SharedPreferences, so there is nothing to reload
     * here; kept for the callers that sync before reading.
     */
    fun sync() {}

    /** Keyboard size and look. */
    class Keyboard(private val prefHelper: PrefHelper) {
        /** "normal" or "custom" (then [heightFactorCustom] in percent applies). */
        var heightFactor: String
            get() = prefHelper.getString(HEIGHT_FACTOR, DEFAULTS[HEIGHT_FACTOR] as String) ?: "normal"
            set(v) = prefHelper.putString(HEIGHT_FACTOR, v)
        /**
         * A plain Int in percent; no range is enforced here, and any stored Int is returned as it
         * is.
         */
        var heightFactorCustom: Int
            get() = prefHelper.getInt(HEIGHT_FACTOR_CUSTOM, DEFAULTS[HEIGHT_FACTOR_CUSTOM] as Int)
            set(v) = prefHelper.putInt(HEIGHT_FACTOR_CUSTOM, v)
        /** Key opacity in percent (100 = opaque). */
        var transparencyPref: Int
            get() = prefHelper.getInt(TRANSPARENCY, DEFAULTS[TRANSPARENCY] as Int)
            set(v) = prefHelper.putInt(TRANSPARENCY, v)
        /**
         * The opacity shown while a choice is previewed, stored apart from transparencyPref so the
         * applied value stays until it is saved.
         */
        var transparencyPrefTemp: Int
            get() = prefHelper.getInt(TRANSPARENCY_TEMP, DEFAULTS[TRANSPARENCY_TEMP] as Int)
            set(v) = prefHelper.putInt(TRANSPARENCY_TEMP, v)
    }

    /**
     * The applied keyboard theme and the customisation screen's choices. Positions index the
     * theme lists; -1 means nothing chosen. The "temp" values hold a choice being previewed
     * before it is saved.
     */
    class Theme(private val prefHelper: PrefHelper) {
        /**
         * Every key read through this must have an Int entry in DEFAULTS; a missing entry or a
         * String default throws here.
         */
        private fun int(key: String) = prefHelper.getInt(key, DEFAULTS[key] as Int)
        /**
         * Because it is named set, set(KEY, v) inside a property setter calls this helper.
         */
        private fun set(key: String, v: Int) = prefHelper.putInt(key, v)

        /**
         * Each line maps one property to one key; two properties sharing a key would overwrite
         * each other.
         */
        var selectedType: Int get() = int(SELECTED_TYPE); set(v) = set(SELECTED_TYPE, v)
        var selectedKeysType: Int get() = int(SELECTED_KEYS_TYPE); set(v) = set(SELECTED_KEYS_TYPE, v)
        var selectedColorType: Int get() = int(SELECTED_COLOR_TYPE); set(v) = set(SELECTED_COLOR_TYPE, v)
        /**
         * Stored apart from selectedType, so a previewed type leaves the applied one unchanged.
         */
        var selectedTempType: Int get() = int(SELECTED_TEMP_TYPE); set(v) = set(SELECTED_TEMP_TYPE, v)
        var tempKeyType: Int get() = int(TEMP_KEY_TYPE); set(v) = set(TEMP_KEY_TYPE, v)
        var tempSelectedTextColorType: Int get() = int(TEMP_SELECTED_TEXT_COLOR_TYPE); set(v) = set(TEMP_SELECTED_TEXT_COLOR_TYPE, v)
        var tempTextColorPos: Int get() = int(TEMP_TEXT_COLOR_POS); set(v) = set(TEMP_TEXT_COLOR_POS, v)
        var tempCustomKeyPosition: Int get() = int(TEMP_CUSTOM_KEY_POSITION); set(v) = set(TEMP_CUSTOM_KEY_POSITION, v)
        var tempCustomKeysBgSolid: Int get() = int(TEMP_CUSTOM_KEYS_BG_SOLID); set(v) = set(TEMP_CUSTOM_KEYS_BG_SOLID, v)

        /**
         * Background choices, each a list position stored under its own key and returned
         * unchecked.
         */
        var bgThemePref: Int get() = int(BG_THEME); set(v) = set(BG_THEME, v)
        var bgSolidPref: Int get() = int(BG_SOLID); set(v) = set(BG_SOLID, v)
        var bgWallpaperPref: Int get() = int(BG_WALLPAPER); set(v) = set(BG_WALLPAPER, v)
        var bgGradientsPref: Int get() = int(BG_GRADIENTS); set(v) = set(BG_GRADIENTS, v)
        var bgTempSolidPref: Int get() = int(BG_TEMP_SOLID); set(v) = set(BG_TEMP_SOLID, v)
        var bgTempWallpaperPref: Int get() = int(BG_TEMP_WALLPAPER); set(v) = set(BG_TEMP_WALLPAPER, v)
        var bgTempGradientPref: Int get() = int(BG_TEMP_GRADIENT); set(v) = set(BG_TEMP_GRADIENT, v)
        var bgCustomKeysPref: Int get() = int(BG_CUSTOM_KEYS); set(v) = set(BG_CUSTOM_KEYS, v)
        var bgKeyTextColorPref: Int get() = int(BG_KEY_TEXT_COLOR); set(v) = set(BG_KEY_TEXT_COLOR, v)
        var keyboardBgColorCustomPos: Int get() = int(KB_BG_COLOR_CUSTOM_POS); set(v) = set(KB_BG_COLOR_CUSTOM_POS, v)
        /**
         * Defaults to 10, the same text colour that BG_KEY_TEXT_COLOR starts with.
         */
        var stylishFontTextColor: Int get() = int(STYLISH_FONT_TEXT_COLOR); set(v) = set(STYLISH_FONT_TEXT_COLOR, v)

        /** File path of the user's cropped photo (saved / being previewed); null when none. */
        var bgCroppedImagePref: String?
            get() = prefHelper.getString(BG_CROPPED_IMAGE, null)
            set(v) = prefHelper.putString(BG_CROPPED_IMAGE, v)
        /**
         * Kept apart from bgCroppedImagePref, so previewing a photo leaves the saved path
         * untouched.
         */
        var bgTempCroppedImagePref: String?
            get() = prefHelper.getString(BG_TEMP_CROPPED_IMAGE, null)
            set(v) = prefHelper.putString(BG_TEMP_CROPPED_IMAGE, v)

        // Selected positions of the theme lists and customisation lists
        var saveNonCustomThemesSelection: Int get() = int(SAVE_NON_CUSTOM); set(v) = set(SAVE_NON_CUSTOM, v)
        /**
         * These default to -1, so nothing is marked in these lists until a position is saved.
         */
        var saveFreeThemesSelectedPos: Int get() = int(SAVE_FREE); set(v) = set(SAVE_FREE, v)
        var saveNewThemesSelectedPos: Int get() = int(SAVE_NEW); set(v) = set(SAVE_NEW, v)
        var savePremiumThemesSelectedPos: Int get() = int(SAVE_PREMIUM); set(v) = set(SAVE_PREMIUM, v)
        var saveKbBgGradientsSelection: Int get() = int(SAVE_KB_BG_GRADIENTS); set(v) = set(SAVE_KB_BG_GRADIENTS, v)
        var saveKbBgWallpaperSelection: Int get() = int(SAVE_KB_BG_WALLPAPER); set(v) = set(SAVE_KB_BG_WALLPAPER, v)
        var saveKeyboardBgColorSelection: Int get() = int(SAVE_KB_BG_COLOR); set(v) = set(SAVE_KB_BG_COLOR, v)
        var saveKeySelection: Int get() = int(SAVE_KEY); set(v) = set(SAVE_KEY, v)
        var saveCustomBgKey: Int get() = int(SAVE_CUSTOM_BG_KEY); set(v) = set(SAVE_CUSTOM_BG_KEY, v)
    }

    companion object {
        /**
         * These strings are the stored keys; renaming one leaves the old value orphaned, and the
         * next initDefaultPreferences writes the default under the new key.
         */
        private const val HEIGHT_FACTOR = "keyboard__height_factor"
        private const val HEIGHT_FACTOR_CUSTOM = "keyboard__height_factor_custom"
        private const val TRANSPARENCY = "keyboard__transparency"
        private const val TRANSPARENCY_TEMP = "keyboard__transparency_temp"

        private const val SELECTED_TYPE = "theme__selected_type"
        private const val SELECTED_KEYS_TYPE = "theme__selected_keys_type"
        private const val SELECTED_COLOR_TYPE = "theme__selected_color_type"
        private const val SELECTED_TEMP_TYPE = "theme__selected_temp_type"
        private const val TEMP_KEY_TYPE = "theme__temp_key_type"
        private const val TEMP_SELECTED_TEXT_COLOR_TYPE = "theme__temp_selected_text_color_type"
        private const val TEMP_TEXT_COLOR_POS = "theme__temp_text_color_pos"
        private const val TEMP_CUSTOM_KEY_POSITION = "theme__temp_custom_key_position"
        private const val TEMP_CUSTOM_KEYS_BG_SOLID = "theme__temp_custom_keys_bg_solid"
        private const val BG_THEME = "theme__bg_theme"
        private const val BG_SOLID = "theme__bg_solid"
        private const val BG_WALLPAPER = "theme__bg_wallpaper"
        private const val BG_GRADIENTS = "theme__bg_gradients"
        private const val BG_TEMP_SOLID = "theme__bg_temp_solid"
        private const val BG_TEMP_WALLPAPER = "theme__bg_temp_wallpaper"
        private const val BG_TEMP_GRADIENT = "theme__bg_temp_gradient"
        private const val BG_CUSTOM_KEYS = "theme__bg_custom_keys"
        private const val BG_KEY_TEXT_COLOR = "theme__bg_key_text_color"
        private const val KB_BG_COLOR_CUSTOM_POS = "theme__keyboard_bg_color_custom_pos"
        private const val STYLISH_FONT_TEXT_COLOR = "theme__stylish_font_text_color"
        private const val BG_CROPPED_IMAGE = "theme__bg_cropped_image"
        private const val BG_TEMP_CROPPED_IMAGE = "theme__bg_temp_cropped_image"
        private const val SAVE_NON_CUSTOM = "theme__save_non_custom_themes_selection"
        private const val SAVE_FREE = "theme__save_free_themes_selected_pos"
        private const val SAVE_NEW = "theme__save_new_themes_selected_pos"
        private const val SAVE_PREMIUM = "theme__save_premium_themes_selected_pos"
        private const val SAVE_KB_BG_GRADIENTS = "theme__save_kb_bg_gradients_selection"
        private const val SAVE_KB_BG_WALLPAPER = "theme__save_kb_bg_wallpaper_selection"
        private const val SAVE_KB_BG_COLOR = "theme__save_keyboard_bg_color_selection"
        private const val SAVE_KEY = "theme__save_key_selection"
        private const val SAVE_CUSTOM_BG_KEY = "theme__save_custom_bg_key"

        /**
         * Defaults: the first built-in theme (type 0, position 0) applied, nothing chosen in the
         * other lists (-1), and the values that applying a theme resets to (text colour 10,
         * height 105 %, opacity 100 %).
         */
        private val DEFAULTS: Map<String, Any> = linkedMapOf(
            HEIGHT_FACTOR to "normal",
            HEIGHT_FACTOR_CUSTOM to 105,
            TRANSPARENCY to 100,
            TRANSPARENCY_TEMP to 100,
            SELECTED_TYPE to 0,
            SELECTED_KEYS_TYPE to 0,
            SELECTED_COLOR_TYPE to 0,
            SELECTED_TEMP_TYPE to 0,
            TEMP_KEY_TYPE to 0,
            TEMP_SELECTED_TEXT_COLOR_TYPE to 0,
            TEMP_TEXT_COLOR_POS to -1,
            TEMP_CUSTOM_KEY_POSITION to -1,
            TEMP_CUSTOM_KEYS_BG_SOLID to -1,
            BG_THEME to 0,
            BG_SOLID to 0,
            BG_WALLPAPER to 0,
            BG_GRADIENTS to 0,
            BG_TEMP_SOLID to -1,
            BG_TEMP_WALLPAPER to -1,
            BG_TEMP_GRADIENT to -1,
            BG_CUSTOM_KEYS to 0,
            BG_KEY_TEXT_COLOR to 10,
            KB_BG_COLOR_CUSTOM_POS to 0,
            STYLISH_FONT_TEXT_COLOR to 10,
            SAVE_NON_CUSTOM to 0,
            SAVE_FREE to -1,
            SAVE_NEW to -1,
            SAVE_PREMIUM to -1,
            SAVE_KB_BG_GRADIENTS to -1,
            SAVE_KB_BG_WALLPAPER to -1,
            SAVE_KB_BG_COLOR to -1,
            SAVE_KEY to -1,
            SAVE_CUSTOM_BG_KEY to -1
        )

        /**
         * Volatile, together with the second check under the lock in getPrefHelper: a thread that
         * skips the lock still sees a fully built instance, and two first callers create only one.
         */
        @Volatile
        @JvmField
        var defaultInstance: PrefHelper? = null

        /** The process-wide PrefHelper, created on first use. */
        @JvmStatic
        fun getPrefHelper(context: Context): PrefHelper =
            defaultInstance ?: synchronized(this) {
                // The context matters only on the first call; later calls return the first
                // instance whatever context they pass.
                defaultInstance ?: PrefHelper(context.applicationContext ?: context).also { defaultInstance = it }
            }
    }
}
