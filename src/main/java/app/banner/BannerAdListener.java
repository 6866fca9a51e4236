/*
 * Relays Mobile Ads SDK events for three banner slots, standard, large and collapsible, chosen by
 * kind. Each slot has its own AdCache statics: a loading flag, a container and a placeholder held
 * through References, and the AdView itself. The request time and BannerRequest fixed at
 * construction feed a timing string built on load and on failure. On load the slot's container is
 * emptied and refilled with the cached AdView and the placeholder hidden; on failure the container
 * and placeholder are hidden and the owner gets a named report. Impressions, clicks and opens go
 * to optional owner listeners, and closes are logged only for kind 2.
 */
package app.banner;

import logging.Logger;

import text.StringSearch;

import callbacks.Action;

import callbacks.AdErrorListener;

import holders.AdHolder;

import cache.AdCache;

import logging.LogCategory;
import logging.LogLevel;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.Reference;

/**
 * Kind 2 is the only value onAdClosed treats as collapsible, while every other handler sends any
 * kind above 1 down its collapsible branch, so a kind of 3 or more behaves as collapsible
 * everywhere except the close log.
 */
public final class BannerAdListener extends AdListener {
    /** 0 = standard banner, 1 = large banner, anything else = collapsible banner. */
    public final int kind;
    /**
     * May be null: each handler checks it before use, so a null owner leaves only the logging,
     * flag and view work.
     */
    public final AdHolder owner;
    /**
     * Start time passed to AdCache.formatTiming on both load and failure; being final, it stays
     * the same for every callback this listener receives.
     */
    public final long requestTime;
    /**
     * Read only for unitId, which is normalized by StringSearch.normalize before timing and report
     * naming; it is dereferenced unchecked on load and failure, so it must be non-null.
     */
    public final BannerRequest request;

    public BannerAdListener(AdHolder adHolder, long j, BannerRequest adRequest, int i) {
        this.kind = i;
        this.owner = adHolder;
        this.requestTime = j;
        this.request = adRequest;
    }

    @Override
    public final void onAdLoaded() {
        // Every case runs the same steps on its own slot: timing, two log lines, clearing the
        // loading flag, emptying and refilling the container, hiding the placeholder and notifying
        // the owner. Case 0 hides the placeholder between emptying and refilling, while the other
        // cases hide it after refilling; the end state matches.
        switch (this.kind) {
            case 0:
                // The load and failure timing strings differ only in the load or fail label, so
                // both can be matched to the same normalized unit id.
                String formatTiming = AdCache.formatTiming(StringSearch.normalize(this.request.unitId), "load", this.requestTime);
                LogLevel logLevel = LogLevel.DEBUG;
                LogCategory logCategory = LogCategory.BannerAd;
                Logger.log(logLevel, logCategory, "banner ad response time:" + formatTiming, null);
                Logger.log(logLevel, logCategory, "banner ad loaded", null);
                // Cleared unconditionally and before any view work, so the flag drops even when
                // every reference below is null or collected.
                AdCache.bannerLoading = false;
                // Each lookup handles a null Reference and a collected referent alike by skipping
                // that step; later steps still run.
                Reference reference = AdCache.bannerContainer;
                if (reference != null) {
                    ViewGroup viewGroup = (ViewGroup) reference.get();
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                }
                reference = AdCache.bannerView;
                if (reference != null) {
                    View view = (View) reference.get();
                    if (view != null) {
                        // Hides the placeholder (8 is View.GONE) before the cached AdView is
                        // added.
                        view.setVisibility(8);
                    }
                }
                // Refilled only after the removeAllViews above, so the container ends with the
                // cached banner as its one child instead of stacking ads across reloads.
                reference = AdCache.bannerContainer;
                if (reference != null) {
                    ViewGroup viewGroup2 = (ViewGroup) reference.get();
                    if (viewGroup2 != null) {
                        viewGroup2.addView(AdCache.bannerAd);
                    }
                }
                AdHolder adHolder = this.owner;
                // loadedCallback is cast to AdErrorListener, so an owner must carry that type
                // there; a null loadedCallback on a non-null owner throws NullPointerException.
                // The callback gets the AdView just attached and the timing string.
                if (adHolder != null) {
                    AdView adView = AdCache.bannerAd;
                    ((AdErrorListener) adHolder.loadedCallback).onBannerLoaded(adView, formatTiming);
                    break;
                }
                break;
            case 1:
                // The large slot repeats the standard steps over the large-banner statics, hiding
                // its placeholder only after the ad has been added.
                String formatTiming2 = AdCache.formatTiming(StringSearch.normalize(this.request.unitId), "load", this.requestTime);
                LogLevel logLevel2 = LogLevel.DEBUG;
                LogCategory logCategory2 = LogCategory.BannerAd;
                Logger.log(logLevel2, logCategory2, "large banner ad response time:" + formatTiming2, null);
                Logger.log(logLevel2, logCategory2, "large banner ad loaded", null);
                AdCache.largeBannerLoading = false;
                Reference reference2 = AdCache.largeContainer;
                if (reference2 != null) {
                    ViewGroup viewGroup3 = (ViewGroup) reference2.get();
                    if (viewGroup3 != null) {
                        viewGroup3.removeAllViews();
                    }
                }
                reference2 = AdCache.largeContainer;
                if (reference2 != null) {
                    ViewGroup viewGroup4 = (ViewGroup) reference2.get();
                    if (viewGroup4 != null) {
                        viewGroup4.addView(AdCache.largeAd);
                    }
                }
                reference2 = AdCache.largeView;
                if (reference2 != null) {
                    View view2 = (View) reference2.get();
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                AdHolder adHolder2 = this.owner;
                if (adHolder2 != null) {
                    AdView adView2 = AdCache.largeAd;
                    ((AdErrorListener) adHolder2.loadedCallback).onBannerLoaded(adView2, formatTiming2);
                    break;
                }
                break;
            default:
                String formatTiming3 = AdCache.formatTiming(StringSearch.normalize(this.request.unitId), "load", this.requestTime);
                LogLevel logLevel3 = LogLevel.DEBUG;
                LogCategory logCategory3 = LogCategory.BannerAd;
                Logger.log(logLevel3, logCategory3, "collapsible banner ad response time:" + formatTiming3, null);
                Logger.log(logLevel3, logCategory3, "collapsible banner ad loaded", null);
                // Each slot has its own flag, so a collapsible response leaves the standard and
                // large loading flags as they were.
                AdCache.collapsibleLoading = false;
                Reference reference3 = AdCache.collapsibleContainer;
                if (reference3 != null) {
                    ViewGroup viewGroup5 = (ViewGroup) reference3.get();
                    if (viewGroup5 != null) {
                        viewGroup5.removeAllViews();
                    }
                }
                reference3 = AdCache.collapsibleContainer;
                if (reference3 != null) {
                    ViewGroup viewGroup6 = (ViewGroup) reference3.get();
                    if (viewGroup6 != null) {
                        viewGroup6.addView(AdCache.collapsibleAd);
                    }
                }
                reference3 = AdCache.collapsibleView;
                if (reference3 != null) {
                    View view3 = (View) reference3.get();
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                }
                AdHolder adHolder3 = this.owner;
                if (adHolder3 != null) {
                    AdView adView3 = AdCache.collapsibleAd;
                    ((AdErrorListener) adHolder3.loadedCallback).onBannerLoaded(adView3, formatTiming3);
                    break;
                }
                break;
        }
        super.onAdLoaded();
    }

    @Override
    public final void onAdImpression() {
        // Impressions re-hide the slot's placeholder and call the owner's optional
        // impressionListener; the container is left as onAdLoaded arranged it.
        switch (this.kind) {
            case 0:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "banner ad impression", null);
                Reference weakReference = AdCache.bannerView;
                if (weakReference != null) {
                    View view = (View) weakReference.get();
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                AdHolder adHolder = this.owner;
                if (adHolder != null) {
                    // Cast to Action; a null owner or listener leaves the impression as a log line
                    // and a hidden placeholder.
                    Action action = (Action) adHolder.impressionListener;
                    if (action != null) {
                        action.invoke();
                        break;
                    }
                }
                break;
            case 1:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "large banner ad impression", null);
                Reference weakReference2 = AdCache.largeView;
                if (weakReference2 != null) {
                    View view2 = (View) weakReference2.get();
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                AdHolder adHolder2 = this.owner;
                if (adHolder2 != null) {
                    Action action2 = (Action) adHolder2.impressionListener;
                    if (action2 != null) {
                        action2.invoke();
                        break;
                    }
                }
                break;
            default:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "collapsible banner ad impression", null);
                Reference weakReference3 = AdCache.collapsibleView;
                if (weakReference3 != null) {
                    View view3 = (View) weakReference3.get();
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                }
                AdHolder adHolder3 = this.owner;
                if (adHolder3 != null) {
                    Action action3 = (Action) adHolder3.impressionListener;
                    if (action3 != null) {
                        action3.invoke();
                        break;
                    }
                }
                break;
        }
        super.onAdImpression();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failure hides the slot instead of filling it and reports through AdHolder.report, so the
        // owner's loadedCallback is not called for a failed request.
        switch (this.kind) {
            case 0:
                BannerRequest adRequest = this.request;
                // The fail label keeps failure timings apart from load timings for the same unit.
                String formatTiming = AdCache.formatTiming(StringSearch.normalize(adRequest.unitId), "fail", this.requestTime);
                LogLevel logLevel = LogLevel.DEBUG;
                LogCategory logCategory = LogCategory.BannerAd;
                Logger.log(logLevel, logCategory, "banner ad response time:" + formatTiming, null);
                // The response time is logged at DEBUG and the failure itself at ERROR, carrying
                // the SDK's error message.
                Logger.log(LogLevel.ERROR, logCategory, "banner ad loading failed:" + loadAdError.getMessage(), null);
                AdCache.bannerLoading = false;
                // Normalized again for the report name; the value matches the id inside the timing
                // string.
                String normalize = StringSearch.normalize(adRequest.unitId);
                // The container is hidden, not emptied, so children attached by an earlier
                // successful load remain inside it, only out of view.
                Reference reference = AdCache.bannerContainer;
                if (reference != null) {
                    ViewGroup viewGroup = (ViewGroup) reference.get();
                    if (viewGroup != null) {
                        viewGroup.setVisibility(8);
                    }
                }
                reference = AdCache.bannerView;
                if (reference != null) {
                    View view = (View) reference.get();
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                AdHolder adHolder = this.owner;
                if (adHolder != null) {
                    // The report name carries the LoadAdError code after the "_error_code_"
                    // separator, as on the large and collapsible slots, so
                    // report names match per slot.
                    adHolder.report(com.google.android.gms.internal.ads.a_2.k("ad_", normalize, "_error_code_").append(loadAdError.getCode()).toString(), formatTiming);
                    break;
                }
                break;
            case 1:
                // Large failure repeats the standard steps over the large-banner statics; only the
                // log prefix, the flag and the views differ.
                BannerRequest adRequest2 = this.request;
                String formatTiming2 = AdCache.formatTiming(StringSearch.normalize(adRequest2.unitId), "fail", this.requestTime);
                LogLevel logLevel2 = LogLevel.DEBUG;
                LogCategory logCategory2 = LogCategory.BannerAd;
                Logger.log(logLevel2, logCategory2, "large banner ad response time:" + formatTiming2, null);
                Logger.log(LogLevel.ERROR, logCategory2, "large banner ad loading failed:" + loadAdError.getMessage(), null);
                AdCache.largeBannerLoading = false;
                String normalize2 = StringSearch.normalize(adRequest2.unitId);
                Reference reference2 = AdCache.largeContainer;
                if (reference2 != null) {
                    ViewGroup viewGroup2 = (ViewGroup) reference2.get();
                    if (viewGroup2 != null) {
                        viewGroup2.setVisibility(8);
                    }
                }
                reference2 = AdCache.largeView;
                if (reference2 != null) {
                    View view2 = (View) reference2.get();
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                AdHolder adHolder2 = this.owner;
                if (adHolder2 != null) {
                    adHolder2.report(com.google.android.gms.internal.ads.a_2.k("ad_", normalize2, "_error_code_").append(loadAdError.getCode()).toString(), formatTiming2);
                    break;
                }
                break;
            default:
                // Collapsible failure follows the same steps and clears only the collapsible flag.
                BannerRequest adRequest3 = this.request;
                String formatTiming3 = AdCache.formatTiming(StringSearch.normalize(adRequest3.unitId), "fail", this.requestTime);
                LogLevel logLevel3 = LogLevel.DEBUG;
                LogCategory logCategory3 = LogCategory.BannerAd;
                Logger.log(logLevel3, logCategory3, "collapsible banner ad response time:" + formatTiming3, null);
                Logger.log(LogLevel.ERROR, logCategory3, "collapsible banner ad loading failed:" + loadAdError.getMessage(), null);
                AdCache.collapsibleLoading = false;
                String normalize3 = StringSearch.normalize(adRequest3.unitId);
                Reference reference3 = AdCache.collapsibleContainer;
                if (reference3 != null) {
                    ViewGroup viewGroup3 = (ViewGroup) reference3.get();
                    if (viewGroup3 != null) {
                        viewGroup3.setVisibility(8);
                    }
                }
                reference3 = AdCache.collapsibleView;
                if (reference3 != null) {
                    View view3 = (View) reference3.get();
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                }
                AdHolder adHolder3 = this.owner;
                if (adHolder3 != null) {
                    adHolder3.report(com.google.android.gms.internal.ads.a_2.k("ad_", normalize3, "_error_code_").append(loadAdError.getCode()).toString(), formatTiming3);
                    break;
                }
                break;
        }
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdClicked() {
        // Clicks change no views or flags: each case logs and calls the owner's optional
        // clickListener.
        switch (this.kind) {
            case 0:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "banner ad clicked", null);
                AdHolder adHolder = this.owner;
                if (adHolder != null) {
                    // clickListener, like impressionListener and openedListener, is cast to Action
                    // before the call, so the owner must hold that type there or the cast throws
                    // ClassCastException.
                    Action action = (Action) adHolder.clickListener;
                    if (action != null) {
                        action.invoke();
                        break;
                    }
                }
                break;
            case 1:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "large banner ad clicked", null);
                AdHolder adHolder2 = this.owner;
                if (adHolder2 != null) {
                    Action action2 = (Action) adHolder2.clickListener;
                    if (action2 != null) {
                        action2.invoke();
                        break;
                    }
                }
                break;
            default:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "collapsible banner ad clicked", null);
                AdHolder adHolder3 = this.owner;
                if (adHolder3 != null) {
                    Action action3 = (Action) adHolder3.clickListener;
                    if (action3 != null) {
                        action3.invoke();
                        break;
                    }
                }
                break;
        }
        super.onAdClicked();
    }

    @Override
    public final void onAdOpened() {
        // Opens follow the click pattern exactly, forwarding to openedListener instead.
        switch (this.kind) {
            case 0:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "banner ad opened", null);
                AdHolder adHolder = this.owner;
                if (adHolder != null) {
                    Action action = (Action) adHolder.openedListener;
                    if (action != null) {
                        action.invoke();
                        break;
                    }
                }
                break;
            case 1:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "large banner ad opened", null);
                AdHolder adHolder2 = this.owner;
                if (adHolder2 != null) {
                    Action action2 = (Action) adHolder2.openedListener;
                    if (action2 != null) {
                        action2.invoke();
                        break;
                    }
                }
                break;
            default:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "collapsible banner ad opened", null);
                AdHolder adHolder3 = this.owner;
                if (adHolder3 != null) {
                    Action action3 = (Action) adHolder3.openedListener;
                    if (action3 != null) {
                        action3.invoke();
                        break;
                    }
                }
                break;
        }
        super.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        // Only kind 2 logs a close; kinds 0 and 1, and kinds above 2 that the other handlers treat
        // as collapsible, go straight to super.onAdClosed().
        switch (this.kind) {
            case 2:
                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "collapsible banner ad closed", null);
                break;
        }
        super.onAdClosed();
    }
}
