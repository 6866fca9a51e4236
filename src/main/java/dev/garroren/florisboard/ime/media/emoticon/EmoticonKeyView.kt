/*
 * Builds one emoticon key. Its text and spoken description follow whatever data is assigned, its
 * key colour is read from the active theme once at construction, and each click commits the
 * current icon.
 */
package dev.garroren.florisboard.ime.media.emoticon

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.theme.ThemeColorKeys

/**
 * One key of the emoticon panel (rows built by app.emoticon.EmoticonPageBuilder): shows the
 * emoticon of its [data] in the saved theme's key text colour and, on a tap, commits it to the
 * editor through the keyboard service. Keys share their row's width equally.
 */
class EmoticonKeyView(context: Context) : TextView(context) {

    /**
     * Assigning data refreshes the shown icon and the description, which joins the meanings with
     * ", ".
     */
    var data: EmoticonKeyData = EmoticonKeyData()
        set(value) {
            field = value
            text = value.icon
            contentDescription = value.meaning.joinToString()
        }

    init {
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        gravity = Gravity.CENTER
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        // The horizontal padding is half the vertical padding: at 3 px per dp, 10 dp is 30 px top
        // and bottom and 15 px left and right.
        setPadding(pad / 2, pad, pad / 2, pad)
        val keyText = FlorisBoard.getInstance().themeManager.activeTheme
            .getAttr(ThemeColorKeys.KEY_TEXT_COLOR).toSolidColor().color
        // A colour value of 0 leaves the text view's default text colour in place.
        if (keyText != 0) setTextColor(keyText)
        isClickable = true
        setOnClickListener {
            FlorisBoard.getInstance().textInputManager.activeEditorInstance.commitText(data.icon)
        }
    }
}
