/*
 * Loads and shows one screen's interstitial through the single shared AdCache slot, so a load made
 * at one step and a show made at a later step meet in the same cached ad. The load side returns
 * early when an ad is already cached or when any gate fails: purchase, the ad flags or the
 * network. The show side clears the slot and AdManager.interstitialLoaded after a dismissal or a
 * failed show, so the next load can fill it again. A show with no successful load before it ends
 * in onNotAvailable.
 */
package adsdialog

import adsconfig.PurchaseState
import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import app.ads.AdManager
import app.cache.AdCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logging.LogCategory
import logging.LogLevel
import logging.Logger

/**
 * The interstitial ad of one screen ([screenName], e.g. "Splash"), in two steps, both named
 * showDialog:
 * - the load: showDialog(adUnitId, enabled, onAlreadyLoaded, onLoaded, onFailed, onValidate)
 *   requests it into AdCache.interstitial;
 * - the show: showDialog(message, showLoading, onShow, onDismiss, onFailedShow, onNotAvailable)
 *   shows the cached one, behind a short loading dialog with [message] when showLoading is set.
 * The response-time texts handed to the callbacks are analytics event names.
 */
class AlertDialogBuilder(val activity: Activity, val screenName: String) {

    /**
     * Loads the interstitial [adUnitId]. With one already cached, [onAlreadyLoaded] runs; when no
     * request may be made (purchased, ads off, [enabled] false or offline), [onValidate] runs;
     * otherwise [onLoaded] gets the response time, or [onFailed] the error code and response time.
     */
    fun showDialog(
        adUnitId: String,
        enabled: Boolean,
        onAlreadyLoaded: () -> Any?,
        onLoaded: (String) -> Any?,
        onFailed: (String, String) -> Any?,
        onValidate: () -> Any?
    ) {
        // Checked first, so a cached ad short-circuits the load even if ads were disabled since or
        // the device is now offline; a second request never replaces it.
        if (AdCache.interstitial != null) {
            onAlreadyLoaded()
            return
        }
        // Any single failing gate stops the request. AdManager.interstitialEnabled is the
        // remote-config flag, checked alongside the PurchaseState values set by the splash screen.
        if (PurchaseState.isPurchased || !PurchaseState.isEnabled || !enabled || !AdManager.interstitialEnabled ||
            !Logger.isNetworkConnected()
        ) {
            Logger.log(LogLevel.DEBUG, LogCategory.General, "$screenName interstitial not requested", null)
            onValidate()
            return
        }
        // Start time for the response-time text. For example, a load that answers after 2.7 s
        // gives seconds(start) = 2, so onLoaded gets "Splash_inter_loaded_2s".
        val start = System.currentTimeMillis()
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The slot is filled before onLoaded runs, so the callback can go straight on to
                // the show step.
                AdCache.interstitial = interstitialAd
                AdManager.interstitialLoaded = true
                onLoaded("${screenName}_inter_loaded_${seconds(start)}s")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Logger.log(LogLevel.ERROR, LogCategory.General, "$screenName interstitial failed: ${loadAdError.message}", null)
                // Two event names: one with the SDK error code (e.g. "Splash_inter_error_3") and
                // one with the elapsed whole seconds.
                onFailed("${screenName}_inter_error_${loadAdError.code}", "${screenName}_inter_failed_${seconds(start)}s")
            }
        })
    }

    /**
     * Shows the cached interstitial. Without one (or for a purchased user) [onNotAvailable] runs.
     * [onShow] runs when it is on screen, [onDismiss] when it is closed, [onFailedShow] when it
     * could not be shown.
     */
    fun showDialog(
        message: String,
        showLoading: Boolean,
        onShow: () -> Any?,
        onDismiss: () -> Any?,
        onFailedShow: () -> Any?,
        onNotAvailable: () -> Any?
    ) {
        // Read once into a local, so the callbacks below act on this ad even if the shared slot
        // changes afterwards.
        val ad = AdCache.interstitial
        // A finishing activity cannot host the full-screen ad, so that case is also reported as
        // not available.
        if (ad == null || PurchaseState.isPurchased || activity.isFinishing) {
            onNotAvailable()
            return
        }
        // The callback is attached before show, so every outcome of this show goes through the
        // three handlers below.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Records the shared last-full-screen time in AdManager, the same field that
                // AdManager's own show path writes.
                AdManager.lastShownTime = System.currentTimeMillis()
                onShow()
            }

            override fun onAdDismissedFullScreenContent() {
                // The slot is cleared on dismissal and on a failed show alike, so the next load
                // makes a fresh request instead of ending in onAlreadyLoaded.
                AdCache.interstitial = null
                AdManager.interstitialLoaded = false
                onDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdCache.interstitial = null
                AdManager.interstitialLoaded = false
                onFailedShow()
            }
        }
        if (!showLoading) {
            ad.show(activity)
            return
        }
        // Non-cancelable, so the user cannot close it and skip the ad during the wait.
        val loading = AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create()
        // Stored in Logger.loadingDialog, so the open dialog can be reached outside this method.
        Logger.loadingDialog = loading
        loading.show()
        // After LOADING_MILLIS (1000 ms) on the main thread, the dialog is closed and the ad is
        // shown. If the activity started finishing during the wait, onFailedShow runs instead and
        // the cached ad stays in the slot.
        Handler(Looper.getMainLooper()).postDelayed({
            if (loading.isShowing) loading.dismiss()
            if (!activity.isFinishing) ad.show(activity) else onFailedShow()
        }, LOADING_MILLIS)
    }

    /**
     * Whole seconds elapsed, truncated by integer division: 1999 ms gives 1.
     */
    private fun seconds(start: Long): Long = (System.currentTimeMillis() - start) / 1000

    companion object {
        /** How long the loading dialog stays before the ad. */
        const val LOADING_MILLIS = 1000L
    }
}
