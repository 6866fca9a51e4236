/*
 * Turns the saved theme choices into drawables. Each type code selects a list of drawable or
 * colour resources, and the saved position indexes into that list. A missing position, unknown
 * type or absent file gives null, which falls back to black for the background or key_bg for keys.
 * Results are mutated before being returned, so setting alpha or colour on one does not change
 * other users of the same resource.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import app.keyboard.ui.KeyboardThemes
import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.theme.ThemesExtensions
import dev.garroren.florisboard.util.ViewLayoutUtils
import dev.garroren.florisboard.util.applyTransparency
import java.io.File

/**
 * The saved theme's art for the keyboard, read from [PrefHelper.Theme] the way the themes and
 * customise screens write it: the background by selectedType, the keys by selectedKeysType
 * (0 popular, 10 new, 20 free, 30 premium themes at bgThemePref; 1 custom keys; 2 a solid colour;
 * 4 transparent). Opacity follows the keyboard's transparency setting.
 */
object KeyStyle {

    /** The keyboard background. */
    @JvmStatic
    fun keyboardBackground(context: Context, prefs: PrefHelper): Drawable {
        val t = prefs.theme
        val percent = prefs.keyboard.transparencyPref
        val drawable: Drawable? = when (t.selectedType) {
            // The theme types index their background lists with bgThemePref, the same position
            // keyBackground uses for their key lists.
            0 -> res(context, ThemesExtensions.kbBgWithoutKeys, t.bgThemePref)
            10 -> res(context, ThemesExtensions.newKbBgWithoutKeys, t.bgThemePref)
            20 -> res(context, ThemesExtensions.freeKbBgWithoutKeys, t.bgThemePref)
            30 -> res(context, ThemesExtensions.premiumKbBgWithoutKeys, t.bgThemePref)
            // Solid colours are colour resource ids, and an out-of-range bgSolidPref gives null.
            1 -> ThemesExtensions.bgSolidColorsLimited.getOrNull(t.bgSolidPref)
                ?.let { ColorDrawable(ContextCompat.getColor(context, it)) }
            2 -> res(context, ThemesExtensions.bgWallpaperNature, t.bgWallpaperPref)
            // The gradient entry is used only when it is an Int resource id; anything else falls
            // back to black.
            3 -> (KeyboardThemes.iconResIds.getOrNull(t.bgGradientsPref) as? Int)
                ?.let { ContextCompat.getDrawable(context, it) }
            // A null path or a missing file gives no drawable, and decodeFile returns null for a
            // file it cannot decode.
            5 -> t.bgCroppedImagePref?.let { File(it) }?.takeIf { it.exists() }
                ?.let { BitmapFactory.decodeFile(it.absolutePath) }
                ?.let { BitmapDrawable(context.resources, it) }
            else -> null
        }
        val result = (drawable ?: ColorDrawable(ContextCompat.getColor(context, R.color.black))).mutate()
        // Percent is clamped to 0..100 and scaled to 0..255 with integer arithmetic: 50 gives 127,
        // 100 gives 255.
        result.alpha = 255 * percent.coerceIn(0, 100) / 100
        return result
    }

    /** The background of the key with [code]. */
    @JvmStatic
    fun keyBackground(context: Context, prefs: PrefHelper, code: Int): Drawable {
        val t = prefs.theme
        val pos = t.bgThemePref
        val e = ThemesExtensions
        val drawable: Drawable? = when (t.selectedKeysType) {
            0 -> res(context, pick(code, e.keysBg, e.spaceKeysBg, e.shiftKeysBg, e.deleteKeysBg, e.enterKeysBg,
                e.viewSymbolKeysBg, e.dotKeysBg, e.commaKeysBg, e.switchMediaKeysBg), pos)
            10 -> res(context, pick(code, e.newKeysBg, e.newSpaceKeysBg, e.newShiftKeysBg, e.newShiftKeysBg,
                e.newEnterKeysBg, e.newViewSymbolKeysBg, e.newDotsKeyBg, e.newCommaKeyBg, e.newEmojiKeyBg), pos)
            20 -> res(context, pick(code, e.freeKeysBg, e.spaceFreeKeysBg, e.freeShiftKeysBg, e.freeDeleteKeysBg,
                e.freeEnterKeysBg, e.viewFreeSymbolKeysBg, e.freeDotKeysBg, e.freeCommaKeysBg, e.freeSwitchMediaKeysBg), pos)
            30 -> res(context, pick(code, e.premiumKeysBg, e.premiumSpaceKeysBg, e.premiumShiftKeysBg,
                e.premiumDeleteKeysBg, e.premiumEnterKeysBg, e.premiumViewSymbolKeysBg, e.premiumDotKeysBg,
                e.premiumCommaKeysBg, e.premiumSwitchMediaKeysBg), pos)
            // Custom keys have only three looks, all at bgCustomKeysPref: space, special keys
            // (negative codes and enter), and every other key.
            1 -> when {
                code == KeyCode.SPACE -> res(context, e.customKeysSpaceKeysBg, t.bgCustomKeysPref)
                code < 0 || code == KeyCode.ENTER -> res(context, e.specialKeysCustomBg, t.bgCustomKeysPref)
                else -> res(context, e.customKeysBg, t.bgCustomKeysPref)
            }
            2 -> e.bgKeyboardColors.getOrNull(t.keyboardBgColorCustomPos)?.let {
                // A 7 dp radius on all eight corner values gives evenly rounded corners with no
                // inner cut-out.
                val r = ViewLayoutUtils.convertDpToPixel(7f, context)
                ShapeDrawable(RoundRectShape(FloatArray(8) { r }, null, null)).apply {
                    // Here the transparency setting is folded into the paint colour by
                    // applyTransparency, rather than set as drawable alpha.
                    paint.color = applyTransparency(context, it, prefs.keyboard.transparencyPref)
                }
            }
            4 -> ContextCompat.getDrawable(context, R.drawable.transparent_key)
            else -> null
        }
        return (drawable ?: ContextCompat.getDrawable(context, R.drawable.key_bg)!!).mutate()
    }

    /**
     * Picks the list a code draws from. The three view-switch codes share one list, '.' and ','
     * each have their own, and any other code, letters included, uses the plain key list.
     */
    private fun pick(
        code: Int, keys: List<Int>, space: List<Int>, shift: List<Int>, delete: List<Int>, enter: List<Int>,
        symbols: List<Int>, dot: List<Int>, comma: List<Int>, media: List<Int>
    ): List<Int> = when (code) {
        KeyCode.SPACE -> space
        KeyCode.SHIFT -> shift
        KeyCode.DELETE -> delete
        KeyCode.ENTER -> enter
        KeyCode.VIEW_SYMBOLS, KeyCode.VIEW_SYMBOLS2, KeyCode.VIEW_CHARACTERS -> symbols
        '.'.code -> dot
        ','.code -> comma
        KeyCode.SWITCH_TO_MEDIA -> media
        else -> keys
    }

    /**
     * A position outside the list gives null instead of throwing, which leaves the choice to the
     * caller's fallback.
     */
    private fun res(context: Context, list: List<Int>, pos: Int): Drawable? =
        list.getOrNull(pos)?.let { ContextCompat.getDrawable(context, it) }
}
