/*
 * Turns a tab selection into an EmotionsCategory through categoryAt and hands it to the view's
 * setActiveCategory. Unselect and reselect events do nothing, so tapping the tab that is already
 * active does not switch or rebuild the category.
 */
package app.emoticon

import com.google.android.material.tabs.TabLayout
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView
import dev.garroren.florisboard.ime.media.emoticon.EmotionsCategory

/**
 * The emoticon panel's tab listener (what emoji.CategoryTabListener does for kind 1; that class
 * stays out of the build): a selected tab switches the view's category. Positions 0 to 9 map to
 * JOY, LOVE, ANGER, FEAR, PAIN, FACES, GREETING, HIDING, ANIMALS and SAD; any other position (or
 * no tab) selects HAPPY.
 */
class EmoticonTabListener(private val view: EmoticonKeyboardView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        view.setActiveCategory(categoryAt(tab?.position))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    companion object {
        /**
         * The list index is the tab position. HAPPY is not in the list and is only reached as the
         * fallback.
         */
        private val ORDER = listOf(
            EmotionsCategory.JOY, EmotionsCategory.LOVE, EmotionsCategory.ANGER, EmotionsCategory.FEAR,
            EmotionsCategory.PAIN, EmotionsCategory.FACES, EmotionsCategory.GREETING, EmotionsCategory.HIDING,
            EmotionsCategory.ANIMALS, EmotionsCategory.SAD
        )

        /**
         * getOrNull returns null for any index outside 0 to 9. Examples: 4 gives PAIN, 10 or -1
         * gives HAPPY, and a null position gives HAPPY.
         */
        @JvmStatic
        fun categoryAt(position: Int?): EmotionsCategory =
            position?.let { ORDER.getOrNull(it) } ?: EmotionsCategory.HAPPY
    }
}
