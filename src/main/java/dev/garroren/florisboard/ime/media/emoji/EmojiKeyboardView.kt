/*
 * Lays out a vertical panel of category tabs above a flipper. It then reads the emoji list on the
 * IO dispatcher and builds one scrolling page per category back on the main thread. A tab
 * selection goes through EmojiTabListener to setActiveCategory, which records the category and
 * flips to its page if that page already exists. buildPages later shows whichever category was
 * recorded, so a tab picked before loading finishes still takes effect. The tab colours follow the
 * theme manager while the view is attached to a window.
 */
package dev.garroren.florisboard.ime.media.emoji

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.ViewFlipper
import app.theme.ThemeUpdateListener
import com.google.android.material.tabs.TabLayout
import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeColorKeys
import emoji.EmojiListLoader
import emoji.EmojiTabListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The emoji panel: the category tabs (layout emoji_tab_layout_media, in [EmojiCategory] order) above
 * [emojiViewFlipper], which holds one scrolling page of emoji keys per category and shows the
 * active one. The pages are built once the emoji list (assets, [EmojiListLoader]) is read.
 */
class EmojiKeyboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeUpdateListener {

    /**
     * Runs the list loading so that buildPages, which creates and adds views, runs on the main
     * thread after the IO read.
     */
    private val mainScope = MainScope()
    private val tabLayout: TabLayout
    /** One ScrollView page per category, in [EmojiCategory] order. */
    @JvmField
    val emojiViewFlipper: ViewFlipper
    /**
     * Starts at the first category, so the first page shown after building is smileys unless
     * setActiveCategory changes it.
     */
    var activeCategory = EmojiCategory.SMILEYS_EMOTION
        private set

    init {
        orientation = VERTICAL
        tabLayout = inflate(context, R.layout.emoji_tab_layout_media, null) as TabLayout
        tabLayout.addOnTabSelectedListener(EmojiTabListener(this))
        addView(tabLayout)
        // Height 0 with weight 1 lets the flipper take whatever vertical space the tabs leave.
        emojiViewFlipper = ViewFlipper(context)
        emojiViewFlipper.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply { weight = 1f }
        addView(emojiViewFlipper)
        mainScope.launch {
            val lists = withContext(Dispatchers.IO) {
                // The read happens off the main thread and returns a map from each category to its
                // emoji.
                EmojiListLoader.loadEmojiList(context, EmojiListLoader.EMOJI_LIST_PATH)
            }
            buildPages(lists)
        }
    }

    /** Shows [newActiveCategory]'s page (at once, or once the pages are built). */
    fun setActiveCategory(newActiveCategory: EmojiCategory) {
        activeCategory = newActiveCategory
        // Until buildPages runs, the flipper has no children, so the switch is skipped and only
        // the recorded category remains.
        if (newActiveCategory.ordinal < emojiViewFlipper.childCount) {
            emojiViewFlipper.displayedChild = newActiveCategory.ordinal
        }
    }

    /** Adds one page per category (a category without emoji gets an empty page). */
    private fun buildPages(lists: Map<EmojiCategory, List<EmojiKeyData>>) {
        for (category in EmojiCategory.values()) {
            val scrollView = ScrollView(context)
            val column = LinearLayout(context)
            column.orientation = VERTICAL
            // With 8 keys per row, 20 emoji become rows of 8, 8 and 4. A category missing from the
            // map gives no rows.
            for (rowKeys in lists[category].orEmpty().chunked(KEYS_PER_ROW)) {
                val row = LinearLayout(context)
                row.orientation = HORIZONTAL
                // The weight sum keeps the keys of a short last row as wide as the others.
                row.weightSum = KEYS_PER_ROW.toFloat()
                rowKeys.forEach { row.addView(EmojiKeyView(context, it)) }
                column.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            scrollView.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            emojiViewFlipper.addView(scrollView)
        }
        // Applies a category that was chosen while the list was still loading.
        emojiViewFlipper.displayedChild = activeCategory.ordinal
    }

    override fun onThemeUpdated(theme: Theme) {
        // valueOf gives a single-colour list, so selected and unselected tabs share the same text
        // colour.
        tabLayout.setTabTextColors(ColorStateList.valueOf(theme.getAttr(ThemeColorKeys.TAB_TEXT_COLOR).toSolidColor().color))
        tabLayout.setSelectedTabIndicatorColor(theme.getAttr(ThemeColorKeys.TAB_INDICATOR_COLOR).toSolidColor().color)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is skipped when no keyboard service exists. Detaching unregisters the view,
        // so a detached panel gets no theme updates.
        FlorisBoard.getInstanceOrNull()?.themeManager?.registerOnThemeUpdatedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FlorisBoard.getInstanceOrNull()?.themeManager?.unregisterOnThemeUpdatedListener(this)
    }

    companion object {
        const val KEYS_PER_ROW = 8
    }
}
