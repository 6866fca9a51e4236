/*
 * Holds the ads code's shared ad state in static fields: for each native slot the loaded ad, its
 * timing tag, its displayer and its loading flag, plus the pending interstitial, the medium banner
 * with where it goes, and the update and transfer config. Nothing is loaded here. Callers write
 * these fields and read them back later, so every reader must allow for null before a load has
 * finished. The two helpers tie debug toasts to the purchase state's debug flag and build the
 * timing tags stored beside each ad.
 */
package app.cache;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brilaro.adssdk.in_app_update.AllConfigModel;
import com.brilaro.adssdk.in_app_update.AppTransferConfigModel;
import com.brilaro.adssdk.in_app_update.AppUpdateConfigModel;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import adsconfig.PurchaseState;
import app.ads.AdDisplayer;
import app.adtypes.AdType;

/**
 * Process-wide ad cache of the ads code: the cached native ad, its unit id, its displayer and
 * its loading flag for each native slot (see {@link app.ads2.AdPlacement}), the cached
 * interstitial, the medium-rectangle banner slot, and the in-app update / transfer config that
 * the remote config delivers.
 */
public final class AdCache {
    private static final String TAG = "AdCache";

    private AdCache() {
    }

    // ---------------------------------------------------------------- native slots
    public static AdDisplayer defaultBinder;
    public static AdDisplayer preCacheBinder;
    public static AdDisplayer exitBinder;

    public static NativeAd defaultAd;
    public static NativeAd preCacheAd;
    public static NativeAd exitAd;

    /** The response-time tag of each cached ad, handed to the loaded callback when it is shown. */
    public static String defaultAdId;
    public static String preCacheAdId;
    public static String exitAdId;

    public static boolean defaultLoading;
    public static boolean preCacheLoading;
    public static boolean exitLoading;

    /** Native unit ids by screen key, with their ad type, as recorded by {@link #track}. */
    private static final Map<String, String> trackedIds = new HashMap<>();

    /** Records which native unit id the screen {@code key} asks for. */
    public static void track(String key, AdType type, String adUnitId) {
        // A later call for the same key replaces the earlier unit id. The ad type only goes to the
        // log.
        trackedIds.put(key, adUnitId);
        Log.d(TAG, "track " + key + " " + type + " " + adUnitId);
    }

    // ---------------------------------------------------------------- full-screen ads
    /** The loaded interstitial waiting to be shown, or null. */
    public static InterstitialAd interstitial;

    // ---------------------------------------------------------------- medium-rectangle banner slot
    public static AdView mediumAd;
    public static boolean mediumLoading;
    /** Where the medium banner goes. */
    public static WeakReference<ViewGroup> mediumContainer;
    /** The placeholder (shimmer) shown while the medium banner loads. */
    public static WeakReference<View> mediumView;

    // ---------------------------------------------------------------- in-app update config
    public static AllConfigModel allConfig;
    public static AppUpdateConfigModel updateConfig;
    public static AppTransferConfigModel transferConfig;

    // ---------------------------------------------------------------- helpers
    /** Debug builds only: the ads code then shows its diagnostic toasts. */
    public static boolean isDebugMode() {
        return PurchaseState.isDebug;
    }

    /**
     * Gives the same answer as isDebugMode, so toasts appear exactly when the purchase state's
     * debug flag is set.
     */
    public static boolean shouldShowToast() {
        return isDebugMode();
    }

    /**
     * The response-time tag of one request, e.g. "ad_home_load_2s": the unit or screen id, the
     * outcome ("load" / "fail") and the whole seconds since {@code startTime} (ms).
     */
    public static String formatTiming(String id, String outcome, long startTime) {
        // Elapsed time is clamped at zero and cut to whole seconds: a start 2999 ms ago gives 2,
        // so "_2s", and a startTime in the future gives "_0s".
        long seconds = Math.max(0L, System.currentTimeMillis() - startTime) / 1000L;
        return "ad_" + id + "_" + outcome + "_" + seconds + "s";
    }
}
