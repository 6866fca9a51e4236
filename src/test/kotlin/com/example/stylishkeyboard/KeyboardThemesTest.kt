/*
 * Robolectric tests of the main activity's keyboard flow. The set-now button opens a
 * KeyboardSetupDialog that steps through enabling and selecting this app's input method; once both
 * hold, it navigates to the themes screen, where a tapped and applied theme is written to
 * PrefHelper's theme prefs. The system helper sets the input-method state through the
 * InputMethodManager shadow and the secure default_input_method setting, and an
 * INPUT_METHOD_CHANGED broadcast makes the open dialog check it again. Every click is followed by
 * idle, so posted work runs and the next click is not held back. A last test drives
 * AdaptiveBannerListener directly on AdBannerLoader's shared container and AdView.
 */
package com.example.stylishkeyboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prilarix.KeyboardSetupDialog
import app.banner.AdaptiveBannerListener
import app.util.ClickGuard
import banner.AdBannerLoader
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.example.stylishkeyboard.ui.activities.MainActivityNew
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.PrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeyboardThemesTest {
    private lateinit var controller: ActivityController<MainActivityNew>
    private val activity get() = controller.get()

    @Before
    fun start() {
        // setupStep and lastClickTime are static, so they outlive an activity; without resetting
        // them, a test would begin on the step or click time that an earlier test left.
        KeyboardSetupDialog.setupStep = 1 // statics as at process start
        ClickGuard.lastClickTime = 0
        // launched as MainFragment's keyboard button does
        val intent = Intent().putExtra("adID", "ad").putExtra("remoteConfig", true)
        // setup runs create, start, resume and visible, so the layout, the nav host and the
        // set-now button exist before any lookup.
        controller = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup()
        idle()
    }

    /**
     * The extra 100 ms puts each next click strictly past the one-second window on the paused
     * looper's clock; plain idle would run posted work without moving time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // ClickGuard passes one click a second
    private fun click(v: View) { v.performClick(); idle() }
    /**
     * This is null while the nav host has no current destination; otherwise it is the id compared
     * with R.id.keyboardThemesFragment.
     */
    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .navController.currentDestination?.id
    /**
     * The cast assumes the latest dialog is the setup dialog; after a theme's own dialog opens,
     * this works again only once a new setup dialog has been shown.
     */
    private fun setupDialog() = ShadowDialog.getLatestDialog() as KeyboardSetupDialog
    private fun button(id: Int) = setupDialog().findViewById<TextView>(id)

    /** The system's input methods: this app's keyboard enabled or not, and the selected (default) one. */
    private fun system(enabled: Boolean, selected: String) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val ours = InputMethodInfo(activity.packageName, FlorisBoard::class.java.name, "Keyboard", null)
        // The enabled list holds either this app's keyboard alone or nothing, and the selected
        // keyboard is a flattened component name in the secure settings, the form that ours
        // produces.
        shadowOf(imm).setEnabledInputMethodInfoList(if (enabled) listOf(ours) else emptyList())
        Settings.Secure.putString(activity.contentResolver, "default_input_method", selected)
    }
    private val ours get() = ComponentName(activity, FlorisBoard::class.java).flattenToString()
    /**
     * Any component other than ours means another keyboard is selected.
     */
    private val other = "com.other.ime/.OtherIme"

    /** "Set now" walks the setup steps: enable in settings, pick it, then on to the themes. */
    @Test
    fun setNowWalksTheKeyboardSetup() {
        // Step 1: the keyboard is not enabled, so the dialog offers Enable; tapping it starts the
        // system's input-method settings and closes the dialog.
        system(enabled = false, selected = other)
        click(activity.findViewById(R.id.setNow))
        assertEquals(1, KeyboardSetupDialog.setupStep)
        assertEquals("Enable", button(R.id.btnEnable).text.toString())
        click(button(R.id.btnEnable))
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(setupDialog().isShowing)

        // Step 2: the keyboard is enabled but not selected, so the same button reads Select.
        system(enabled = true, selected = other)
        click(activity.findViewById(R.id.setNow))
        assertEquals(2, KeyboardSetupDialog.setupStep)
        assertEquals("Select", button(R.id.btnEnable).text.toString())
        click(button(R.id.btnEnable)) // the picker; the dialog stays
        assertTrue(setupDialog().isShowing)

        // Selecting ours alone tells the dialog nothing; the broadcast, delivered by idle, lets
        // its receiver see the new state and move on to step 3.
        system(enabled = true, selected = ours)
        activity.sendBroadcast(Intent("android.intent.action.INPUT_METHOD_CHANGED"))
        idle()
        assertEquals(3, KeyboardSetupDialog.setupStep)
        // With setup done, Later closes the dialog, and the next set-now tap lands on the themes
        // destination.
        click(button(R.id.btnLater))
        click(activity.findViewById(R.id.setNow))
        assertEquals(R.id.keyboardThemesFragment, destination())

        // The setup dialogs' input-method receivers go with the activity.
        fun imeReceivers() = shadowOf(activity.application).registeredReceivers
            .count { it.intentFilter.hasAction("android.intent.action.INPUT_METHOD_CHANGED") }
        // The receivers are counted on the application, where they are registered; destroying the
        // activity must remove every one, so none keeps a dialog alive afterwards.
        assertTrue(imeReceivers() > 0)
        controller.pause().stop().destroy()
        assertEquals(0, imeReceivers())
    }

    /** The four tabs show themes; a tapped theme, applied, is saved as the keyboard's theme. */
    @Test
    fun aTappedThemeIsAppliedToTheKeyboard() {
        // The keyboard is already enabled and selected. The first set-now tap still shows the
        // dialog, which Later closes, and the second tap opens the themes screen.
        system(enabled = true, selected = ours)
        click(activity.findViewById(R.id.setNow))
        click(button(R.id.btnLater))
        click(activity.findViewById(R.id.setNow))
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0. The page for a tab is
        // found there by adapter position, and that page's first child is the tab's own list. The
        // jump is not smoothed and is followed by idle so the page is bound before the lookup; the
        // !! fails the test if it is not.
        fun page(tab: Int): RecyclerView {
            pager.setCurrentItem(tab, false); idle()
            val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)!!
            return (holder.itemView as ViewGroup).getChildAt(0) as RecyclerView
        }
        // All four pages must show at least one theme.
        for (tab in 3 downTo 0) assertTrue(page(tab).adapter!!.itemCount > 0)
        // each tab shows a view of its own
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // A view has at most one parent, so four distinct parents means four separate custom
        // views. A shared view would sit only in the last tab, and mapNotNull drops a tab without
        // a custom view; both cases give fewer than 4.
        assertEquals(4, (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it)!!.customView?.parent }.toSet().size)
        val popular = page(0)
        // Position 3 of the popular tab is tapped and applied; the saved selection and background
        // then both hold 3, the tapped position, and selectedType is 0.
        click(popular.findViewHolderForAdapterPosition(3)!!.itemView)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnApply))
        val theme = PrefHelper(activity).theme
        assertEquals(0, theme.selectedType)
        assertEquals(3, theme.saveNonCustomThemesSelection)
        assertEquals(3, theme.bgThemePref)

        // another keyboard is picked: the next tap opens the setup dialog instead
        system(enabled = true, selected = other)
        // The broadcast lets the app see that another keyboard is now selected. Tapping position 5
        // then brings up the setup dialog at its Select step, and the saved selection stays 3.
        activity.sendBroadcast(Intent("android.intent.action.INPUT_METHOD_CHANGED"))
        idle()
        click(popular.findViewHolderForAdapterPosition(5)!!.itemView)
        assertEquals("Select", button(R.id.btnEnable).text.toString())
        assertEquals(3, PrefHelper(activity).theme.saveNonCustomThemesSelection)
    }

    /** The themes screen's adaptive banner: loaded again, the same AdView goes into its container once more. */
    @Test
    fun aReloadedAdaptiveBannerTakesItsPlaceAgain() {
        // AdBannerLoader keeps the container and the AdView in shared fields; the finally block
        // clears them so no later test sees this test's views.
        val container = FrameLayout(activity)
        AdBannerLoader.containerRef = WeakReference(container)
        AdBannerLoader.adaptiveAd = AdView(activity)
        try {
            val listener = AdaptiveBannerListener(null, null, null, 1)
            // The second onAdLoaded gets the same AdView, already in the container. A child count
            // of 1 shows it was not added a second time, and addView would throw for a view that
            // still had a parent.
            listener.onAdLoaded()
            listener.onAdLoaded()
            assertEquals(1, container.childCount)
        } finally {
            AdBannerLoader.containerRef = null
            AdBannerLoader.adaptiveAd = null
        }
    }
}
