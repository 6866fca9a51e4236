/*
 * Converts dp to pixels using the display density, and scales a colour resource's existing alpha
 * by a percentage.
 */
package dev.garroren.florisboard.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ViewLayoutUtils {
    /** [dp] density-independent pixels in pixels for [context]'s display. */
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

/**
 * The colour resource [colorRes] with its opacity scaled to [percent] (0 = clear, 100 = as
 * defined), as the keyboard's transparency setting gives it.
 */
fun applyTransparency(context: Context, colorRes: Int, percent: Int): Int {
    val color = ContextCompat.getColor(context, colorRes)
    // ushr keeps the alpha byte unsigned before scaling with integer division. For example, alpha
    // 255 at 40 gives 255*40/100 = 102.
    val alpha = (color ushr 24) * percent.coerceIn(0, 100) / 100
    return (alpha shl 24) or (color and 0x00FFFFFF)
}
