/*
 * Describes a single banner request, while its companion holds static state that the banner
 * listeners read. Every new instance overwrites containerRef and shimmerView, so the most recently
 * built loader is the one those listeners see. The container is held through a WeakReference in
 * the static field so that it does not keep a finished screen's views reachable. computeAdSize
 * turns a pixel width into dp for an anchored adaptive size.
 */
package banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.keyboard.listeners.BannerAdCallback
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference

/**
 * One banner request of the keyboard-themes screen: where it goes ([container], measured by
 * BannerLayoutListener into [heightDp] / [widthDp]), which unit ([adUnitId]), whether the remote
 * config allows it ([remote]) and the shimmer shown meanwhile. The companion keeps the banner
 * views and the pending callback that the banner listeners read.
 */
class AdBannerLoader(
    @JvmField val activity: Activity?,
    @JvmField val container: ViewGroup,
    @JvmField val adUnitId: String?,
    @JvmField val remote: Boolean,
    @JvmField val textTabs: Boolean,
    @JvmField val shimmer: View?
) {
    /** The observer the layout listener is attached to, and the view it measures. */
    @JvmField var pair: Pair<ViewTreeObserver, ViewGroup>? = null
    /**
     * Both dimensions stay 0 until the layout listener has measured the container.
     */
    @JvmField var heightDp: Int = 0
    @JvmField var widthDp: Int = 0
    /** Run when the banner fails to load. */
    @JvmField var listener: (() -> Any?)? = null

    init {
        // Once the container has been collected, containerRef.get() returns null.
        containerRef = WeakReference(container)
        shimmerView = shimmer
    }

    companion object {
        /** The container of the latest request. */
        @JvmField var containerRef: WeakReference<ViewGroup>? = null
        /** The shimmer of the latest request, hidden once the banner is in or has failed. */
        @JvmField var shimmerView: View? = null
        /** The callback the adaptive banner reports to. */
        @JvmField var pendingCallback: BannerAdCallback? = null
        // The banner views, one per banner kind.
        @JvmField var bannerAd: AdView? = null
        @JvmField var mediumRectangleAd: AdView? = null
        @JvmField var collapsibleAd: AdView? = null
        @JvmField var adaptiveAd: AdView? = null

        /** Anchored adaptive size for the container's width (the screen width while unmeasured). */
        @JvmStatic
        fun computeAdSize(activity: Activity, container: ViewGroup): AdSize {
            val metrics = activity.resources.displayMetrics
            // A container that has not been laid out yet reports a width of 0, so the screen width
            // is used instead.
            val widthPx = if (container.width > 0) container.width else metrics.widthPixels
            // toInt truncates the result. For example, 1080 px at density 2.75 gives 392.7, which
            // becomes 392 dp.
            val widthDp = (widthPx / metrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
        }
    }
}
