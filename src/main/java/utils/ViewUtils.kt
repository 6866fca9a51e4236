/*
 * Extensions that set visibility directly and convert pixels to dp by dividing by the display
 * density and truncating. Example: 100 px on a 3.0-density screen gives 33.33, and toInt makes it
 * 33.
 */
package utils

import android.content.res.Resources
import android.view.View

/** Hides the view and frees its space. */
fun View.gone() {
    // GONE hides the view and drops it from layout; INVISIBLE would hide it but keep its space.
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** This many pixels in density-independent pixels on the given screen. */
fun Int.pxToDp(resources: Resources): Int = (this / resources.displayMetrics.density).toInt()
