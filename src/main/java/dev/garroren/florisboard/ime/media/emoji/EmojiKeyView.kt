/*
 * Builds one emoji key as a text view whose click commits the emoji to the keyboard service's
 * active editor.
 */
package dev.garroren.florisboard.ime.media.emoji

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import dev.garroren.florisboard.ime.core.FlorisBoard

/**
 * One key of the emoji panel: shows the emoji of its [data] and, on a tap, commits it to the
 * editor through the keyboard service. Keys share their row's width equally.
 */
class EmojiKeyView(context: Context, val data: EmojiKeyData) : TextView(context) {

    init {
        // Width 0 with weight 1 gives every key an equal share of its row's weight sum.
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        gravity = Gravity.CENTER
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        setPadding(0, pad, 0, pad)
        text = data.emoji
        contentDescription = data.name
        isClickable = true
        setOnClickListener {
            // The service is looked up when the key is tapped, so the text goes to the editor that
            // is active at that moment.
            FlorisBoard.getInstance().textInputManager.activeEditorInstance.commitText(data.emoji)
        }
    }
}
