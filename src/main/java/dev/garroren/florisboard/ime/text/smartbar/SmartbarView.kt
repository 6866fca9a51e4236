/*
 * A LinearLayout row for the keyboard's smartbar. Its companion has a static index hook that Java
 * callers reach without an instance, and the hook returns Unit for any input, including a null
 * index.
 */
package dev.garroren.florisboard.ime.text.smartbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The keyboard's smartbar row. [onIndexSelected] is CallbackDispatcher kind 2's body; nothing builds that kind yet. */
class SmartbarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        @JvmStatic
        fun onIndexSelected(smartbarView: SmartbarView, index: Int?): Any = Unit
    }
}
