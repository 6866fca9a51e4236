/*
 * Runs the splash screen: it picks a timeout, drives a progress timer and prepares ad and consent
 * state before navigateNext leaves for the language, intro or main screen. onViewCreated uses a
 * 3-second timeout when the app is purchased, no context exists or no network is found. When
 * online and the consent form has not been shown, it only starts a consent info update. In every
 * other case it calls setupAds and then startTimer. Progress saved in onPause and onDestroyView
 * lets onResume restart the timer where it stopped.
 */
package com.example.fontstyleapp.ui

import adsconfig.PurchaseState
import adsdialog.AlertDialogBuilder
import adsetup.AdsConfigLoader
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.actions.AnalyticsLogger
import app.ads.AdManager
import app.ads.AdViewModel
import app.ads2.AdPlacement
import app.ads2.NativeAdLoader
import app.callbacks.CallbackDispatcher
import app.consent.AdsInitCoroutine
import app.consent.ConsentFlowHandler
import app.data.RemoteConfigClient
import app.nativead.AdHolder
import app.ui.listeners.AdFailedCallback
import app.ui.listeners.AnalyticsLogger as AdLoadLogger
import app.ui.listeners.RemoteConfigCallback
import app.ui.listeners.RemoteConfigFetcher
import app.ui.listeners.SplashBackCallback
import app.ui.listeners.SplashFragmentActions
import app.ui.listeners.SplashProgressTimer
import com.example.fontstyleapp.AppController
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.PurchasePrefs
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.advert.logEvent
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogCategory
import logging.LogLevel
import logging.Logger
import ui.binding.ProgressBinding

class SplashFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView returns
     * the same root view.
     */
    val binding: ProgressBinding by lazy {
        ProgressBinding.inflate(layoutInflater)
    }
    @JvmField
    var timer: SplashProgressTimer? = null
    /**
     * Read from the INTRO_KEY preference in onViewCreated; navigateNext uses it to choose between
     * the main and intro screens.
     */
    @JvmField
    var introShown = false
    /**
     * 15 seconds by default; onViewCreated lowers it to 3000 on the purchased, no-context and
     * offline paths.
     */
    @JvmField
    var timeoutMillis: Long = 15000
    /**
     * Progress bar value saved on pause and on view destruction; startTimer resumes from it.
     */
    @JvmField
    var progress = 0
    @JvmField
    var paused = false
    /**
     * Set once startTimer runs, so onResume only restarts a timer that had already been started.
     */
    @JvmField
    var timerStarted = false
    @JvmField
    var dialogShown = false
    val viewModel: AdViewModel by activityViewModels()
    fun setupAds() {
        val activity = activity ?: return
        val isPurchased = AppController.isPurchased
        val adsConfigList = AdManager.testDeviceIds
        PurchaseState.isPurchased = isPurchased
        PurchaseState.buildType = "release"
        PurchaseState.flavor = "appProd"
        PurchaseState.isDebug = false
        PurchaseState.isEnabled = true
        Logger.init(activity.applicationContext)
        // Both loaders run in new scopes on Dispatchers.Default that are not tied to this
        // fragment's lifecycle, so they keep running after it is destroyed.
        CoroutineScope(Dispatchers.Default).launch(
            block = AdsConfigLoader(activity, adsConfigList, null) as suspend CoroutineScope.() -> Unit
        )
        CoroutineScope(Dispatchers.Default).launch(
            block = AdsInitCoroutine(RemoteConfigClient(activity, 4), null) as suspend CoroutineScope.() -> Unit
        )
        try {
            val fragments: Iterable<Class<*>> =
                listOf(SplashFragment::class.java, PrivacyPolicyFragment::class.java, IntroFragment::class.java)
            val fragmentClasses = ArrayList<Class<*>>()
            for (fragmentClass in fragments) {
                fragmentClasses.add(fragmentClass)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Shown only while the fragment still has an activity.
        this.activity?.let {
            AlertDialogBuilder(it, "Splash").showDialog(
                getString(R.string.NativeSplash),
                true,
                SplashFragmentActions(this, 7),
                CallbackDispatcher(this, 5),
                AdFailedCallback(this, 3),
                SplashFragmentActions(this, 1)
            )
        }
    }
    fun startTimer() {
        // Cancelling first means a restart from onResume never leaves two timers running.
        timer?.cancel()
        timerStarted = true
        val interval = 100L
        // Integer steps of 100 ms: with 15000 ms there are 150 steps and addStep = 100 / (15000 /
        // 150) = 1; with 3000 ms there are 30 steps and addStep is again 1. maxOf keeps steps at 1
        // or more for timeouts under 100 ms.
        val steps = maxOf(1L, timeoutMillis / interval)
        val addStep = interval / (timeoutMillis / steps)
        // Passed as a mutable holder that starts at the saved progress, not at zero.
        val startProgress = Ref.IntRef()
        startProgress.element = progress
        timer = SplashProgressTimer(steps, startProgress, addStep, this, timeoutMillis).apply {
            start()
        }
    }
    fun navigateNext() {
        val context = context ?: return
        val prefs = PurchasePrefs(context)
        // The language screen comes first until LANGUAGE_KEY is stored as true, whatever
        // introShown holds.
        if (!prefs.getBoolean("LANGUAGE_KEY")) {
            logEvent("move_from_sp_to_lang", "move_from_sp_to_lang")
            // Navigating only from the splash destination while attached avoids the exception
            // Navigation throws for an unknown action, and also avoids navigating twice.
            if (findNavController().currentDestination?.id == R.id.splashFragment && isAdded && !isDetached) {
                findNavController().navigate(R.id.action_splashFragment_to_languageFragment)
            }
            return
        }
        if (introShown) {
            logEvent("move_from_sp_to_main", "move_from_sp_to_main")
            if (findNavController().currentDestination?.id != R.id.splashFragment) return
            if (!isAdded || isDetached) return
            // As in IntroFragment, the exit-screen native ad starts loading into a newly inflated
            // holder just before the move to main.
            val b = AdHolder.inflate(layoutInflater)
            activity?.application?.let {
                NativeAdLoader(it, "Exit").loadNativeAd(
                    getString(R.string.NativeIntro),
                    AdManager.adsEnabled,
                    null,
                    b.nativeAdView,
                    b.iconView,
                    b.headlineView,
                    b.bodyView,
                    b.callToActionView,
                    null,
                    RemoteConfigCallback(4),
                    AdLoadLogger(3),
                    AnalyticsLogger(4),
                    AdPlacement.EXIT_SCREEN_AD
                )
            }
            findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
            return
        }
        logEvent("move_from_sp_to_intro", "move_from_sp_to_intro")
        if (findNavController().currentDestination?.id == R.id.splashFragment && isAdded && !isDetached) {
            findNavController().navigate(R.id.action_splashFragment_to_introFragment)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the lazily inflated root, creating it here if nothing has touched binding yet.
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.pauseBackgroundAds("Splash")
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed on destroy.
        activity?.onBackPressedDispatcher?.addCallback(this, SplashBackCallback(true))
    }
    override fun onDestroy() {
        firebaseAnalytics("splash_on_destroy", "splash_on_destroy", "1.12")
        paused = true
        timer?.cancel()
        super.onDestroy()
    }
    override fun onPause() {
        // Saving the bar's current value first lets startTimer continue from it on resume instead
        // of from zero.
        progress = binding.progressBar.progress
        paused = true
        timer?.cancel()
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        firebaseAnalytics("splash_on_resume", "splash_on_resume", "1.12")
        paused = false
        // Only a timer that was started before is restarted; a fresh screen waits for
        // onViewCreated's own call.
        if (timerStarted) startTimer()
        AdManager.pauseBackgroundAds("Splash")
    }
    override fun onDestroyView() {
        progress = binding.progressBar.progress
        Logger.loadingDialog?.dismiss()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("sp_frag_on_view_created", "sp_frag_on_view_created")
        // Read before any branch, so navigateNext sees it on the short paths too.
        context?.let { introShown = PurchasePrefs(it).getBoolean("INTRO_KEY") }
        val context = context
        if (AppController.isPurchased || context == null) {
            binding.label.visibility = View.INVISIBLE
            timeoutMillis = 3000
        } else {
            // From API 29 the active network counts only if it has a Wi-Fi, cellular or Ethernet
            // transport; older versions use the deprecated NetworkInfo.isConnected.
            val internetAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                info != null && info.isConnected
            }
            // When offline, the label is hidden, the timeout drops to 3000 ms, and ads setup and
            // the timer start at once.
            if (!internetAvailable) {
                binding.label.visibility = View.INVISIBLE
                timeoutMillis = 3000
                setupAds()
                startTimer()
                return
            }
            // Remote config is fetched on Dispatchers.Default inside lifecycleScope, so the fetch
            // is cancelled with the fragment.
            lifecycleScope.launch(
                Dispatchers.Default,
                block = RemoteConfigFetcher(this@SplashFragment, null) as suspend CoroutineScope.() -> Unit
            )
            val prefsContext = this.context ?: return
            // Until the consent form has been shown, ads setup waits for the consent info update
            if (!PurchasePrefs(prefsContext).getBoolean("KEY_CONSENT_FORM_SHOW")) {
                val activity = activity
                val consentHandler = RemoteConfigClient(activity, 4)
                val onConsentDone = SplashFragmentActions(this, 0)
                // A null activity is logged and ends the flow here, with neither ads setup nor the
                // timer started.
                if (activity == null) {
                    Logger.log(LogLevel.ERROR, LogCategory.ConsentForm, "Provided Activity is null", null)
                    return
                }
                val paramsBuilder = ConsentRequestParameters.Builder()
                // The request does not tag the user as under the age of consent.
                paramsBuilder.setTagForUnderAgeOfConsent(false)
                val consentRequestParams = paramsBuilder.build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                // The consent information is stored on the client, and the same client and
                // onConsentDone pair is passed as both the success listener and the failure
                // listener.
                consentHandler.consentForm = consentInformation
                consentInformation?.requestConsentInfoUpdate(activity, consentRequestParams,
                    ConsentFlowHandler(consentHandler, onConsentDone), ConsentFlowHandler(consentHandler, onConsentDone)
                )
                // Returns without calling setupAds or startTimer on this path.
                return
            }
        }
        // Reached when the app is purchased, when there is no context, or when online with the
        // consent form already shown.
        setupAds()
        startTimer()
    }
}
