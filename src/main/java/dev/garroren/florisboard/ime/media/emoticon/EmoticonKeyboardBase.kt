/*
 * Places the inflated emoticon tab layout and a ViewPager2 side by side in one LinearLayout, with
 * the tabs first.
 */
package dev.garroren.florisboard.ime.media.emoticon

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2

import app.emoticon.TabSelectionLogger

import com.google.android.material.tabs.TabLayout

import dev.garroren.florisboard.R

/**
 * Orientation stays at LinearLayout's horizontal default, so the tabs sit beside the pager rather
 * than above it.
 */
@Keep
class EmoticonKeyboardBase @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * It is added without layout parameters, so LinearLayout gives it wrap-content width and
     * height.
     */
    private val viewPager: ViewPager2 = ViewPager2(context)
    private val tabLayout: TabLayout = inflate(context, R.layout.emoticon_tab_layout, null) as TabLayout

    init {
        // The only listener added here logs the selection and does not switch categories.
        tabLayout.addOnTabSelectedListener(TabSelectionLogger())
        // The order of the addView calls sets the on-screen order: tabs on the left, then the
        // pager.
        addView(tabLayout)
        addView(viewPager)
    }
}
