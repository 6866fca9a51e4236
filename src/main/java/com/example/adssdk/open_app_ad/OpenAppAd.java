/*
 * Manages an app-open ad with three priority tiers (high, medium, low). It follows the foreground
 * activity through activity lifecycle callbacks and reacts to the ON_START event of the lifecycle
 * it observes. On start, onStart checks the global enable flag, the purchase and showing states
 * and the excluded list. If no fresh ad is held in AdManager.appOpenAd, it starts the load chain
 * loadHighAd, then loadMediumAd, then loadLowAd, each stepping down when its id is null or its
 * remote flag is false. Otherwise the first enabled tier's branch calls the held ad with the
 * current activity and attaches an AdShowListener tagged with the tier index.
 */
package com.example.adssdk.open_app_ad;

import a5.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.internal.ads.hb_2;

import d5.AdLoadListener;
import d5.AdShowListener;

import d6.AdRequestFactory;

import h.RequestBuilder;

import java.util.ArrayList;
import java.util.Date;

import k6.PurchaseState;

import nb.Intrinsics;

import q8.SnackbarHelper;

public final class OpenAppAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Remote tier switches are static, so every instance shares them, and all are true by default.
     * onStart takes the first true one in the order high, medium, low, and each load method falls
     * through to the next tier when its flag is false.
     */
    public static boolean remoteHighEnabled = true;
    public static boolean remoteMediumEnabled = true;
    public static boolean remoteLowEnabled = true;
    public final Application application;
    public Activity currentActivity;
    /**
     * Only adUnitIdLow comes from the constructor, and adUnitIdHigh and adUnitIdMedium are always
     * null. So loadHighAd passes straight to loadMediumAd, which passes to loadLowAd, and only the
     * low id is ever requested.
     */
    public final String adUnitIdHigh;
    public final String adUnitIdMedium;
    public final String adUnitIdLow;
    public final String tag = "OpenAppAd";
    /**
     * Each load method rebuilds this before its request, with an index per tier: 0 for high, 2 for
     * medium, 1 for low.
     */
    public AdLoadListener loadCallback;
    /**
     * onStart compares entries against the current activity's fully qualified class name, and a
     * match skips the ad on that start. While the list is empty onStart only logs a hint.
     */
    public final ArrayList excludedActivities = new ArrayList<>();
    /**
     * Epoch milliseconds read by isAdAvailable. While this is 0, the elapsed time is the whole
     * epoch time, far above four hours, so no ad counts as available.
     */
    public long loadTimeMillis;

    public OpenAppAd(
            Application application,
            String adUnitIdLow
    ) {
        Intrinsics.t("application", application);
        this.application = application;
        this.adUnitIdHigh = null;
        this.adUnitIdMedium = null;
        this.adUnitIdLow = adUnitIdLow;
        // Callbacks fire only after this registration, so an activity created earlier is picked up
        // only on its next start or resume.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.z.w.a(this);
        if(adUnitIdLow != null)AdManager.registerAdId("AppOpenAd", f5.AdType.APP_OPEN_AD_LOW, adUnitIdLow);
    }

    // A loaded ad is only shown within four hours of loading.
    public final boolean isAdAvailable() {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, under 4 × 3,600,000 = 14,400,000
        // ms, so true. At 5 hours (18,000,000 ms) it is false even though AdManager.appOpenAd is
        // still set.
        return (AdManager.appOpenAd != null) && (new Date().getTime() - this.loadTimeMillis < 4 * 3600000L);
    }

    /**
     * Created, started and resumed all set currentActivity, so it holds whichever activity most
     * recently passed one of these.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.t("p0", activity);
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.t("p0", activity);
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.t("p0", activity);
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.t("p0", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.t("p0", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.t("p0", activity);
        Intrinsics.t("p1", outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.t("p0", activity);
        // This clears the field when any activity is destroyed, not only the current one, until
        // another start or resume sets it again. Until then onStart's tier branches return before
        // attaching a listener, and loadLowAd shows no debug snackbar.
        this.currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        String tag = this.tag;

        // Checked first, so a disabled ad neither shows nor starts a load.
        if (!AdManager.appOpenEnabled) {
            Log.i(tag, "App Open disabled by class: " + g7.AdsConfig.disabledByClass);
            return;
        }

        // A purchase or an ad already on screen also ends the call here, before any load is
        // started.
        if (PurchaseState.isPurchased || AdManager.isShowingOpenAppAd || AdManager.isShowingInterAd) {
            return;
        }

        ArrayList excludedActivities = this.excludedActivities;
        if (excludedActivities.isEmpty()) {
            Log.i(tag, "You can pass excluded array list of activities e.g:  OpenAppAd(this, ads ids ).setExcludedActivities(arrayListOf(HomeActivity::class.java))");
        }
        // Stays null when no activity is tracked, and the exclusion check then looks for a null
        // entry instead of a class name.
        String currentActivity = null;
        if(this.currentActivity != null) currentActivity = this.currentActivity.getClass().getName();
        if (ob.CollectionsKt.contains(excludedActivities, currentActivity)){
            return;
        }

        Log.d(tag, "Will show ad open isShowingOpenAppAd: " + AdManager.isShowingOpenAppAd + " isAdAvailable: " + isAdAvailable() + "  isShowingInterAd: " + AdManager.isShowingInterAd);

        // Without a fresh ad, nothing is shown on this start; the load chain begins instead and
        // the call ends.
        if(!isAdAvailable()){
            Log.d(tag, "Can not show ad.");
            loadHighAd();
            return;
        }

        // Only one tier branch runs per start, and all three take the same steps, differing only
        // in the listener index (0, 1, 2) and the log text. With all three flags false, an
        // available ad is left unused on this start.
        if(remoteHighEnabled){
            Log.d(tag, "remoteValueNewHigh " + remoteHighEnabled);
            AdShowListener listener = new AdShowListener(this, 0);
            // Both of these checks already held at the top of onStart, so in practice only the
            // null activity check stops the branch here. It returns before the listener is
            // attached; otherwise the listener is attached after the call on the activity.
            if(AdManager.appOpenEnabled) {
                if (AdManager.appOpenAd != null) {
                    if (this.currentActivity == null) return;
                    AdManager.appOpenAd.c(this.currentActivity);
                }
            }
            if (AdManager.appOpenAd != null) {
                AdManager.appOpenAd.b.r = listener;
            }
            Log.d(tag, a3.Strings.concat(" cr   ", currentActivity));
        }
        else if(remoteMediumEnabled){
            Log.d(tag, "remoteValueNewMedium " + remoteMediumEnabled);
            AdShowListener listener = new AdShowListener(this, 1);
            Activity ca = this.currentActivity;
            String class1 = String.valueOf(ca != null ? ca.getClass() : null);
            if(AdManager.appOpenEnabled) {
                if (AdManager.appOpenAd != null) {
                    if (this.currentActivity == null) return;
                    AdManager.appOpenAd.c(this.currentActivity);
                }
            }
            if (AdManager.appOpenAd != null) {
                AdManager.appOpenAd.b.r = listener;
            }

            Log.d(tag, " cr   ".concat(class1));
        }
        else if(remoteLowEnabled){
            Log.d(tag, "remoteValueNewLow " + remoteLowEnabled);
            AdShowListener listener = new AdShowListener(this, 2);
            Activity ca = this.currentActivity;
            String clas1 = String.valueOf(ca != null ? ca.getClass() : null);

            if(AdManager.appOpenEnabled) {
                if (AdManager.appOpenAd != null) {
                    if (this.currentActivity == null) return;
                    AdManager.appOpenAd.c(this.currentActivity);
                }
            }
            if (AdManager.appOpenAd != null) {
                AdManager.appOpenAd.b.r = listener;
            }

            Log.d(tag, " cr   ".concat(clas1));
        }

    }

    // Loads the high priority ad, falling back to the medium one when it is not configured.
    public final void loadHighAd() {
        Application application = this.application;
        if(!AdManager.canRequestAd(application)){
            return;
        }
        // A null high id or a false high flag hands off to the medium tier, which checks
        // canRequestAd again.
        if (this.adUnitIdHigh == null || !remoteHighEnabled) {
            loadMediumAd();
            return;
        }

        this.loadCallback = new AdLoadListener(this, 0);

        AdRequestFactory request = new AdRequestFactory(new RequestBuilder(14));
        AdLoadListener adLoadListener = this.loadCallback;
        if (adLoadListener != null) {
            Context context = application.getApplicationContext();
            hb_2.b(context, this.adUnitIdHigh, request, adLoadListener);
        }

    }

    // Loads the medium priority ad, falling back to the low one when it is not configured.
    public final void loadMediumAd() {
        Application application = this.application;
        if(!AdManager.canRequestAd(application)){
            return;
        }
        // Same hand-off as in loadHighAd, one tier down.
        if (this.adUnitIdMedium == null || !remoteMediumEnabled) {
            loadLowAd();
            return;
        }

        this.loadCallback = new AdLoadListener(this, 2);

        AdRequestFactory request = new AdRequestFactory(new RequestBuilder(14));
        AdLoadListener adLoadListener = this.loadCallback;
        if (adLoadListener != null) {
            Context context = application.getApplicationContext();
            hb_2.b(context, this.adUnitIdMedium, request, adLoadListener);
        }
    }

    public final void loadLowAd(){
        // End of the chain: with no low id, a false low flag or canRequestAd false, there is no
        // further fallback. The failure is only logged and, when AdManager.isDebugMode() is true,
        // shown as a snackbar.
        if (this.adUnitIdLow == null || !remoteLowEnabled || !AdManager.canRequestAd(this.application)) {
            Log.d(tag, "loadAppOpenFail : remote : " + remoteLowEnabled + " purchased: " + PurchaseState.isPurchased);
            if(AdManager.isDebugMode()) {
                Window w = null;
                // The activity, window, decor view and root view are each null-checked, and the
                // snackbar call sits in a try block. So a missing window or a failing snackbar
                // only skips the message or prints a stack trace.
                if(this.currentActivity!=null) w = this.currentActivity.getWindow();
                if(w != null){
                    View snakebar = w.getDecorView();
                    if(snakebar != null){
                        snakebar = snakebar.getRootView();
                    }
                    if(snakebar != null) {
                        try {
                            SnackbarHelper.make(
                                    snakebar,
                                    "There is no internet connection available or app open ads remote value is false or app is purchased by user"
                            ).show();
                        }catch (Exception e){e.printStackTrace();}
                    }
                }
            }
            return;
        }

        this.loadCallback = new AdLoadListener(this, 1);

        AdRequestFactory request = new AdRequestFactory(new RequestBuilder(14));
        AdLoadListener adLoadListener = this.loadCallback;
        if (adLoadListener != null) {
            Context context = application.getApplicationContext();
            hb_2.b(context, this.adUnitIdLow, request, adLoadListener);
        }
    }


}
