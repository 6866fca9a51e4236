/*
 * Loads and displays native ads for three placements and keeps per-placement state in static
 * AdCache fields, which every loader instance shares. Each call first builds a NativeAdViewBinder
 * from the caller's views and callbacks and stores it as the binder for its placement. The call
 * then takes one of three paths. If the load is blocked, it clears the cached ads and stops. If an
 * ad for the placement is already cached, it renders that ad at once. Otherwise, unless a load for
 * that placement is already running, it marks the placement as loading and starts an AdLoader
 * request. That request's two listeners share one NativeAdRequest and one start-time reference.
 */
package app.ads2;

import adsconfig.PurchaseState;

import app.ads.AdDisplayer;
import app.adtypes.AdType;
import app.banner2.BannerAdListener;
import app.cache.AdCache;
import app.callbacks.CallbackDispatcher;
import app.listeners.NativeAdLoadedListener;
import app.ui.listeners.AdFailedCallback;
import app.util2.MultiTool;

import android.app.Application;
import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

public final class NativeAdLoader {

    public final Application application;
    /**
     * May be null: the static load then logs a warning and gives the ad holder a placeholder name
     * in its place.
     */
    public final String screenName;

    public NativeAdLoader(Application app, String screenName) {
        this.application = app;
        this.screenName = screenName;

        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Logger is initialised with the application context each time a loader is constructed,
        // before any load can log through it.
        Logger.init(applicationContext);
    }

    /** The same load, called on this loader (the form the Kotlin screens use). */
    public final void loadNativeAd(
            String adsKey,
            boolean adRemoteValues,
            FrameLayout adPlaceholder,
            NativeAdView nativeAdView,
            ImageView adIcon,
            TextView adHeadline,
            TextView adBody,
            Button btnGetStarted,
            MediaView adMedia,
            Function1 adLoadedCallback,
            Function2 errorCallback,
            Function0 adShownCallback,
            AdPlacement adPlacement
    ) {
        // Passes this loader as the first argument, so its application and screenName are used.
        loadNativeAd(this, adsKey, adRemoteValues, adPlaceholder, nativeAdView, adIcon, adHeadline, adBody,
                btnGetStarted, adMedia, adLoadedCallback, errorCallback, adShownCallback, adPlacement);
    }

    /**
     * Loads a native ad for the given placement and shows it in the given views,
     * or reuses an already cached ad for that placement.
     */
    public static void loadNativeAd(
            final NativeAdLoader nativeLoader,
            final String adsKey,
            final boolean adRemoteValues,
            final FrameLayout adPlaceholder,
            final NativeAdView nativeAdView,
            final ImageView adIcon,
            final TextView adHeadline,
            final TextView adBody,
            final Button btnGetStarted,
            final MediaView adMedia,
            final Function1 adLoadedCallback,
            final Function2 errorCallback,
            final Function0 adShownCallback,
            final AdPlacement adPlacement
    ) {
        // A null adsKey fails here, before anything is logged or any static binder is replaced.
        Intrinsics.checkNotNullParameter(adsKey, "adsKey");
        LogLevel logLevel;
        LogCategory logCategory;
        String msg;
        final String screenName = nativeLoader.screenName;
        if (screenName == null) {
            logLevel = LogLevel.WARN;
            logCategory = LogCategory.NativeAd;
            msg = "Ad validation screen Name not set";
        } else {
            logLevel = LogLevel.INFO;
            logCategory = LogCategory.NativeAd;
            msg = "Ad validation screen Name " + screenName;
        }
        Logger.log(logLevel, logCategory, msg, null);
        boolean adRemoteValue = adRemoteValues;
        final Application app = nativeLoader.application;
        // Only the ad holder gets this placeholder; the log message above still reports the
        // missing name.
        String screenName2 = screenName == null ? "NO_SCREEN_NAME_PROVIDED" : screenName;
        AdType adType = AdType.INTERSTITIAL_AD_LOW;

        final MultiTool adHolder = new MultiTool(screenName2, app, nativeAdView, adsKey, adRemoteValue, adPlaceholder);
        final CallbackDispatcher loadedDispatcher = new CallbackDispatcher(adLoadedCallback, 8);
        final AdFailedCallback failedCallback = new AdFailedCallback(errorCallback, 4);
        // shownWrapper becomes the binder's bodyAction, which the blocked path below invokes. The
        // next two wrappers have a null delegate, so invoking them only returns Unit.
        final CallbackWrapper shownWrapper = new CallbackWrapper(adShownCallback, 0);
        final CallbackWrapper btnGetStartedCallback = new CallbackWrapper(null, 1);
        final CallbackWrapper adIconCallback = new CallbackWrapper(null, 2);

        // The request's adUnitId starts empty and is set from adsKey just before the AdLoader is
        // built.
        final NativeAdRequest request = new NativeAdRequest(app, adsKey, adRemoteValue, adPlaceholder, adPlacement);

        final NativeAdViewBinder binder = new NativeAdViewBinder(
                adHolder,
                loadedDispatcher,
                adHeadline,
                adBody,
                btnGetStarted,
                null,
                adIcon,
                adMedia,
                failedCallback,
                shownWrapper,
                btnGetStartedCallback,
                adIconCallback
        );

        // The binder is stored for this placement before any early return, so a cached-ad render
        // or a blocked load uses this call's views. Other placement values throw
        // NoWhenBranchMatchedException; a null placement throws NullPointerException from the
        // switch.
        switch (adPlacement) {
            case DEFAULT_AD:
                AdCache.defaultBinder = binder;
                break;
            case PRE_CACHE_AD:
                AdCache.preCacheBinder = binder;
                break;
            case EXIT_SCREEN_AD:
                AdCache.exitBinder = binder;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Any one of these conditions blocks the load: no network connection, a false remote
        // value, or a purchased app.
        if (!Logger.isNetworkConnected() || !adRemoteValue || PurchaseState.isPurchased) {
            Logger.log(
                    LogLevel.DEBUG,
                    LogCategory.NativeAd,
                    "can't load native ad network connected:"
                            .concat(String.valueOf(Logger.isNetworkConnected()))
                            .concat(" remote:" + adRemoteValue)
                            .concat(" purchased:" + PurchaseState.isPurchased),
                    null
            );

            // All three cached ads are cleared, whatever the placement. After this, the next
            // unblocked call for any placement misses the cache and starts a fresh load.
            AdCache.defaultAd = null;
            AdCache.exitAd = null;
            AdCache.preCacheAd = null;

            // Only this placement's loading flag is cleared. In this method, this is the only
            // place a flag goes back to false.
            switch (adPlacement) {
                case DEFAULT_AD:
                    AdCache.defaultLoading = false;
                    break;
                case PRE_CACHE_AD:
                    AdCache.preCacheLoading = false;
                    break;
                case EXIT_SCREEN_AD:
                    AdCache.exitLoading = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Runs the stored binder's bodyAction. For binders built by this method, that is
            // shownWrapper, so adShownCallback runs even though no ad was shown, and a null
            // adShownCallback makes this a no-op. The cast throws ClassCastException if another
            // AdDisplayer type was stored.
            switch (adPlacement) {
                case DEFAULT_AD:
                    final AdDisplayer adDisplayer = AdCache.defaultBinder;
                    if (adDisplayer != null) {
                        Function0 bodyAction = ((NativeAdViewBinder) adDisplayer).bodyAction;
                        if (bodyAction != null) {
                            bodyAction.invoke();
                        }
                        break;
                    } else {
                        break;
                    }
                case PRE_CACHE_AD:
                    AdDisplayer adDisplayer2 = AdCache.preCacheBinder;
                    if (adDisplayer2 != null) {
                        Function0 bodyAction = ((NativeAdViewBinder) adDisplayer2).bodyAction;
                        if (bodyAction != null) {
                            bodyAction.invoke();
                        }
                        break;
                    } else {
                        break;
                    }
                case EXIT_SCREEN_AD:
                    AdDisplayer adDisplayer3 = AdCache.exitBinder;
                    if (adDisplayer3 != null) {
                        Function0 bodyAction = ((NativeAdViewBinder) adDisplayer3).bodyAction;
                        if (bodyAction != null) {
                            bodyAction.invoke();
                        }
                        break;
                    } else {
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Before a new toast is shown, the previous one kept in Logger.lastToast is cancelled,
            // so repeated blocked calls replace the message instead of stacking toasts.
            if (AdCache.shouldShowToast()) {
                Toast toast = Logger.lastToast;
                if (toast != null) {
                    toast.cancel();
                }
                Toast toastShow = Toast.makeText(
                        app,
                        "There is no internet connection available or Native ads Remote value is false or app is Purchased by user",
                        Toast.LENGTH_LONG
                );
                Logger.lastToast = toastShow;
                if (toastShow != null) {
                    toastShow.show();
                }
                return;
            }
            // Both blocked outcomes return here, so no cache lookup or network request follows.
            return;
        }

        // Starts at 0. Both listeners receive this same LongRef, so they see the start time
        // written just before loadAd.
        final Ref.LongRef timer = new Ref.LongRef();

        // On a cache hit, the binder stored above renders the cached ad with its id and the method
        // returns. No request is made and the loading flag is left unchanged.
        switch (adPlacement) {
            case DEFAULT_AD:
                if (AdCache.defaultAd != null) {
                    Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "Default Native already pre cached", null);
                    AdDisplayer binderD = AdCache.defaultBinder;
                    if (binderD == null) return;
                    ((NativeAdViewBinder) binderD).populateAdView(AdCache.defaultAd, AdCache.defaultAdId);
                    return;
                }
                break;
            case PRE_CACHE_AD:
                if (AdCache.preCacheAd != null) {
                    Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "Pre-Cache Native already pre cached", null);
                    AdDisplayer binderP = AdCache.preCacheBinder;
                    if (binderP == null) return;
                    ((NativeAdViewBinder) binderP).populateAdView(AdCache.preCacheAd, AdCache.preCacheAdId);
                    return;
                }
                break;
            case EXIT_SCREEN_AD:
                if (AdCache.exitAd != null) {
                    Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "Exit Native already pre cached", null);
                    AdDisplayer binderE = AdCache.exitBinder;
                    if (binderE == null) return;
                    ((NativeAdViewBinder) binderE).populateAdView(AdCache.exitAd, AdCache.exitAdId);
                    return;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Read only on a cache miss. It decides whether a request for this placement is still
        // pending.
        boolean isLoading = false;
        switch (adPlacement) {
            case DEFAULT_AD:
                isLoading = AdCache.defaultLoading;
                break;
            case PRE_CACHE_AD:
                isLoading = AdCache.preCacheLoading;
                break;
            case EXIT_SCREEN_AD:
                isLoading = AdCache.exitLoading;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The flag is set before the request goes out. A second call for the same placement while
        // this one is pending then only logs, instead of sending a duplicate request. That call
        // still replaces the stored binder.
        if (!isLoading) {
            switch (adPlacement) {
                case DEFAULT_AD:
                    AdCache.defaultLoading = true;
                    break;
                case PRE_CACHE_AD:
                    AdCache.preCacheLoading = true;
                    break;
                case EXIT_SCREEN_AD:
                    AdCache.exitLoading = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Overwrites the empty default set in the NativeAdRequest constructor, so the builder
            // and the listeners see the real ad unit id.
            request.adUnitId = adsKey;

            AdLoader.Builder builder = new AdLoader.Builder(app.getApplicationContext(), request.adUnitId);
            builder.forNativeAd(new NativeAdLoadedListener(12, timer, request));

            // Video ads start muted. The options below also place the AdChoices icon in the
            // top-right corner.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            Intrinsics.checkNotNullExpressionValue(videoOptions, "build(...)");

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            Intrinsics.checkNotNullExpressionValue(adOptions, "build(...)");

            builder.withNativeAdOptions(adOptions);

            final AdLoader adLoader = builder.withAdListener(new BannerAdListener(3, timer, request)).build();
            Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");

            // The time is taken after the loader is built and just before loadAd, so the measured
            // interval starts when the request is sent.
            timer.element = System.currentTimeMillis();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // The binder stored at the top of this call has still replaced the earlier one for
            // this placement.
            Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, adPlacement.name() + " Native Already loading Ad", null);
        }
    }
}
