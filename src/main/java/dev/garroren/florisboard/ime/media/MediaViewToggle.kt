/*
 * Flips the media panel between its emoji and emoticon views on each tap, choosing the direction
 * from the emoji view's current visibility, then relabels the tapped button to match.
 */
package dev.garroren.florisboard.ime.media

import android.view.View
import android.widget.TextView
import dev.garroren.florisboard.R

/**
 * The media panel's toggle button (layout media_panel): switches [panel] between the emoji
 * view and the emoticon view, and names on the button the view a tap switches to.
 */
class MediaViewToggle(private val panel: View) : View.OnClickListener {

    override fun onClick(button: View) {
        val emoji = panel.findViewById<View>(R.id.emoji_view_media)
        val emoticon = panel.findViewById<View>(R.id.emoticon_view)
        // Any visibility other than VISIBLE, such as GONE or INVISIBLE, counts as hidden, so this
        // tap shows the emoji.
        val toEmoji = emoji.visibility != View.VISIBLE
        emoji.visibility = if (toEmoji) View.VISIBLE else View.GONE
        emoticon.visibility = if (toEmoji) View.GONE else View.VISIBLE
        (button as TextView).setText(if (toEmoji) R.string.media_toggle_emoticons else R.string.media_toggle_emoji)
    }
}
