/*
 * Shared setup for the text-tool tests. open writes the language and intro flags to preferences,
 * launches MainActivity and waits in simulated time until the navigation host moves from the
 * splash to the main screen. It then navigates to the requested tool and returns the fragment on
 * top. host is set only by open, so current and the subclasses' helpers must run after it.
 */
package com.example.fontstyleapp

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dialogs.AppUtils
import com.example.fontstyleapp.advert.PurchasePrefs
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app started past the splash to its main screen, from which a text tool is opened; shared by the text tool tests. */
abstract class TextToolTestBase {
    protected val app: Context = ApplicationProvider.getApplicationContext()
    protected lateinit var host: NavHostFragment

    /**
     * Each call advances simulated time by 1.1 s unless told otherwise.
     */
    protected fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the app past the splash to the main screen, then opens the tool [dest]. */
    protected fun <T : Fragment> open(dest: Int): T {
        // Both flags are written before the activity is built, and the assertion below fails if
        // start-up then does not reach the main screen.
        PurchasePrefs(app).putBoolean("LANGUAGE_KEY", true)
        PurchasePrefs(app).putBoolean("INTRO_KEY", true)
        AppUtils.lastClickTime = 0
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // At most 60 waits of 500 ms, 30 s of simulated time; once the main screen is current, the
        // remaining passes do nothing.
        for (i in 0 until 60) if (host.navController.currentDestination?.id != R.id.mainFragment) idle(500)
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        host.navController.navigate(dest)
        idle()
        return current()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T : Fragment> current(): T = host.childFragmentManager.primaryNavigationFragment as T

    /**
     * If the clipboard holds no text, toString on the null result gives the string "null".
     */
    protected fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString()
}
