/*
 * Waits for a layout pass of the banner container, stores its measured size in dp on the
 * AdBannerLoader, then builds, loads and wires one AdView of the configured type. The type string
 * is the constant "Adaptive", so of the four branches only the adaptive one runs: it keeps the
 * view in AdBannerLoader.adaptiveAd, sizes it with computeAdSize and attaches an
 * AdaptiveBannerListener. The other branches add their view to the container, give it a fixed or
 * computed AdSize and attach BannerAdListener with kinds 0, 1 and 2. Static AppFlags guards stop a
 * second load of the same type while one is in flight, and the listener unregisters itself once a
 * non-zero height has been measured.
 */
package app.banner2;

import app.banner.AdaptiveBannerListener;
import flags.AppFlags;
import app.keyboard.listeners.BannerAdCallback;
import banner.AdBannerLoader;
import kotlin.Pair;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Registered on a view tree observer; holder supplies the activity, the container, the ad unit id
 * and the observer/view pair, and receives the measured dp size.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdBannerLoader holder;
    public final BannerAdCallback callback;

    public BannerLayoutListener(AdBannerLoader adBannerLoader, BannerAdCallback bannerAdCallback) {
        this.holder = adBannerLoader;
        this.callback = bannerAdCallback;
    }

    /**
     * Returns without unregistering when the activity, its resources or its display metrics are
     * missing, so the next layout pass tries again.
     */
    @Override
    public final void onGlobalLayout() {
        DisplayMetrics displayMetrics;
        AdBannerLoader adBannerLoader = this.holder;
        Activity activity = (Activity) adBannerLoader.activity;
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
            return;
        }
        float density = displayMetrics.density;
        // The second element of pair is the view that gets measured; if pair or that view is null,
        // heightDp and widthDp keep whatever values they had before.
        Pair<ViewTreeObserver, ? extends ViewGroup> observerAndView = adBannerLoader.pair;
        if (observerAndView != null) {
            ViewGroup viewGroup = observerAndView.getSecond();
            if (viewGroup != null) {
                // measured size converted from pixels to dp
                float measuredHeight = viewGroup.getMeasuredHeight() / density;
                float measuredWidth = viewGroup.getMeasuredWidth() / density;
                // The int casts truncate: 1080 px wide at density 2.625 is 411.43 dp, stored as
                // 411.
                adBannerLoader.heightDp = (int) measuredHeight;
                adBannerLoader.widthDp = (int) measuredWidth;
            }
        }
        Log.e("bannerLogs", String.valueOf(adBannerLoader.heightDp));
        Log.e("bannerLogs", String.valueOf(adBannerLoader.widthDp));
        // the banner type is fixed to "Adaptive"
        if ("Adaptive".equals("BANNER")) {
            ViewGroup container = (ViewGroup) adBannerLoader.container;
            Activity hostActivity = (Activity) adBannerLoader.activity;
            int height = adBannerLoader.heightDp;
            BannerAdCallback bannerAdCallback = this.callback;
            // A standard banner needs at least 50 by 320 dp; because of truncation a 131 px height
            // at density 2.625 gives 49.9, stored as 49, and no load starts.
            if (height >= 50 && adBannerLoader.widthDp >= 320) {
                // The flag is set before the AdView is created, so later layout passes skip this
                // block while the load is pending; BannerAdListener kind 0 clears it on load or
                // failure.
                if (hostActivity != null && !AppFlags.adaptiveLoading) {
                    AppFlags.adaptiveLoading = true;
                    AdBannerLoader.bannerAd = new AdView(hostActivity.getApplicationContext());
                    container.addView(AdBannerLoader.bannerAd);
                    AdView idTarget = AdBannerLoader.bannerAd;
                    if (idTarget != null) {
                        idTarget.setAdUnitId(String.valueOf(adBannerLoader.adUnitId));
                    }
                    AdView sizeTarget = AdBannerLoader.bannerAd;
                    if (sizeTarget != null) {
                        sizeTarget.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    }
                    AdRequest request = new AdRequest.Builder().build();
                    AdView loadTarget = AdBannerLoader.bannerAd;
                    if (loadTarget != null) {
                        loadTarget.loadAd(request);
                    }
                    AdView listenerTarget = AdBannerLoader.bannerAd;
                    if (listenerTarget != null) {
                        listenerTarget.setAdListener(new BannerAdListener(0, adBannerLoader, bannerAdCallback));
                    }
                }
            } else if (AppFlags.adaptiveLoading) {
            }
        } else if ("Adaptive".equals("MEDIUM_RECTANGLE")) {
            ViewGroup container = (ViewGroup) adBannerLoader.container;
            Activity hostActivity = (Activity) adBannerLoader.activity;
            int height = adBannerLoader.heightDp;
            BannerAdCallback bannerAdCallback = this.callback;
            // A medium rectangle needs at least 250 by 300 dp before its view is created.
            if (height >= 250 && adBannerLoader.widthDp >= 300) {
                if (hostActivity != null && !AppFlags.mediumRectangleLoading) {
                    AppFlags.mediumRectangleLoading = true;
                    AdBannerLoader.mediumRectangleAd = new AdView(hostActivity.getApplicationContext());
                    container.addView(AdBannerLoader.mediumRectangleAd);
                    AdView idTarget = AdBannerLoader.mediumRectangleAd;
                    if (idTarget != null) {
                        idTarget.setAdUnitId(String.valueOf(adBannerLoader.adUnitId));
                    }
                    AdView sizeTarget = AdBannerLoader.mediumRectangleAd;
                    if (sizeTarget != null) {
                        sizeTarget.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                    }
                    AdRequest request = new AdRequest.Builder().build();
                    AdView loadTarget = AdBannerLoader.mediumRectangleAd;
                    if (loadTarget != null) {
                        loadTarget.loadAd(request);
                    }
                    AdView listenerTarget = AdBannerLoader.mediumRectangleAd;
                    if (listenerTarget != null) {
                        listenerTarget.setAdListener(new BannerAdListener(1, adBannerLoader, bannerAdCallback));
                    }
                }
            } else if (AppFlags.adaptiveLoading) {
            }
        } else if ("Adaptive".equals("Collapse")) {
            ViewGroup container = (ViewGroup) adBannerLoader.container;
            Activity hostActivity = (Activity) adBannerLoader.activity;
            int height = adBannerLoader.heightDp;
            BannerAdCallback bannerAdCallback = this.callback;
            // The collapsible branch checks only the height, not the width.
            if (height >= 50) {
                if (hostActivity != null && !AppFlags.collapseLoading) {
                    AppFlags.collapseLoading = true;
                    String bannerId = (String) adBannerLoader.adUnitId;
                    Log.d("bannerLogs", "loadAdaptiveBanner : bannerId : " + bannerId);
                    Bundle bundle = new Bundle();
                    // The "collapsible" extra with value "bottom" reaches the AdMob adapter
                    // through addNetworkExtrasBundle in the request built below.
                    bundle.putString("collapsible", "bottom");
                    // Unlike the other branches, this one empties the container first and creates
                    // the view with the activity instead of the application context.
                    container.removeAllViews();
                    AdBannerLoader.collapsibleAd = new AdView(hostActivity);
                    container.addView(AdBannerLoader.collapsibleAd);
                    AdView idTarget = AdBannerLoader.collapsibleAd;
                    if (idTarget != null) {
                        idTarget.setAdUnitId(String.valueOf(bannerId));
                    }
                    AdView sizeTarget = AdBannerLoader.collapsibleAd;
                    if (sizeTarget != null) {
                        sizeTarget.setAdSize(AdBannerLoader.computeAdSize(hostActivity, container));
                    }
                    AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                    AdView loadTarget = AdBannerLoader.collapsibleAd;
                    if (loadTarget != null) {
                        loadTarget.loadAd(request);
                    }
                    AdView listenerTarget = AdBannerLoader.collapsibleAd;
                    if (listenerTarget != null) {
                        listenerTarget.setAdListener(new BannerAdListener(2, adBannerLoader, bannerAdCallback));
                    }
                }
            } else if (AppFlags.adaptiveLoading) {
            }
        } else if ("Adaptive".equals("Adaptive")) {
            // The callback comes from AdBannerLoader.pendingCallback, not from this.callback. The
            // view built below is not added to container here; it is handed to
            // AdaptiveBannerListener.
            BannerAdCallback pendingCallback = AdBannerLoader.pendingCallback;
            ViewGroup container = (ViewGroup) adBannerLoader.container;
            Activity hostActivity = (Activity) adBannerLoader.activity;
            if (hostActivity != null) {
                // collapsibleLoadingInProgress guards this adaptive path; while it is set, only a
                // debug line is logged and no view is built.
                if (AppFlags.collapsibleLoadingInProgress) {
                    Log.d("bannerLogs", "loadCollapsibleBanner: Ad already in loading process");
                } else {
                    AppFlags.collapsibleLoadingInProgress = true;
                    AdView inlineView = new AdView(hostActivity.getApplicationContext());
                    // The view is kept both in the static adaptiveAd and in the local inlineView;
                    // the listener gets the loader, the pending callback, the view itself and the
                    // constant 1.
                    AdBannerLoader.adaptiveAd = inlineView;
                    inlineView.setAdUnitId(String.valueOf(adBannerLoader.adUnitId));
                    AdView sizeTarget = AdBannerLoader.adaptiveAd;
                    if (sizeTarget != null) {
                        sizeTarget.setAdSize(AdBannerLoader.computeAdSize(hostActivity, container));
                    }
                    AdRequest request = new AdRequest.Builder().build();
                    AdView loadTarget = AdBannerLoader.adaptiveAd;
                    if (loadTarget != null) {
                        loadTarget.loadAd(request);
                    }
                    AdView listenerTarget = AdBannerLoader.adaptiveAd;
                    if (listenerTarget != null) {
                        listenerTarget.setAdListener(new AdaptiveBannerListener(adBannerLoader, pendingCallback, inlineView, 1));
                    }
                }
            }
        } else if (AppFlags.adaptiveLoading) {
        }
        // Unregistering waits for a non-zero heightDp, so while the container measures under 1 dp
        // the listener stays registered and runs again on the next layout; the loading flags keep
        // a repeat from starting while a load is in flight.
        if (adBannerLoader.heightDp != 0) {
            Pair<ViewTreeObserver, ? extends ViewGroup> layoutHolder = adBannerLoader.pair;
            if (layoutHolder != null) {
                ViewGroup observedView = layoutHolder.getSecond();
                if (observedView != null) {
                    ViewTreeObserver viewTreeObserver = observedView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                }
            }
        }
    }
}
