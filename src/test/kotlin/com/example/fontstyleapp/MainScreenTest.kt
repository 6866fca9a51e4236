/*
 * Robolectric tests for the main screen: the tool tiles, drawer entries, notification permission
 * dialog, the exit screen and the restore-purchase branches. startOnMain resets static state,
 * marks language and intro as done, starts MainActivity and runs 20 s of looper time, so each test
 * begins on mainFragment. The host, nav, main and b getters resolve again on every access, so they
 * follow the MainFragment that returns after a navigation. click advances 2 s, clicks and then
 * drains the looper, so the click's posted work is done before the next assertion.
 */
package com.example.fontstyleapp

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.AppUtils
import app.prilarix.KeyboardSetupDialog
import com.example.fontstyleapp.advert.PurchasePrefs
import com.example.fontstyleapp.ui.FragmentExit
import com.example.fontstyleapp.ui.MainFragment
import com.example.stylishkeyboard.ui.activities.MainActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var a: MainActivity
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val host get() = a.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
    private val nav get() = host.navController
    /**
     * Takes the first child fragment of the nav host, which is the current destination's fragment;
     * after a popBackStack this may be a new MainFragment.
     */
    private val main get() = host.childFragmentManager.fragments.first() as MainFragment
    /**
     * !! fails while the fragment has no view.
     */
    private val b get() = main.binding!!

    @Before
    fun startOnMain() {
        // These statics outlive a single test in the same process, so each one is reset before
        // MainActivity is created.
        AppController.isPurchased = false
        // Zeroed so a click time left over from an earlier test does not get the first click here
        // treated as a repeat.
        AppUtils.lastClickTime = 0
        ads.AdsConfig.notificationPermissionAsked = false
        // Both onboarding keys true make the splash lead to mainFragment, which the assertion
        // below checks.
        PurchasePrefs(RuntimeEnvironment.getApplication()).run { putBoolean("LANGUAGE_KEY", true); putBoolean("INTRO_KEY", true) }
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }

    /** Robolectric starts online (Wi-Fi and cellular); no default network means offline. */
    private fun online(on: Boolean) = shadowOf(a.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(on)

    /**
     * The 2 s advance puts each click past the shared click debounce from the previous one; the
     * idle afterwards runs what the click posted.
     */
    private fun click(v: View) { looper.idleFor(Duration.ofSeconds(2)); v.performClick(); looper.idle() }

    /**
     * nextStartedActivity removes and returns the oldest started intent. Each call uses up one, so
     * the calls must come in start order, and a missing start gives null.
     */
    private fun started(): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun tilesOpenTheirTools() {
        // The lambdas read main each time because returning from a tool can bring a new
        // MainFragment.
        val tiles = listOf<(MainFragment) -> View>({ it.binding!!.viewStylishFont }, { it.binding!!.viewCenterEmoji },
            { it.binding!!.viewTextDecoration }, { it.binding!!.viewFlipText }, { it.binding!!.viewTextRepeater },
            { it.binding!!.viewNumericStyle }, { it.binding!!.viewArtDesign })
        // Paired with tiles by index through zip. Example: the fourth tile, viewFlipText, must
        // open flipTextFragment.
        val tools = listOf(R.id.stylishTextFragment, R.id.fragmentTextEmoji, R.id.fragmentTextDecoration, R.id.flipTextFragment,
            R.id.fragmentTextRepeater, R.id.fragmentNumericStyle, R.id.fragmentArtDesign)
        tiles.zip(tools).forEach { (tile, tool) ->
            click(tile(main))
            assertEquals(tool, nav.currentDestination?.id)
            // Returns to main before the next tile, so every tile is clicked from the main screen.
            nav.popBackStack(); looper.idle()
        }
    }

    @Test
    fun drawerItemsDoTheirActions() {
        // Taken before any navigation; after the pops below, navContent is read again from the
        // current binding.
        val d = b.navContent
        // Opens the drawer first, so the drawer rows can be clicked.
        click(b.navigationBtn)
        click(d.viewLanguage); assertEquals(R.id.languageFragment, nav.currentDestination?.id)
        nav.popBackStack(); looper.idle()
        click(b.navContent.viewFlipText); assertEquals(R.id.flipTextFragment, nav.currentDestination?.id)
        nav.popBackStack(); looper.idle()
        val n = b.navContent
        // Rate us shows the fragment's loading dialog.
        click(n.viewRateUs); assertTrue(main.loadingDialog!!.isShowing)
        // Share starts a chooser intent; more apps and privacy policy each start a URL, and each
        // is checked in click order.
        click(n.viewShareApp); assertEquals(Intent.ACTION_CHOOSER, started().action)
        click(n.viewMoreApps); assertTrue(started().dataString!!.startsWith("https://play.google.com/store/apps/developer"))
        click(n.viewPrivacyPolicy); assertEquals(AppUtils.PRIVACY_POLICY_URL, started().dataString)
        // The premium entry opens backPressDialog.
        click(n.viewPremium); assertTrue(main.backPressDialog!!.isShowing)
        // Clicked only to check that the consent entry runs without throwing; nothing is asserted.
        click(n.viewConsentForm)
        // The keyboard setup switch opens gateDialog.
        click(n.kbSetupSwitch); assertTrue(main.gateDialog!!.isShowing)
        // With setupStep at 3, the keyboard tile is expected to start MainActivityNew directly.
        KeyboardSetupDialog.setupStep = 3
        click(b.viewKeyboard)
        val kb = started()
        assertEquals(MainActivityNew::class.java.name, kb.component?.className)
        // The default is true, so the assertion also fails if the inApp extra is missing.
        assertFalse(kb.getBooleanExtra("inApp", true))
        assertTrue(kb.hasExtra("adID") && kb.hasExtra("remoteConfig"))
    }

    @Test
    fun notificationPermissionIsRequested() {
        // The dialog is up at start because notificationPermissionAsked was reset in startOnMain.
        val dialog = main.notificationPermissionDialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnEnable).performClick(); looper.idle()
        // The enable button must lead to a runtime request that includes POST_NOTIFICATIONS.
        assertTrue(shadowOf(a).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun backShowsExitScreenWhoseButtonsWork() {
        // Back from main goes to the intronative destination, whose fragment is FragmentExit.
        a.onBackPressedDispatcher.onBackPressed(); looper.idle()
        assertEquals(R.id.intronative, nav.currentDestination?.id)
        (host.childFragmentManager.fragments.first() as FragmentExit).binding.cancelButton.performClick(); looper.idle()
        // Cancel returns to main; the second back press below brings the exit screen up again.
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        a.onBackPressedDispatcher.onBackPressed(); looper.idle()
        (host.childFragmentManager.fragments.first() as FragmentExit).binding.confirmButton.performClick(); looper.idle()
        // Confirm finishes the activity.
        assertTrue(a.isFinishing)
    }

    /**
     * Four branches of restore purchase, run in order: offline shows a toast; online and purchased
     * shows ad_not_show; not purchased with alreadyCheck true shows waiting_for_ad; otherwise the
     * check runs, logs a null subscription, shows no dialog and leaves alreadyCheck false.
     */
    @Test
    fun purchaseCheckBranches() {
        val prefs = PurchasePrefs(a)
        online(false)
        click(b.navigationBtn)
        // The overlay shows while the drawer is open.
        assertEquals(View.VISIBLE, b.overlay.visibility)
        click(b.navContent.viewRestorePurchase)
        assertEquals(View.GONE, b.overlay.visibility) // hidden with the drawer, as by every entry
        assertEquals(a.getString(R.string.please_connect_to_internet), ShadowToast.getTextOfLatestToast())
        online(true)
        AppController.isPurchased = true
        click(b.navContent.viewRestorePurchase)
        // The dialog's message view is read as a TextView.
        assertEquals(a.getString(R.string.ad_not_show), (a.networkDialog!!.binding.message as TextView).text)
        // Dismissed so the next branch starts with no dialog showing.
        a.networkDialog!!.dismiss()
        AppController.isPurchased = false
        // With this flag stored, the non-purchased path shows the waiting message instead of
        // running the check.
        prefs.putBoolean("alreadyCheck", true)
        click(b.navContent.viewRestorePurchase)
        assertEquals(a.getString(R.string.waiting_for_ad), (a.networkDialog!!.binding.message as TextView).text)
        a.networkDialog!!.dismiss()
        prefs.putBoolean("alreadyCheck", false)
        click(b.navContent.viewRestorePurchase)
        assertFalse(a.networkDialog!!.isShowing)
        // ShadowLog keeps the log entries, so the check's message can be matched exactly.
        assertTrue(ShadowLog.getLogs().any { it.msg == "purchase check: subscription null" })
        assertFalse(prefs.getBoolean("alreadyCheck"))
    }
}
