/*
 * Each test builds MainActivity with Robolectric, moves the main looper forward in virtual time
 * through idle, and checks the nav destination and the stored PurchasePrefs keys. The splash picks
 * its next screen from stored keys (LANGUAGE_KEY, INTRO_KEY, inApp), so a test stores them before
 * calling start. start, dest, click and back take the ActivityController, so one test can stop one
 * activity and start another.
 */
package com.example.fontstyleapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dialogs.AppUtils
import com.example.fontstyleapp.advert.PurchasePrefs
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Start and onboarding (splash, language, intro, privacy policy, main) through MainActivity, its nav graph and real clicks. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication() as AppController
    /**
     * A new PurchasePrefs on every access, so values stored through one instance are read back
     * through the next.
     */
    private val prefs get() = PurchasePrefs(app)

    /**
     * idleFor advances Robolectric's virtual clock and runs the tasks that fall due, so no test
     * waits in real time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()
    private fun dest(c: ActivityController<MainActivity>) =
        (c.get().supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.currentDestination?.id
    /**
     * !! fails when the id is not in the activity's current view tree.
     */
    private fun click(c: ActivityController<MainActivity>, id: Int) = c.get().findViewById<View>(id)!!.performClick()
    private fun back(c: ActivityController<MainActivity>) = c.get().onBackPressedDispatcher.onBackPressed()

    /** The shared click debounce keeps its time across tests while the clock starts again. */
    @Before
    fun resetClickDebounce() {
        AppUtils.lastClickTime = -1000L
    }

    @Test
    fun firstRunGoesSplashLanguageIntroMainAndALaterRunGoesStraightToMain() {
        val c = start()
        // App start: the keyboard preferences are set up (AppSetupCoroutine ran).
        assertTrue(app.prefHelper.shared.all.isNotEmpty())
        assertEquals(R.id.splashFragment, dest(c))
        // isShown is true only if the view and all its ancestors are visible and attached.
        assertTrue(c.get().findViewById<View>(R.id.progressBar)!!.isShown)
        // 5 s of virtual time is enough for the splash to move on.
        idle(5000)
        assertEquals(R.id.languageFragment, dest(c))

        // Pick German (row 3), then go on: the locale changes and is kept.
        val rows = c.get().findViewById<RecyclerView>(R.id.languageRecycler)!!
        // The language list has 11 rows.
        assertEquals(11, rows.adapter!!.itemCount)
        // getChildAt(3) is the fourth laid-out child, so this works only because the list starts
        // at the top with that row on screen.
        rows.getChildAt(3).performClick()
        click(c, R.id.doneButton)
        // 1 s lets the locale change and the navigation run.
        idle(1000)
        assertEquals("de", prefs.getString("KEY_LANGUAGE_APP"))
        // The app-wide locale list set through AppCompatDelegate must be exactly the tag de.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("de", Locale.getDefault().language)
        assertEquals(R.id.introFragment, dest(c))

        // Intro: next turns the pages; on the last one it leads to main.
        val pager = c.get().findViewById<ViewPager>(R.id.introPager)!!
        click(c, R.id.nextText)
        click(c, R.id.nextText)
        // Pages count from zero: the two clicks move from page 0 to 1 to 2.
        assertEquals(2, pager.currentItem)
        // On the last page the next button shows the text_decore string.
        assertEquals(app.getString(R.string.text_decore), c.get().findViewById<TextView>(R.id.nextText)!!.text)
        click(c, R.id.nextText)
        // The third click on the last page leads to main within 4 s.
        idle(4000)
        assertEquals(R.id.mainFragment, dest(c))
        assertTrue(prefs.getBoolean("INTRO_KEY"))

        // A second start with the prefs kept: splash, then main.
        c.pause().stop().destroy()
        // A new controller; the prefs stored above still hold, so this start skips language and
        // intro.
        val again = start()
        assertEquals(R.id.splashFragment, dest(again))
        idle(5000)
        assertEquals(R.id.mainFragment, dest(again))
    }

    @Test
    fun doubleBackExitsFromLanguageAndFromIntro() {
        val lang = start()
        idle(5000)
        assertEquals(R.id.languageFragment, dest(lang))
        back(lang)
        // The first press shows the toast and does not finish the activity.
        assertEquals(app.getString(R.string.double_press_on_back_to_finish), ShadowToast.getTextOfLatestToast())
        assertFalse(lang.get().isFinishing)
        back(lang)
        // A second press soon after the first finishes the activity.
        assertTrue(lang.get().isFinishing)
        lang.pause().stop().destroy()

        // Language chosen before: the splash leads to the intro; a press, a pause over 2 s, then
        // two quick presses.
        prefs.putBoolean("LANGUAGE_KEY", true)
        val intro = start()
        idle(5000)
        assertEquals(R.id.introFragment, dest(intro))
        back(intro)
        // 2.5 s is more than the 2 s window, so the next press counts as a first press again.
        idle(2500)
        back(intro)
        assertFalse(intro.get().isFinishing)
        back(intro)
        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        assertTrue(intro.get().isFinishing)
    }

    @Test
    fun purchasedUserGetsTheShortSplashWithoutAdsAndGoesOn() {
        // inApp true is the stored purchase flag.
        prefs.putBoolean("inApp", true)
        prefs.putBoolean("LANGUAGE_KEY", true)
        prefs.putBoolean("INTRO_KEY", true)
        app.onCreate() // a process start with these prefs stored
        // AppController.isPurchased is static and reflects the stored flag only after onCreate has
        // run again.
        assertTrue(AppController.isPurchased)
        val c = start()
        // For a purchased user the label is INVISIBLE at once, so it keeps its space but is not
        // drawn.
        assertEquals(View.INVISIBLE, c.get().findViewById<View>(R.id.label)!!.visibility)
        idle(2000)
        // At 2 s the splash is still showing, and by 4 s main is open, so this splash ends between
        // 2 and 4 s.
        assertEquals(R.id.splashFragment, dest(c))
        idle(2000)
        assertEquals(R.id.mainFragment, dest(c))
    }

    @Test
    fun privacyPolicyStartLeadsToIntro() {
        val c = start()
        // After 5 s on the language screen, the test jumps straight to the privacy policy
        // destination through the nav controller, with no click path.
        idle(5000)
        (c.get().supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .navController.navigate(R.id.privacyPolicyFragment)
        idle(100)
        click(c, R.id.startText)
        idle(100)
        // The start button stores PRIVACY_KEY before it moves on.
        assertTrue(prefs.getBoolean("PRIVACY_KEY"))
        assertEquals(R.id.introFragment, dest(c))
    }
}
