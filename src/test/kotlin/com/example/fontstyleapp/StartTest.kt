/*
 * Two Robolectric checks on startup. The first asserts that the main activity's navigation host
 * lands on the splash destination with its progress bar and label visible. The second asserts that
 * the splash's remote-config callback maps each JSON key to its own ad flag.
 */
package com.example.fontstyleapp

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdManager
import app.ui.listeners.RemoteConfigCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun mainActivityStartsOnTheSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragment transactions and navigation run on the paused main looper, so it is drained
        // before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        val progress = activity.findViewById<ProgressBar>(R.id.progressBar)
        assertTrue(progress.isShown)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.label).visibility)
    }

    /** The splash's remote config (RemoteConfigCallback 5) sets each ad flag from its own key. */
    @Test
    fun remoteConfigSetsEachAdFlagFromItsOwnKey() {
        try {
            // The three values are chosen so that a swapped key mapping would change the expected
            // triple.
            RemoteConfigCallback(5).invoke("""{"val_fullscreen_main_l":false,"val_native_main_l":false,"val_banner_inner_all_l":true}""")
            assertEquals(listOf(true, false, false), listOf(AdManager.bannerEnabled, AdManager.interstitialEnabled, AdManager.nativeEnabled))
        } finally {
            // AdManager's flags are global, so the finally block feeds an empty config after every
            // run, whatever the assertions did.
            RemoteConfigCallback(5).invoke("{}")
        }
    }
}
