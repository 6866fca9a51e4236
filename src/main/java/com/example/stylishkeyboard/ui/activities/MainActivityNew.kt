/*
 * Hosts the app's navigation and sets up global state when it is created. onCreate registers a
 * back-press handler and applies the saved language. It then copies launch intent extras into
 * ClickGuard, forces light mode and attaches a destination listener to the nav controller. The
 * lifecycle callbacks then keep the shared AppFlags fields in step with this activity.
 */
package com.example.stylishkeyboard.ui.activities

import app.util.ClickGuard
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import flags.AppFlags
import com.example.stylishkeyboard.R
import com.example.fontstyleapp.advert.PurchasePrefs
import destinations.DestinationChangeListener
import app.ui.listeners.BackPressHandler
import java.util.Locale

class MainActivityNew : AppCompatActivity() {
    /**
     * Null until onCreate finds the nav host.
     */
    @JvmField
    var navHostFragment: NavHostFragment? = null

    companion object {
        /**
         * Companion fields are shared by all instances and outlive activity recreation while the
         * process lives.
         */
        @JvmField
        var isLaunched = true

        /** While true, a back press goes to AppFlags.backPressCallback instead of the nav stack. */
        @JvmField
        var useBackPressCallback = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before findFragmentById below, or the nav host is not found and the cast fails.
        setContentView(R.layout.activity_main_new)

        // Tied to this activity's lifecycle, so the handler only receives back presses while the
        // activity is started.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressHandler(this, 12)
        )

        //// For Setting Language
        val languageCode  = PurchasePrefs(this).getString("KEY_LANGUAGE_APP")
        // The first pass changes the default locale and updates this activity's resources in
        // place.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val res = this.resources
        val config = res.configuration
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)

        val context = applicationContext
        //// For Setting Language
        val languageCode2  = PurchasePrefs(this).getString("KEY_LANGUAGE_APP")
        // The second pass works on a copy of the application resources' configuration.
        val locale2 = Locale(languageCode2)
        val resources = context.resources
        val config2 = Configuration(resources.configuration)
        // Only API 24 exactly takes the locale-list branch; 23 or 25 go to the else branch.
        if (Build.VERSION.SDK_INT == 24) {
            val localeList = LocaleList(locale2)
            LocaleList.setDefault(localeList)
            config2.setLocales(localeList)
            config2.setLayoutDirection(locale2)
        } else {
            config2.setLocale(locale2)
            // Layout direction follows the chosen locale, so right-to-left languages get mirrored
            // layouts.
            config2.setLayoutDirection(config2.locale)
            Locale.setDefault(locale2)
        }
        context.createConfigurationContext(config2)
        //// For Setting Language

        //  HERE THIS IS THE CODE FOR ADS IN-APP

        ClickGuard.adId = intent.getStringExtra("adID").toString()
        // Defaults to false when the intent lacks the extra; adId above becomes the text "null"
        // when adID is missing.
        ClickGuard.isOndemandBool = intent.getBooleanExtra("remoteConfig", false)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Initializing a NavHostFragment to manage navigation between fragments
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        this.navHostFragment = navHostFragment

        val navController = navHostFragment.navController ?: return

        val destinationListener = DestinationChangeListener(this)

        // If there is already a current destination, the listener is called at once, then on every
        // change.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroy() {
        AppFlags.alive = false
        super.onDestroy()
    }

    override fun onPause() {
        // The safe call skips this when no loading dialog exists.
        AppFlags.loadingDialog?.dismiss()
        AppFlags.paused = true
        super.onPause()
    }

    override fun onResume() {
        AppFlags.paused = false
        super.onResume()
    }
}
