/*
 * Handles the load callback of one native ad request and writes the result into static AdCache
 * state. The request's placement picks one of three slots, and each slot has its own ad, id,
 * loading flag and binder fields. The timing tag computed from the request's unit id and start
 * time is logged, stored as the slot's id, and passed to the binder. Because the cache fields are
 * static, any later reader of that slot sees this ad, whether or not a displayer was registered.
 */
package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdDisplayer;
import app.ads2.AdPlacement;
import app.ads2.NativeAdRequest;
import app.cache.AdCache;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * Receives the native ad of a NativeAdLoader request (kind 12, the only kind the loader uses):
 * the ad goes into the request's cache slot with its response-time tag, the slot's loading flag
 * is cleared and the slot's displayer, if one is registered, shows it.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    /** Request start time (ms). */
    public final Ref.LongRef startTime;
    /**
     * The request provides two things: nativeAdId, trimmed for the timing tag, and listener, the
     * placement that selects the cache slot.
     */
    public final NativeAdRequest request;

    public NativeAdLoadedListener(int kind, Ref.LongRef startTime, NativeAdRequest request) {
        this.kind = kind;
        this.startTime = startTime;
        this.request = request;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // startTime.element is read when the callback fires, so the tag measures from whatever
        // value the shared LongRef holds at that moment. The same string is used for the log line,
        // the slot id and the displayer.
        String respondTime = AdCache.formatTiming(
                StringsKt.trim(request.nativeAdId).toString(), "load", startTime.element);
        Logger.log(LogLevel.DEBUG, LogCategory.NativeAd, "response time:" + respondTime, null);
        AdDisplayer displayer;
        AdPlacement placement = request.listener;
        // Switching on a null placement throws NullPointerException before any slot is written.
        // Any placement other than the three handled ones throws from default, which also leaves
        // the cache untouched.
        switch (placement) {
            case DEFAULT_AD:
                AdCache.defaultAd = nativeAd;
                AdCache.defaultAdId = respondTime;
                AdCache.defaultLoading = false;
                displayer = AdCache.defaultBinder;
                break;
            case PRE_CACHE_AD:
                AdCache.preCacheAd = nativeAd;
                AdCache.preCacheAdId = respondTime;
                AdCache.preCacheLoading = false;
                displayer = AdCache.preCacheBinder;
                break;
            case EXIT_SCREEN_AD:
                AdCache.exitAd = nativeAd;
                AdCache.exitAdId = respondTime;
                AdCache.exitLoading = false;
                displayer = AdCache.exitBinder;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // With no binder registered, the ad stays only in the cache slot, and the slot's loading
        // flag has already been cleared.
        if (displayer != null) {
            displayer.populateAdView(nativeAd, respondTime);
        }
    }
}
