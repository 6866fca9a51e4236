package adstate

/**
 * State of the interstitial (full-screen) ad as the main screen reads it: a request in flight, or
 * an ad on screen. The interstitial code sets them; both start false on every process start.
 */
object InterstitialAdState {
    /** An interstitial request has been made and has not answered yet. */
    @JvmField
    var isAdLoading: Boolean = false

    /** An interstitial is on screen. */
    @JvmField
    var isAdShowing: Boolean = false
}
