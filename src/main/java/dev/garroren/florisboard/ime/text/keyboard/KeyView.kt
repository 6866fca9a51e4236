/*
 * Builds one key's text view from its data and wires clicks and long presses only when a keyboard
 * service is given. It switches the label's case for caps. The font is loaded from the assets once
 * and cached for all keys.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.callbacks.CallbackDispatcher
import app.callbacks.DebouncedClickListener
import dev.garroren.florisboard.ime.core.FlorisBoard

/**
 * One key. A click goes through the tree's dispatchers to [FlorisBoard.handleViewClick]; a long
 * press shows the key popup with the key's label (the click on release types the key).
 */
@SuppressLint("ViewConstructor")
class KeyView(context: Context, val data: KeyData, florisboard: FlorisBoard?) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        text = data.label
        isAllCaps = false
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (data.code < 0) 15f else 21f)
        typeface = fontOf(context)
        // Without a service, the key is built with no listeners at all.
        if (florisboard != null) {
            setOnClickListener(DebouncedClickListener(0, CallbackDispatcher(florisboard, 0)))
            if (data.isCharacter) {
                setOnLongClickListener {
                    florisboard.inputView?.showPopup(this)
                    false
                }
            }
        }
    }

    /** Shows the label in capitals while [caps] is on (letters only). */
    fun setCaps(caps: Boolean) {
        // Non-character keys keep their label, so shift never rewrites labels such as ABC or ?123.
        if (data.isCharacter) text = if (caps) data.label.uppercase() else data.label
    }

    companion object {
        /**
         * Shared by all keys. A failed load caches the default font, so the asset is tried only
         * once.
         */
        private var font: Typeface? = null

        /** The keys' font, assets font/nunito_medium.ttf (the default font when it cannot load). */
        fun fontOf(context: Context): Typeface = font ?: try {
            Typeface.createFromAsset(context.assets, "font/nunito_medium.ttf")
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }.also { font = it }
    }
}
