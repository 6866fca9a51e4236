/*
 * Lays the keyboard out as a vertical column, with the text keyboard slot above the media slot and
 * exactly one of the two visible, and places the key popup over the column. showMediaPanel and
 * showTextKeyboard switch the visibility of the two slots; the media panel is inflated once and
 * then reused. As a theme listener, it repaints the column background from the saved preferences.
 */
package dev.garroren.florisboard.ime.core

import android.annotation.SuppressLint
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.theme.ThemeUpdateListener
import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.media.MediaViewToggle
import dev.garroren.florisboard.ime.popup.PopupView
import dev.garroren.florisboard.ime.text.keyboard.KeyStyle
import dev.garroren.florisboard.ime.text.keyboard.KeyView
import dev.garroren.florisboard.ime.theme.Theme

/**
 * The keyboard's window content: the text keyboards ([textViewGroup], one KeyboardView per mode),
 * the media panel slot ([mediaViewGroup], filled from layout media_panel on first use) and
 * the key popup above them.
 */
@SuppressLint("ViewConstructor")
class InputView(private val florisboard: FlorisBoard) : FrameLayout(florisboard), ThemeUpdateListener {

    private val column = LinearLayout(context)
    val textViewGroup = FrameLayout(context)
    val mediaViewGroup = FrameLayout(context)
    val popupView = PopupView(context)
    /** Whether the media panel shows instead of the text keyboard. */
    val isMediaShowing: Boolean
        get() = mediaViewGroup.visibility == VISIBLE

    init {
        column.orientation = LinearLayout.VERTICAL
        column.addView(textViewGroup, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mediaViewGroup.visibility = GONE
        column.addView(mediaViewGroup, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Added after the column, so the popup draws above the keys.
        addView(popupView)
    }

    /** Shows the media panel (emoticons; its toggle switches to emoji) in place of the text keyboard, the same height. */
    fun showMediaPanel() {
        // Inflated only the first time; later calls reuse the panel and its click listeners.
        if (mediaViewGroup.childCount == 0) {
            try {
                // The themed context lets the panel's views resolve their attributes from AppTheme
                // rather than from the service's own theme.
                LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.media_panel, mediaViewGroup, true)
                mediaViewGroup.findViewById<View>(R.id.media_back)?.setOnClickListener { showTextKeyboard() }
                mediaViewGroup.findViewById<View>(R.id.media_toggle_emoji)?.setOnClickListener(MediaViewToggle(mediaViewGroup))
            } catch (e: RuntimeException) {
                Log.e("InputView", "media panel could not be made", e)
                // Partly inflated views are removed, so childCount is 0 again and the next call
                // tries once more.
                mediaViewGroup.removeAllViews()
                return
            }
        }
        // Assigning layoutParams back makes the group lay out again with the new height.
        mediaViewGroup.layoutParams = mediaViewGroup.layoutParams.apply {
            // Matches the text keyboard, e.g. 780 px stays 780 px; before the first layout the
            // height is 0, and the panel wraps its content instead.
            height = textViewGroup.height.takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
        }
        textViewGroup.visibility = GONE
        mediaViewGroup.visibility = VISIBLE
    }

    /** Back from the media panel to the text keyboard. */
    fun showTextKeyboard() {
        mediaViewGroup.visibility = GONE
        textViewGroup.visibility = VISIBLE
    }

    /** The key popup over [keyView], with its label. */
    fun showPopup(keyView: KeyView) {
        popupView.properties.label = keyView.text.toString()
        popupView.show(keyView)
    }

    fun hidePopup() {
        if (popupView.isShowing) popupView.hide()
    }

    /** The saved theme's keyboard background (the keys take theirs in KeyboardView). */
    override fun onThemeUpdated(theme: Theme) {
        column.background = KeyStyle.keyboardBackground(context, florisboard.prefs)
    }
}
