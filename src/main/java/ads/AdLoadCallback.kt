/*
 * Callback through which a native-ad load reports either success, or failure with the SDK's error.
 */
package ads

import com.google.android.gms.ads.LoadAdError

/**
 * Result of [app.ads.AdManager.loadNativeAd]: exactly one of the two is called per request.
 */
interface AdLoadCallback {
    fun onAdLoaded()
    fun onAdFailure(adError: LoadAdError)
}
