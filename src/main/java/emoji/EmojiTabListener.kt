/*
 * Switches the emoji view's category when a tab is selected, mapping the tab position through
 * categoryAt. Unselecting or reselecting a tab does nothing.
 */
package emoji

import com.google.android.material.tabs.TabLayout
import dev.garroren.florisboard.ime.media.emoji.EmojiCategory
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyboardView

/**
 * The emoji panel's tab listener (what emoji.CategoryTabListener does for kind 0; that class stays
 * out of the build): a selected tab switches the view's category. Positions 0 to 8 map in order to
 * the nine categories; any other position (or no tab) selects SMILEYS_EMOTION.
 */
class EmojiTabListener(private val view: EmojiKeyboardView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        view.setActiveCategory(categoryAt(tab?.position))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    companion object {
        @JvmStatic
        fun categoryAt(position: Int?): EmojiCategory =
            position?.let { EmojiCategory.values().getOrNull(it) } ?: EmojiCategory.SMILEYS_EMOTION
    }
}
