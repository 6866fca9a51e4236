/*
 * Relays Mobile Ads SDK banner events for two banner slots chosen by kind. Kind 0 drives a medium
 * banner whose container, placeholder and AdView sit in AdCache statics. Any other kind drives an
 * adaptive keyboard theme banner whose views sit in AdBannerLoader statics. The three Object
 * fields are cast differently per kind, so the constructor arguments must match the kind given. On
 * load the cached AdView is moved into its container and the placeholder hidden; on failure the
 * placeholder is hidden and the owner or callback told. Impressions, clicks and opens are logged
 * and forwarded, and each handler ends with the superclass call except for one early return in
 * onAdLoaded.
 */
package app.banner;

import banner.AdBannerLoader;

import logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.Reference;

import app.keyboard.listeners.BannerAdCallback;

import app.util.ClickGuard;

import holders.AdHolder;

import app.cache.AdCache;

import flags.AppFlags;

import logging.LogCategory;

import logging.LogLevel;

/**
 * One instance serves one slot for its whole life: kind and the three references are final, and
 * the shared views are read from statics at each callback, so the listener holds no view of its
 * own.
 */
public final class AdaptiveBannerListener extends AdListener {
    /** 0 = medium banner, anything else = adaptive keyboard theme banner. */
    public final int kind;
    /** AdHolder for the medium banner, AdBannerLoader for the adaptive banner. */
    public final Object owner;
    /** Ref.LongRef (start time) for the medium banner, BannerAdCallback for the adaptive banner. */
    public final Object callback;
    /** AdBannerLoader (the request) for the medium banner, AdView for the adaptive banner. */
    public final Object payload;

    /**
     * For kind 0, obj2 must be a non-null Ref.LongRef and obj3 a non-null AdBannerLoader, since both
     * are dereferenced without checks; obj may be null. For other kinds obj is not read here, and
     * obj2 may be null.
     */
    public AdaptiveBannerListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.callback = obj2;
        this.payload = obj3;
    }

    @Override
    public final void onAdLoaded() {
        // Both branches read the slot's static state at callback time, not at construction, so
        // whatever AdCache or AdBannerLoader holds when the SDK reports the load is what gets
        // attached and passed on.
        switch (this.kind) {
            case 0:
                // Response time is measured from the start time in the Ref.LongRef. This listener
                // holds no timestamp of its own.
                long startTime = ((Ref.LongRef) this.callback).element;
                // The unit id goes through String.valueOf and trim before timing, so surrounding
                // spaces never reach the timing string; the failure path trims it the same way, so
                // both timings name the same unit.
                String formatTiming = AdCache.formatTiming(StringsKt.trim(String.valueOf(((AdBannerLoader) this.payload).adUnitId)).toString(), "load", startTime);
                LogLevel logLevel = LogLevel.DEBUG;
                LogCategory logCategory = LogCategory.BannerAd;
                Logger.log(logLevel, logCategory, "medium banner ad response time:" + formatTiming, null);
                Logger.log(logLevel, logCategory, "medium banner ad loaded", null);
                // Cleared unconditionally and before any view work, so the flag drops even when
                // every weak reference below is null or already collected.
                AdCache.mediumLoading = false;
                // Each view is held through a Reference and looked up at use; a null Reference and
                // a collected referent both skip that step without throwing, and the later steps
                // still run.
                Reference reference = AdCache.mediumContainer;
                if (reference != null) {
                    ViewGroup viewGroup = (ViewGroup) reference.get();
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                }
                // Read again rather than reusing viewGroup, and refilled only after the
                // removeAllViews above, so the container ends with the cached AdView as its one
                // child.
                reference = AdCache.mediumContainer;
                if (reference != null) {
                    ViewGroup viewGroup2 = (ViewGroup) reference.get();
                    if (viewGroup2 != null) {
                        viewGroup2.addView(AdCache.mediumAd);
                    }
                }
                // The placeholder is hidden last on this path (8 is View.GONE), after the ad is in
                // place.
                reference = AdCache.mediumView;
                if (reference != null) {
                    View view = (View) reference.get();
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                // The owner's loadedCallback receives the same AdView just attached plus the
                // timing string, so the caller gets the response time without recomputing it. A
                // null owner only skips this notification; the flag and view changes above have
                // already happened.
                AdHolder adHolder = (AdHolder) this.owner;
                if (adHolder != null) {
                    AdView adView = AdCache.mediumAd;
                    adHolder.loadedCallback.invoke(adView, formatTiming);
                    break;
                }
                break;
            default:
                Log.d("bannerLogs", "AdaptiveBanner : onAdLoaded");
                AppFlags.adBannerLoading = false;
                // The shimmer is hidden before the ad is attached, the reverse of the medium path,
                // which hides its placeholder last.
                View view2 = AdBannerLoader.shimmerView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                Reference reference2 = AdBannerLoader.containerRef;
                // A null containerRef and a collected container are handled alike: nothing is
                // attached, yet the callback below is still reached.
                ViewGroup viewGroup3 = reference2 == null ? null : (ViewGroup) reference2.get();
                if (viewGroup3 != null) {
                    // Emptied first, as on the medium path: a reload hands back the same AdView.
                    viewGroup3.removeAllViews();
                    viewGroup3.addView(AdBannerLoader.adaptiveAd);
                }
                // Three outcomes: no callback falls through to super.onAdLoaded(); a callback with
                // adaptiveAd set gets that AdView and then reaches super; a callback while
                // adaptiveAd is null makes the method return before super.onAdLoaded() runs.
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.callback;
                if (bannerAdCallback != null) {
                    AdView adView2 = AdBannerLoader.adaptiveAd;
                    if (adView2 != null) {
                        bannerAdCallback.onAdLoaded(adView2);
                        break;
                    } else {
                        return;
                    }
                }
        }
        super.onAdLoaded();
    }

    @Override
    public final void onAdImpression() {
        // An impression re-hides the slot's placeholder whatever onAdLoaded did, then forwards;
        // the container is left as loading arranged it.
        switch (this.kind) {
            case 0:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "medium banner ad impression", null);
                Reference weakReference = AdCache.mediumView;
                if (weakReference != null) {
                    View view = (View) weakReference.get();
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                AdHolder adHolder = (AdHolder) this.owner;
                if (adHolder != null) {
                    // impressionListener is optional; with a null owner or listener the medium
                    // impression is only logged and the placeholder hidden.
                    Function0 action = adHolder.impressionListener;
                    if (action != null) {
                        action.invoke();
                        break;
                    }
                }
                break;
            default:
                Log.d("bannerLogs", "AdaptiveBanner : onAdImpression");
                View view2 = AdBannerLoader.shimmerView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // Unlike clicks and opens, impressions reach the BannerAdCallback itself.
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.callback;
                if (bannerAdCallback != null) {
                    bannerAdCallback.onAdImpression();
                    break;
                }
                break;
        }
        super.onAdImpression();
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "medium banner ad clicked", null);
                // Medium clicks go only to the owner's optional clickListener; no view or flag
                // changes on a click.
                AdHolder adHolder = (AdHolder) this.owner;
                if (adHolder != null) {
                    Function0 action = adHolder.clickListener;
                    if (action != null) {
                        action.invoke();
                        break;
                    }
                }
                break;
            default:
                Log.d("bannerLogs", "AdaptiveBanner : onAdClicked");
                // The callback is only tested for null here. The click is recorded as an analytics
                // event and the callback itself is not invoked. Nothing is sent while
                // ClickGuard.callback is null.
                if (((BannerAdCallback) this.callback) != null) {
                    Function1 eventLogger = ClickGuard.callback;
                    if (eventLogger != null) {
                        eventLogger.invoke("keyboard_theme_banner_ad_clicked");
                    }
                    break;
                }
                break;
        }
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failure mirrors load for timing, with the fail label, but hides the slot instead of
        // filling it and notifies through different hooks than onAdLoaded uses.
        switch (this.kind) {
            case 0:
                long startTime = ((Ref.LongRef) this.callback).element;
                AdBannerLoader adRequest = (AdBannerLoader) this.payload;
                String formatTiming = AdCache.formatTiming(StringsKt.trim(String.valueOf(adRequest.adUnitId)).toString(), "fail", startTime);
                LogLevel logLevel = LogLevel.DEBUG;
                LogCategory logCategory = LogCategory.BannerAd;
                Logger.log(logLevel, logCategory, "medium banner ad response time:" + formatTiming, null);
                Logger.log(LogLevel.ERROR, logCategory, "medium banner ad loading failed:" + loadAdError.getMessage(), null);
                AdCache.mediumLoading = false;
                String normalize = StringsKt.trim(String.valueOf(adRequest.adUnitId)).toString();
                // The container is hidden, not emptied, so children attached by an earlier
                // successful load stay inside it, only out of view.
                Reference reference = AdCache.mediumContainer;
                if (reference != null) {
                    ViewGroup viewGroup = (ViewGroup) reference.get();
                    if (viewGroup != null) {
                        viewGroup.setVisibility(8);
                    }
                }
                reference = AdCache.mediumView;
                if (reference != null) {
                    View view = (View) reference.get();
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                // The request's own listener runs before the owner's report and does not depend on
                // it, so it fires even when owner is null.
                Function0 action = adRequest.listener;
                if (action != null) {
                    action.invoke();
                }
                AdHolder adHolder = (AdHolder) this.owner;
                if (adHolder != null) {
                    // Example: a trimmed unit id of abc and error code 3 build the name
                    // ad_abc_error_code_3, reported together with the fail timing string.
                    adHolder.report(new StringBuilder("ad_").append(normalize).append("_error_code_").append(loadAdError.getCode()).toString(), formatTiming);
                    break;
                }
                break;
            default:
                Log.d("bannerLogs", "AdaptiveBanner : onAdFailedToLoad " + loadAdError.getMessage());
                AppFlags.adBannerLoading = false;
                Reference reference2 = AdBannerLoader.containerRef;
                ViewGroup viewGroup2 = reference2 == null ? null : (ViewGroup) reference2.get();
                if (viewGroup2 != null) {
                    viewGroup2.addView((AdView) this.payload);
                }
                View view2 = AdBannerLoader.shimmerView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // Only the error message reaches BannerAdCallback; the numeric error code is not
                // passed on along this path.
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.callback;
                if (bannerAdCallback != null) {
                    String message = loadAdError.getMessage();
                    bannerAdCallback.onAdFailedToLoad(message);
                    break;
                }
                break;
        }
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            case 0:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "medium banner ad opened", null);
                AdHolder adHolder = (AdHolder) this.owner;
                if (adHolder != null) {
                    Function0 action = adHolder.openedListener;
                    if (action != null) {
                        action.invoke();
                        break;
                    }
                }
                break;
            default:
                Log.d("bannerLogs", "AdaptiveBanner : onAdOpened");
                // As in onAdClicked, BannerAdCallback is not invoked; its presence only gates the
                // analytics event sent through ClickGuard.callback.
                if (((BannerAdCallback) this.callback) != null) {
                    Function1 eventLogger = ClickGuard.callback;
                    if (eventLogger != null) {
                        eventLogger.invoke("keyboard_theme_banner_ad_opened");
                    }
                    break;
                }
                break;
        }
        super.onAdOpened();
    }
}
