/*
 * Routes Google Mobile Ads lifecycle callbacks for several ad formats through one AdListener
 * subclass, branching on kind in every override. Banner kinds 0 to 2 clear their own AppFlags
 * loading flag when a load succeeds or fails. They forward load, failure and impression events to
 * an optional BannerAdCallback, and report clicks and opens through ClickGuard.callback. Native
 * requests update AdCache instead: the listener ordinal of the NativeAdRequest picks one of three
 * slots, whose loading flag, cached ad and NativeAdViewBinder the handlers clear or call. Each
 * override ends with the matching super call, except the native failure path and the early return
 * in onAdLoaded when the stored banner view is null.
 */
package app.banner2;

import app.ads.AdDisplayer;
import app.cache.AdCache;
import app.util.ClickGuard;
import banner.AdBannerLoader;
import flags.AppFlags;
import app.keyboard.listeners.BannerAdCallback;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import logging.Logger;
import logging.LogCategory;
import logging.LogLevel;
import app.ads2.NativeAdRequest;
import app.ads2.NativeAdViewBinder;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * One AdMob listener shared by several formats and selected by kind. For kinds 0 to 2, owner is
 * the AdBannerLoader and payload is a BannerAdCallback that may be null. For any other kind, owner
 * is a Ref.LongRef holding the request start time and payload is the NativeAdRequest.
 */
public final class BannerAdListener extends AdListener {
    // 0 = banner, 1 = medium rectangle, 2 = collapsible banner, anything else = native ad
    public final int kind;
    /**
     * Read only by the native failure handler, which casts it to Ref.LongRef to get the request
     * start time; no banner branch reads it.
     */
    public final Object owner;
    /**
     * Cast on each use rather than at construction, so a payload of the wrong type for kind only
     * fails with ClassCastException when an event for that kind arrives.
     */
    public final Object payload;

    /**
     * Stores the three values without checks; BannerLayoutListener creates the banner instances
     * with kinds 0, 1 and 2 and attaches them after calling loadAd on the view.
     */
    public BannerAdListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The three banner kinds differ only in the log text here; the BannerAdCallback is never
     * invoked on a click, its presence only decides whether the event name reaches
     * ClickGuard.callback.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // A banner click is logged only when a callback was supplied and ClickGuard.callback is
        // set. If either is null, the click is still passed to super.
        switch (this.kind) {
            case 0: {
                Log.d("bannerLogs", "AdaptiveBanner : onAdClicked");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                Function1 eventSink;
                if (bannerAdCallback != null && (eventSink = ClickGuard.callback) != null) {
                    eventSink.invoke("keyboard_theme_banner_ad_clicked");
                }
                super.onAdClicked();
                return;
            }
            case 1: {
                Log.d("bannerLogs", "AdaptiveBanner : onAdClicked");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                Function1 eventSink;
                if (bannerAdCallback != null && (eventSink = ClickGuard.callback) != null) {
                    eventSink.invoke("keyboard_theme_banner_ad_clicked");
                }
                super.onAdClicked();
                return;
            }
            case 2: {
                Log.d("bannerLogs", "BannerWithSize : onAdClicked");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                Function1 eventSink;
                if (bannerAdCallback != null && (eventSink = ClickGuard.callback) != null) {
                    eventSink.invoke("keyboard_theme_banner_ad_clicked");
                }
                super.onAdClicked();
                return;
            }
            default: {
                // For native ads, listener ordinals 0, 1 and 2 select the first, second and third
                // cache slot. Any other ordinal throws NoWhenBranchMatchedException, here and in every
                // other method.
                NativeAdRequest nativeAdRequest = (NativeAdRequest) this.payload;
                // A click resets the slot's loading flag, the same reset that onAdLoaded,
                // onAdFailedToLoad and onAdImpression perform for native ads.
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0:
                        AdCache.defaultLoading = false;
                        break;
                    case 1:
                        AdCache.preCacheLoading = false;
                        break;
                    case 2:
                        AdCache.exitLoading = false;
                        break;
                    default:
                        // The throw comes before super.onAdClicked, so an unknown ordinal also
                        // keeps the click from reaching the base listener.
                        throw new NoWhenBranchMatchedException();
                }
                // Then runs the callToActionAction of the same slot's binder; a null binder or a
                // null action is skipped and the click is still logged and passed on.
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0: {
                        AdDisplayer adDisplayer = AdCache.defaultBinder;
                        if (adDisplayer != null) {
                            Function0 callToActionAction = ((NativeAdViewBinder) adDisplayer).callToActionAction;
                            if (callToActionAction != null) {
                                callToActionAction.invoke();
                            }
                            break;
                        }
                        break;
                    }
                    case 1: {
                        AdDisplayer adDisplayer = AdCache.preCacheBinder;
                        if (adDisplayer != null) {
                            Function0 callToActionAction = ((NativeAdViewBinder) adDisplayer).callToActionAction;
                            if (callToActionAction != null) {
                                callToActionAction.invoke();
                            }
                            break;
                        }
                        break;
                    }
                    case 2: {
                        AdDisplayer adDisplayer = AdCache.exitBinder;
                        if (adDisplayer != null) {
                            Function0 callToActionAction = ((NativeAdViewBinder) adDisplayer).callToActionAction;
                            if (callToActionAction != null) {
                                callToActionAction.invoke();
                            }
                            break;
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "Native Ad clicked", null);
                super.onAdClicked();
                return;
            }
        }
    }

    /**
     * Only kind 2 logs the close; every kind, native included, just passes the event to super
     * without touching flags, the cache or the callback.
     */
    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        switch (this.kind) {
            case 2:
                Log.d("bannerLogs", "BannerWithSize : onAdClosed");
                super.onAdClosed();
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    /**
     * Banner failures clear the kind's loading flag before the callback runs, so anything the
     * callback starts already sees the flag false; BannerLayoutListener only begins a new load of
     * a kind while its flag is false.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0: {
                boolean adaptiveLoading = AppFlags.adaptiveLoading;
                Log.d("bannerLogs", "AdaptiveBanner : onAdFailedToLoad " + loadAdError.getMessage());
                AppFlags.adaptiveLoading = false;
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    String message = loadAdError.getMessage();
                    // Only the message string of LoadAdError is passed on; its code and domain are
                    // not forwarded to the callback.
                    bannerAdCallback.onAdFailedToLoad(message);
                }
                super.onAdFailedToLoad(loadAdError);
                return;
            }
            case 1: {
                boolean adaptiveLoading = AppFlags.adaptiveLoading;
                Log.d("bannerLogs", "AdaptiveBanner : onAdFailedToLoad " + loadAdError.getMessage());
                // Kind 1 resets mediumRectangleLoading, the flag BannerLayoutListener sets before
                // creating a MEDIUM_RECTANGLE view.
                AppFlags.mediumRectangleLoading = false;
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    String message = loadAdError.getMessage();
                    bannerAdCallback.onAdFailedToLoad(message);
                }
                super.onAdFailedToLoad(loadAdError);
                return;
            }
            case 2: {
                boolean adaptiveLoading = AppFlags.adaptiveLoading;
                // Kind 2 resets collapseLoading, the flag that guards creation of the collapsible
                // view.
                AppFlags.collapseLoading = false;
                Log.d("bannerLogs", "BannerWithSize : onAdFailedToLoad " + loadAdError.getMessage());
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    String message = loadAdError.getMessage();
                    bannerAdCallback.onAdFailedToLoad(message);
                }
                super.onAdFailedToLoad(loadAdError);
                return;
            }
            default: {
                // formatTiming receives the trimmed nativeAdId, the literal status "fail" and this
                // start time; its result is both logged and handed to the slot's binder further
                // down.
                long startTime = ((Ref.LongRef) this.owner).element;
                NativeAdRequest nativeAdRequest = (NativeAdRequest) this.payload;
                String responseTime = AdCache.formatTiming(StringsKt.trim((CharSequence) nativeAdRequest.nativeAdId).toString(), "fail", startTime);
                Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "response time:" + responseTime, null);
                // The slot's loading flag is cleared before the debug toast and binder report, so
                // it is already false if either of them throws.
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0:
                        AdCache.defaultLoading = false;
                        break;
                    case 1:
                        AdCache.preCacheLoading = false;
                        break;
                    case 2:
                        AdCache.exitLoading = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Only in debug mode is the error shown on screen; the toast kept in
                // Logger.currentToast is cancelled first, so repeated failures replace the message
                // instead of queueing it, and the duration 1 is Toast.LENGTH_LONG.
                if (AdCache.isDebugMode()) {
                    String msg = "Native AD Error Native: " + loadAdError.getMessage();
                    Toast toast = Logger.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast errorToast = Toast.makeText(nativeAdRequest.application, msg, 1);
                    Logger.currentToast = errorToast;
                    if (errorToast != null) {
                        errorToast.show();
                    }
                }
                // The same slot's binder receives the error and the timing string; a null binder
                // skips this step, and this path returns without calling super.onAdFailedToLoad.
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0: {
                        AdDisplayer adDisplayer = AdCache.defaultBinder;
                        if (adDisplayer != null) {
                            ((NativeAdViewBinder) adDisplayer).reportLoadError(loadAdError, responseTime);
                        }
                        break;
                    }
                    case 1: {
                        AdDisplayer adDisplayer = AdCache.preCacheBinder;
                        if (adDisplayer != null) {
                            ((NativeAdViewBinder) adDisplayer).reportLoadError(loadAdError, responseTime);
                        }
                        break;
                    }
                    case 2: {
                        AdDisplayer adDisplayer = AdCache.exitBinder;
                        if (adDisplayer != null) {
                            ((NativeAdViewBinder) adDisplayer).reportLoadError(loadAdError, responseTime);
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Logger.log(LogLevel.ERROR, LogCategory.NativeAd, "Native Ad failed: " + loadAdError.getMessage(), null);
                return;
            }
        }
    }

    /**
     * Banner impressions are forwarded to the callback when it exists. For native ads an
     * impression empties the slot's cached ad, clears its loading flag and runs the binder's
     * iconAction, in that order.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (this.kind) {
            case 0: {
                Log.d("bannerLogs", "AdaptiveBanner : onAdImpression");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    bannerAdCallback.onAdImpression();
                }
                super.onAdImpression();
                return;
            }
            case 1: {
                Log.d("bannerLogs", "AdaptiveBanner : onAdImpression");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    bannerAdCallback.onAdImpression();
                }
                super.onAdImpression();
                return;
            }
            case 2: {
                Log.d("bannerLogs", "BannerWithSize : onAdImpression");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    bannerAdCallback.onAdImpression();
                }
                super.onAdImpression();
                return;
            }
            default: {
                NativeAdRequest nativeAdRequest = (NativeAdRequest) this.payload;
                // Dropping the cached ad first means the slot already holds no ad by the time
                // iconAction runs.
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0:
                        AdCache.defaultAd = null;
                        break;
                    case 1:
                        AdCache.preCacheAd = null;
                        break;
                    case 2:
                        AdCache.exitAd = null;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0:
                        AdCache.defaultLoading = false;
                        break;
                    case 1:
                        AdCache.preCacheLoading = false;
                        break;
                    case 2:
                        AdCache.exitLoading = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // iconAction runs only when both the binder and the action are non-null; otherwise
                // control falls through to the impression log line.
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0: {
                        AdDisplayer adDisplayer = AdCache.defaultBinder;
                        if (adDisplayer != null) {
                            Function0 iconAction = ((NativeAdViewBinder) adDisplayer).iconAction;
                            if (iconAction != null) {
                                iconAction.invoke();
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        AdDisplayer adDisplayer = AdCache.preCacheBinder;
                        if (adDisplayer != null) {
                            Function0 iconAction = ((NativeAdViewBinder) adDisplayer).iconAction;
                            if (iconAction != null) {
                                iconAction.invoke();
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        AdDisplayer adDisplayer = AdCache.exitBinder;
                        if (adDisplayer != null) {
                            Function0 iconAction = ((NativeAdViewBinder) adDisplayer).iconAction;
                            if (iconAction != null) {
                                iconAction.invoke();
                                break;
                            }
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "Native Ad impression", null);
                super.onAdImpression();
                return;
            }
        }
    }

    /**
     * Each banner kind clears its loading flag before anything else, so the flag is false even on
     * the early return taken when the stored view is null.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0: {
                boolean adaptiveLoading = AppFlags.adaptiveLoading;
                Log.d("bannerLogs", "AdaptiveBanner : onAdLoaded");
                AppFlags.adaptiveLoading = false;
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    // The loaded view is read from AdBannerLoader.bannerAd, the field BannerLayoutListener filled
                    // for this kind. If that field is null, the method returns without notifying
                    // the callback and without calling super.onAdLoaded.
                    AdView adView = AdBannerLoader.bannerAd;
                    if (adView == null) {
                        return;
                    } else {
                        bannerAdCallback.onAdLoaded(adView);
                    }
                }
                super.onAdLoaded();
                return;
            }
            case 1: {
                boolean adaptiveLoading = AppFlags.adaptiveLoading;
                Log.d("bannerLogs", "AdaptiveBanner : onAdLoaded");
                AppFlags.mediumRectangleLoading = false;
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    // Same rule as kind 0, but reading AdBannerLoader.mediumRectangleAd.
                    AdView adView = AdBannerLoader.mediumRectangleAd;
                    if (adView == null) {
                        return;
                    } else {
                        bannerAdCallback.onAdLoaded(adView);
                    }
                }
                super.onAdLoaded();
                return;
            }
            case 2: {
                boolean adaptiveLoading = AppFlags.adaptiveLoading;
                Log.d("bannerLogs", "BannerWithSize : onAdLoaded");
                AppFlags.collapseLoading = false;
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                if (bannerAdCallback != null) {
                    // Same rule as kind 0, but reading AdBannerLoader.collapsibleAd.
                    AdView adView = AdBannerLoader.collapsibleAd;
                    if (adView == null) {
                        return;
                    } else {
                        bannerAdCallback.onAdLoaded(adView);
                    }
                }
                super.onAdLoaded();
                return;
            }
            default: {
                // A native load only frees the slot and reveals the request's container; the
                // cached ad and binder are left as they are here.
                NativeAdRequest nativeAdRequest = (NativeAdRequest) this.payload;
                switch (nativeAdRequest.listener.ordinal()) {
                    case 0:
                        AdCache.defaultLoading = false;
                        break;
                    case 1:
                        AdCache.preCacheLoading = false;
                        break;
                    case 2:
                        AdCache.exitLoading = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // A null container is skipped; setVisibility(0) is View.VISIBLE.
                View view = nativeAdRequest.container;
                if (view != null) {
                    view.setVisibility(0);
                }
                Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "Native Ad loaded", null);
                super.onAdLoaded();
                return;
            }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        // Opened events follow the same rule as clicks: they are logged only when both a callback
        // and ClickGuard.callback exist. Native ads only call super.
        switch (this.kind) {
            case 0: {
                Log.d("bannerLogs", "AdaptiveBanner : onAdOpened");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                Function1 eventSink;
                if (bannerAdCallback != null && (eventSink = ClickGuard.callback) != null) {
                    eventSink.invoke("keyboard_theme_banner_ad_opened");
                }
                super.onAdOpened();
                return;
            }
            case 1: {
                Log.d("bannerLogs", "AdaptiveBanner : onAdOpened");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                Function1 eventSink;
                if (bannerAdCallback != null && (eventSink = ClickGuard.callback) != null) {
                    eventSink.invoke("keyboard_theme_banner_ad_opened");
                }
                super.onAdOpened();
                return;
            }
            case 2: {
                Log.d("bannerLogs", "BannerWithSize : onAdOpened");
                BannerAdCallback bannerAdCallback = (BannerAdCallback) this.payload;
                Function1 eventSink;
                if (bannerAdCallback != null && (eventSink = ClickGuard.callback) != null) {
                    eventSink.invoke("keyboard_theme_banner_ad_opened");
                }
                super.onAdOpened();
                return;
            }
            default:
                super.onAdOpened();
                return;
        }
    }
}
