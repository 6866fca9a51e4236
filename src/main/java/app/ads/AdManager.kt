/*
 * Central singleton that every screen calls for ads, holding the shared state those calls read and
 * write. Remote config sets the enabled flags. canRequestAds combines them with the purchase state
 * and a live network check, and each loader hides its views and reports failure when that gate is
 * closed. Full-screen ads go through the single interstitial slot in AdCache: showAdDialog shows
 * it, clears it after dismissal or failure, and drives the caller's continuation, while
 * showingFullScreenAd keeps two ads from overlapping. The pause flag and resetFlags let dialogs
 * and returning screens mark the times when no ad may come up.
 */
package app.ads

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import ads.AdLoadCallback
import app.cache.AdCache
import app.callbacks.CallbackDispatcher
import com.example.fontstyleapp.AppController
import com.example.fontstyleapp.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * App-wide ad state and helpers: the remote-config ad flags, the timing values, the callback
 * that MainActivity hands the billing check to, and the banner / native / interstitial calls
 * the screens make. A purchased user gets no ad request; every request that does not deliver
 * an ad ends in the caller's failure or "no ad" path, so the screen goes on without an ad.
 */
object AdManager {
    private const val TAG = "AdManager"

    // ---------------------------------------------------------------- remote-config flags
    // Set by RemoteConfigCallback from the remote values (true unless the config says false).
    @JvmField var adsEnabled: Boolean = true
    /**
     * Gates loadBannerAd together with canRequestAds.
     */
    @JvmField var bannerEnabled: Boolean = true
    /**
     * Checked by showAdDialog here and by AlertDialogBuilder before it makes a load request.
     */
    @JvmField var interstitialEnabled: Boolean = true
    @JvmField var rewardedEnabled: Boolean = true
    /**
     * Gates loadNativeAd together with canRequestAds.
     */
    @JvmField var nativeEnabled: Boolean = true
    /**
     * Unlike most flags, it starts false, so the exit-screen native stays off until the remote
     * config turns it on.
     */
    @JvmField var nativeExitEnabled: Boolean = false
    @JvmField var flipTextEnabled: Boolean = true
    @JvmField var stylishKeyboardBannerEnabled: Boolean = true
    @JvmField var newDesignNativeEnabled: Boolean = true
    @JvmField var fullscreenKeyboardEnabled: Boolean = true
    @JvmField var bannerLanguageEnabled: Boolean = true
    @JvmField var fullscreenExitEnabled: Boolean = true
    /**
     * Like nativeExitEnabled, it stays false until the remote config sets it.
     */
    @JvmField var consentFormShow: Boolean = false

    /** The language-screen banner flag under the name FragmentLanguage reads. */
    @JvmStatic val languageBannerEnabled: Boolean get() = bannerLanguageEnabled

    /** The banner flag under the name FragmentTextRepeater reads. */
    @JvmStatic val isBannerEnabled: Boolean get() = bannerEnabled

    /** The exit-screen native flag under the name FragmentExit reads. */
    @JvmStatic val exitNativeEnabled: Boolean get() = nativeExitEnabled

    // ---------------------------------------------------------------- state and timing
    @JvmField var interstitialLoaded: Boolean = false
    @JvmField var rewardedLoaded: Boolean = false
    /** Wait between two ad retries; the exit button puts it back to 60000 ms. */
    @JvmField var retryDelayMs: Long = 60000L
    /** No new native request before this time (ms); a failed load sets now + 15000 ms. */
    @JvmField var adCooldownUntil: Long = 0L
    @JvmField var nextNativeAdTime: Long = 0L
    /** When the last full-screen ad was shown (ms). */
    @JvmField var lastShownTime: Long = 0L
    /** Whether the ad dialogs may be cancelled when the caller does not say. */
    @JvmField var defaultCancelable: Boolean? = true
    /** Devices that get test ads, handed to the ads configuration at splash. */
    @JvmField val testDeviceIds: ArrayList<String> = ArrayList()

    /** Set by AppController; MainActivity.showNetworkDialog invokes it. */
    @JvmField var pendingCallback: CallbackDispatcher? = null

    /** While true, no ad comes up over the app (share sheets, dialogs, system screens). */
    @JvmStatic var backgroundAdsPaused: Boolean = false
        /**
         * Writable only through pauseBackgroundAds, resumeBackgroundAds and resetFlags, so every
         * change is logged with a reason.
         */
        private set

    /**
     * Held so that showToast can cancel a toast that is still visible.
     */
    private var currentToast: Toast? = null

    // ---------------------------------------------------------------- logging / small helpers
    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun pauseBackgroundAds(reason: String) {
        backgroundAdsPaused = true
        Log.d(TAG, "background ads paused: $reason")
    }

    @JvmStatic
    fun resumeBackgroundAds(reason: String) {
        backgroundAdsPaused = false
        Log.d(TAG, "background ads resumed: $reason")
    }

    /** A screen came back to the front: the pause and the showing flags are cleared. */
    @JvmStatic
    fun resetFlags(screen: String) {
        backgroundAdsPaused = false
        // Clearing this flag also lets showAdDialog show again, since it refuses to show while the
        // flag is set.
        showingFullScreenAd = false
        Log.d(TAG, "ad flags reset: $screen")
    }

    /**
     * A dialog pauses ads for as long as it is up, and its name becomes the log reason.
     */
    @JvmStatic
    fun onDialogShown(dialogName: String) = pauseBackgroundAds(dialogName)

    @JvmStatic
    fun onDialogDismissed(dialogName: String) = resumeBackgroundAds(dialogName)

    /** Runs [action] only while [fragment] is added, not detached and has an activity. */
    @JvmStatic
    fun runIfFragmentAttached(fragment: Fragment, action: () -> Any?) {
        // All three checks are needed, because a fragment can be removed or detached while an ad
        // callback is still pending.
        if (fragment.isAdded && !fragment.isDetached && fragment.activity != null) {
            action()
        }
    }

    /** Short toast; the previous one is cancelled first. */
    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        // A null context means the fragment is not attached, so no toast is shown.
        val context = fragment.context ?: return
        // Cancelling the previous toast stops rapid calls from queueing one toast after another.
        currentToast?.cancel()
        currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    private fun canRequestAds(context: Context): Boolean {
        // A purchase or the global ad switch closes the gate before the network is checked.
        if (AppController.isPurchased || !adsEnabled) return false
        // A missing ConnectivityManager or no active network counts as offline, since only an
        // explicit true passes.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return cm?.activeNetworkInfo?.isConnected == true
    }

    // ---------------------------------------------------------------- full-screen ads
    private var showingFullScreenAd = false

    /**
     * Shows the cached interstitial for [showAd] if there is one, then calls [onNextClick] with
     * true once it is closed. Without an ad (purchased, flag off, nothing cached, one already
     * showing) [onNextClick] gets false at once. [folder] is called when the ad comes up;
     * [index] is the cancelable flag of the ad dialog (not used by the interstitial itself).
     */
    @JvmStatic
    @JvmOverloads
    fun showAdDialog(
        activity: Activity,
        showAd: String,
        index: Boolean? = null,
        folder: (() -> Any?)? = null,
        onNextClick: (Boolean) -> Any?
    ) {
        // This single cached interstitial is shared with AlertDialogBuilder, and whichever shows
        // it first uses it up.
        val ad = AdCache.interstitial
        // showingFullScreenAd stops a second show while one ad is on screen. onNextClick(false)
        // lets the caller go on at once, without waiting.
        if (ad == null || AppController.isPurchased || !interstitialEnabled || showingFullScreenAd
            || activity.isFinishing
        ) {
            Log.d(TAG, "$showAd: no interstitial to show")
            onNextClick(false)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Set only once the ad is actually up, so a show that fails never leaves the flag
                // on.
                showingFullScreenAd = true
                lastShownTime = System.currentTimeMillis()
                folder?.invoke()
            }

            override fun onAdDismissedFullScreenContent() {
                showingFullScreenAd = false
                // The slot and the loaded flag are cleared so that the next load fills a fresh ad.
                // onNextClick(true) then tells the caller an ad was really seen and closed.
                AdCache.interstitial = null
                interstitialLoaded = false
                onNextClick(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                showingFullScreenAd = false
                AdCache.interstitial = null
                interstitialLoaded = false
                onNextClick(false)
            }
        }
        ad.show(activity)
    }

    /** Same as [showAdDialog], under the name the text-emoji screen uses. */
    @JvmStatic
    fun showAdWithCallback(
        activity: Activity,
        showAd: String,
        index: Boolean?,
        folder: (() -> Any?)?,
        onNextClick: (Boolean) -> Any?
    ) = showAdDialog(activity, showAd, index, folder, onNextClick)

    /** Same as [showAdDialog] without the extra flag and shown-callback. */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, showAd: String, onAdCallback: (Boolean) -> Any?) =
        showAdDialog(activity, showAd, null, null, onAdCallback)

    /**
     * Shows [message] in a dialog ([cancelable] as given); when it is closed, the interstitial
     * for [name] follows through [showAdDialog] and [onResult] gets its outcome.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        activity: Activity,
        name: String,
        message: String,
        cancelable: Boolean? = defaultCancelable,
        onResult: (Boolean) -> Any?
    ) {
        // A finishing activity gets no dialog, and onResult is never called in that case.
        if (activity.isFinishing) return
        // Ads are paused while the dialog is up and resumed in its dismiss listener. When the
        // dialog is cancelable, that listener also runs for a back-press dismissal.
        onDialogShown(name)
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(cancelable ?: true)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                onDialogDismissed(name)
                // Runs after any dismissal, so an interstitial attempt always follows the message.
                // onResult gets true only if an ad was shown and then closed.
                showAdDialog(activity, name, cancelable, null, onResult)
            }
            .show()
    }

    // ---------------------------------------------------------------- banner / native
    /**
     * Loads a banner into [targetContainer]. While it loads [adMediaView] (the shimmer) shows;
     * on success the banner replaces it and [onAdLoaded] gets the AdView; with no ad (purchased,
     * flag off, offline or no fill) the container, [adEnabled] (the banner frame) and the
     * shimmer are hidden. [dimensionType] names the screen in the logs.
     */
    @JvmStatic
    fun loadBannerAd(
        activity: Activity,
        targetContainer: ViewGroup,
        adEnabled: View,
        adMediaView: View,
        dimensionType: String,
        onAdLoaded: (AdView) -> Any?
    ) {
        // If either gate is closed, all three views are hidden at once, so the screen lays out as
        // if no banner slot existed.
        if (!bannerEnabled || !canRequestAds(activity)) {
            targetContainer.visibility = View.GONE
            adEnabled.visibility = View.GONE
            adMediaView.visibility = View.GONE
            return
        }
        // The frame and the shimmer appear before the request. The container keeps its state until
        // an ad arrives.
        adEnabled.visibility = View.VISIBLE
        adMediaView.visibility = View.VISIBLE
        val adView = AdView(activity)
        // The unit id comes from resources, and the size is the fixed standard banner.
        adView.setAdUnitId(activity.getString(R.string.banner_ad_id))
        adView.setAdSize(AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // A banner that arrives after the activity started finishing is never attached,
                // and onAdLoaded does not run.
                if (activity.isFinishing) return
                adMediaView.visibility = View.GONE
                targetContainer.visibility = View.VISIBLE
                // Emptying the container first keeps repeated loads into the same container from
                // stacking banners.
                targetContainer.removeAllViews()
                targetContainer.addView(adView)
                onAdLoaded(adView)
            }

            // A no-fill or network error collapses the same three views as the gated path.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "banner $dimensionType failed: ${loadAdError.message}")
                targetContainer.visibility = View.GONE
                adEnabled.visibility = View.GONE
                adMediaView.visibility = View.GONE
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads a native ad into [adLayout] and places it in [adFrame]; [shimmerContainer] shows
     * while it loads. [callback] gets onAdLoaded or onAdFailure (also when no request is made).
     */
    @JvmStatic
    fun loadNativeAd(
        activity: Activity,
        adFrame: FrameLayout,
        adLayout: View,
        shimmerContainer: View,
        screen: String,
        callback: AdLoadCallback
    ) {
        if (!nativeEnabled || !canRequestAds(activity)) {
            shimmerContainer.visibility = View.GONE
            adFrame.visibility = View.GONE
            // A made-up no-fill error keeps the callback contract, so the caller gets onAdFailure
            // whether or not a request went out.
            callback.onAdFailure(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad requested", MobileAds.ERROR_DOMAIN))
            return
        }
        shimmerContainer.visibility = View.VISIBLE
        // The native unit id comes from resources, and each call makes one request.
        AdLoader.Builder(activity, activity.getString(R.string.native_ad_id))
            .forNativeAd { nativeAd ->
                if (activity.isFinishing) {
                    // When the activity is finishing, the ad is destroyed instead of shown, and
                    // the callback gets neither outcome.
                    nativeAd.destroy()
                    return@forNativeAd
                }
                (adLayout as? NativeAdView)?.setNativeAd(nativeAd)
                (adLayout.parent as? ViewGroup)?.removeView(adLayout)
                // The layout was taken off any previous parent just above, because addView throws
                // for a view that already has a parent. The frame is then emptied so that only
                // this ad remains.
                adFrame.removeAllViews()
                adFrame.addView(adLayout)
                adFrame.visibility = View.VISIBLE
                shimmerContainer.visibility = View.GONE
                callback.onAdLoaded()
            }
            .withAdListener(object : AdListener() {
                // On a failed load, the shimmer and the frame are hidden before the callback, so
                // the caller sees an empty slot.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "native $screen failed: ${loadAdError.message}")
                    shimmerContainer.visibility = View.GONE
                    adFrame.visibility = View.GONE
                    callback.onAdFailure(loadAdError)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
