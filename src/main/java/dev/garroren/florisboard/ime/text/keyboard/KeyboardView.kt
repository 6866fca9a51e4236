/*
 * Turns a computed layout into nested LinearLayouts: one horizontal row per arrangement row, each
 * holding weighted KeyViews. Assigning computedLayout rebuilds everything, then reapplies the
 * manager's caps and the active theme. onThemeUpdated later restyles the key backgrounds, label
 * colour and row height. Visibility is driven from outside through updateVisibility whenever the
 * active mode changes.
 */
package dev.garroren.florisboard.ime.text.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import app.theme.ThemeUpdateListener
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.text.TextInputManager
import dev.garroren.florisboard.ime.text.layout.ComputedLayoutData
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeColorKeys
import dev.garroren.florisboard.util.ViewLayoutUtils

/**
 * The keys of one [ComputedLayoutData], row by row. Shown only while its layout's mode is the
 * text input manager's active mode ([updateVisibility]).
 */
@SuppressLint("ViewConstructor")
class KeyboardView(context: Context, private val textInputManager: TextInputManager?) :
    LinearLayout(context), ThemeUpdateListener {

    /**
     * Null when there is no manager, which leaves the keys with no listeners.
     */
    private val florisboard: FlorisBoard? = textInputManager?.florisboard
    private val prefs: PrefHelper = PrefHelper.getPrefHelper(context)
    val keyViews = mutableListOf<KeyView>()

    var computedLayout: ComputedLayoutData? = null
        set(value) {
            field = value
            buildKeys()
        }

    init {
        orientation = VERTICAL
    }

    /** Visible when this view's layout is of the active keyboard mode, gone otherwise. */
    fun updateVisibility() {
        val active = textInputManager?.activeKeyboardMode
        // Without a manager the view always shows. A view with no layout yet has no mode and stays
        // hidden.
        visibility = if (active == null || computedLayout?.mode == active) VISIBLE else GONE
    }

    /** Shows the letters in capitals while [caps] is on. */
    fun setCaps(caps: Boolean) {
        keyViews.forEach { it.setCaps(caps) }
    }

    private fun buildKeys() {
        // Old rows and key references are dropped first, so a second layout never adds to the
        // first.
        removeAllViews()
        keyViews.clear()
        val layout = computedLayout ?: return
        val rowHeight = rowHeightPx()
        val gap = ViewLayoutUtils.convertDpToPixel(2.5f, context).toInt()
        for (row in layout.arrangement) {
            val rowView = LinearLayout(context)
            rowView.orientation = HORIZONTAL
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, rowHeight))
            for (key in row) {
                val keyView = KeyView(context, key, florisboard)
                // Width comes only from the weights: a row with space (4), shift (1.5) and five
                // letters splits into 10.5 parts.
                val lp = LayoutParams(0, LayoutParams.MATCH_PARENT, weightOf(key))
                lp.setMargins(gap, gap, gap, gap)
                rowView.addView(keyView, lp)
                keyViews.add(keyView)
            }
        }
        // Applies the current shift so a layout built mid-typing matches caps, then styles the
        // keys in the active theme.
        textInputManager?.let { setCaps(it.caps) }
        florisboard?.themeManager?.let { onThemeUpdated(it.activeTheme) }
    }

    /** 54 dp a row; with the height setting "custom", heightFactorCustom percent of that. */
    private fun rowHeightPx(): Int {
        val percent = if (prefs.keyboard.heightFactor == "custom") prefs.keyboard.heightFactorCustom else 100
        // For example, custom at 80 gives 54 × 0.8 = 43.2 dp, which is then converted to pixels
        // and truncated.
        return ViewLayoutUtils.convertDpToPixel(54f * percent / 100f, context).toInt()
    }

    private fun weightOf(key: KeyData): Float = when (key.code) {
        KeyCode.SPACE -> 4f
        KeyCode.SHIFT, KeyCode.DELETE, KeyCode.ENTER, KeyCode.VIEW_SYMBOLS,
        KeyCode.VIEW_SYMBOLS2, KeyCode.VIEW_CHARACTERS -> 1.5f
        else -> 1f
    }

    /** Key backgrounds and label colour of the saved theme. */
    override fun onThemeUpdated(theme: Theme) {
        val textColor = theme.getAttr(ThemeColorKeys.KEY_TEXT_COLOR).toSolidColor().color
        val rowHeight = rowHeightPx()
        for (i in 0 until childCount) {
            // Row heights are recomputed, so a changed height setting takes effect on the next
            // theme update.
            getChildAt(i).layoutParams = getChildAt(i).layoutParams.apply { height = rowHeight }
        }
        for (keyView in keyViews) {
            keyView.background = KeyStyle.keyBackground(context, prefs, keyView.data.code)
            keyView.setTextColor(textColor)
        }
    }
}
