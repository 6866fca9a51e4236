/*
 * Opacity helpers on a 0–100 scale. One passes colour resources to applyTransparency. The other
 * builds a ColorMatrix filter that scales only the alpha of a drawable's output.
 */
package dev.garroren.florisboard.util

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable

/**
 * The colour resource [colorResId] at [transparency], a 0–100 opacity scale (100 = opaque, 40 =
 * 40 % alpha); the customise screen's name for [applyTransparency], which the keyboard uses.
 */
fun tintColor(context: Context, colorResId: Int, transparency: Int): Int =
    applyTransparency(context, colorResId, transparency)

/**
 * A colour filter that scales the alpha of what [drawable] draws to [transparency] on the same
 * 0–100 opacity scale, leaving its colours as they are.
 */
@Suppress("UNUSED_PARAMETER")
fun tintDrawable(drawable: Drawable, transparency: Int): ColorFilter {
    val matrix = ColorMatrix()
    // Values outside 0–100 are clamped. For example, 40 gives an alpha factor of 0.4 and 150 gives
    // 1.0.
    matrix.setScale(1f, 1f, 1f, transparency.coerceIn(0, 100) / 100f)
    return ColorMatrixColorFilter(matrix)
}
