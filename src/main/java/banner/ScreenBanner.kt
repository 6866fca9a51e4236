/*
 * Loads one adaptive banner per call. The gate at the top decides between only calling onValidate
 * and making a real request. Each request creates a new AdView sized from the container through
 * AdBannerLoader.computeAdSize. The view is added to the container only once it has loaded,
 * replacing everything already in it. Timings in the event names are whole seconds since the
 * request began.
 */
package banner

import adsconfig.PurchaseState
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.LogCategory
import logging.LogLevel
import logging.Logger

/**
 * One banner of a screen ([screenName]; [kind] is the caller's slot number). loadBanner puts an
 * adaptive banner into a frame while the shimmer shows, and reports through the callbacks; the
 * texts handed to them are analytics event names.
 */
class ScreenBanner(val kind: Int, val activity: Activity, val screenName: String) {

    /**
     * Loads banner [adUnitId] into [container]. When no request may be made (purchased, ads off,
     * [enabled] false or offline) only [onValidate] runs. Otherwise [onLoaded] gets the AdView and
     * the response time once it is in the frame, or [onFailed] the error code and response time;
     * [onClicked], [onImpression] and [onOpened] follow the ad's own events. [shimmer] stays for the
     * callbacks to hide.
     */
    fun loadBanner(
        adUnitId: String,
        enabled: Boolean,
        container: FrameLayout,
        shimmer: View,
        onClicked: () -> Any?,
        onFailed: (String, String) -> Any?,
        onImpression: () -> Any?,
        onLoaded: (AdView, String) -> Any?,
        onOpened: () -> Any?,
        onValidate: () -> Any?
    ) {
        // If any of these four checks fails, only onValidate runs and no AdView is created. The
        // checks are purchase, the global ads switch, the caller's flag, and connectivity.
        if (PurchaseState.isPurchased || !PurchaseState.isEnabled || !enabled || !Logger.isNetworkConnected()) {
            Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "$screenName banner not requested", null)
            onValidate()
            return
        }
        // This wall-clock start is used only for the seconds in the event names.
        val start = System.currentTimeMillis()
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(AdBannerLoader.computeAdSize(activity, container))
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Every earlier child of the container is removed before the new banner is added,
                // a shimmer child included.
                container.removeAllViews()
                container.addView(adView)
                // Example: with screenName "home" and a load after 2.4 s, the name is
                // "home_banner_loaded_2s".
                onLoaded(adView, "${screenName}_banner_loaded_${seconds(start)}s")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Logger.log(LogLevel.ERROR, LogCategory.BannerAd, "$screenName banner failed: ${loadAdError.message}", null)
                // A failure produces two names. Example: code 3 after 1.2 s gives
                // "home_banner_error_3" and "home_banner_failed_1s". The AdView is never added in
                // this case.
                onFailed("${screenName}_banner_error_${loadAdError.code}", "${screenName}_banner_failed_${seconds(start)}s")
            }

            override fun onAdClicked() {
                onClicked()
            }

            override fun onAdImpression() {
                onImpression()
            }

            override fun onAdOpened() {
                onOpened()
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Integer division drops the fraction, so 1999 ms counts as 1.
     */
    private fun seconds(start: Long): Long = (System.currentTimeMillis() - start) / 1000
}
