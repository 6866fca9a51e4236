/*
 * Process-wide mutable flags, defaulting to an unpurchased, enabled release build, that the
 * interstitial loader reads before it decides whether to request an ad.
 */
package adsconfig

/**
 * The ads code's own copy of the app state it needs, set by the splash screen before the ads
 * are initialised: whether the user has purchased (then no ad is requested), the build type and
 * flavour, whether it is a debug build (diagnostic toasts) and whether ads are on at all.
 */
object PurchaseState {
    @JvmField var isPurchased: Boolean = false
    @JvmField var buildType: String = "release"
    @JvmField var flavor: String = ""
    @JvmField var isDebug: Boolean = false
    @JvmField var isEnabled: Boolean = true
}
