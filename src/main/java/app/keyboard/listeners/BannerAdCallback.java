/*
 * Reacts to banner ad events on the keyboard themes screen by showing or hiding that fragment's ad
 * views and reporting an event name through ClickGuard.callback when one is set. Each method casts
 * target to KeyboardThemesFragment, so target must be such a fragment before any callback arrives.
 * Every view access checks the fragment's binding first, so events that arrive after the binding
 * is null change no views. AppFlags.adRetryTime is shared: a failure sets it 15 seconds ahead, and
 * a load sets it back to 0.
 */
package app.keyboard.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ui.binding.MainBinding;
import ui.binding.ShimmerBinding;

import com.example.stylishkeyboard.ui.fragments.KeyboardThemesFragment;
import com.google.android.gms.ads.AdView;

import flags.AppFlags;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.ClickGuard;

/**
 * Banner callbacks of the keyboard themes screen; target is the KeyboardThemesFragment whose ad
 * row, frame and shimmer are shown or hidden.
 */
public final class BannerAdCallback {
    public static WeakReference cachedRef;
    public Object target;

    public BannerAdCallback(Object obj) {
        this.target = obj;
    }

    public BannerAdCallback() {
    }

    /**
     * On failure, hides the content pill row, the ad frame and the shimmer placeholder, reports
     * the failure, and then starts the retry delay; str is not read.
     */
    public void onAdFailedToLoad(String str) {
        KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
        MainBinding mainBinding = keyboardThemesFragment.binding;
        LinearLayout linearLayout = mainBinding != null ? (LinearLayout) mainBinding.llContentPills : null;
        if (linearLayout != null) {
            // 8 is View.GONE, so the row takes up no layout space.
            linearLayout.setVisibility(8);
        }
        MainBinding mainBinding2 = keyboardThemesFragment.binding;
        FrameLayout frameLayout = mainBinding2 != null ? (FrameLayout) mainBinding2.fragmentContainer : null;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        MainBinding mainBinding3 = keyboardThemesFragment.binding;
        View root = (mainBinding3 == null || mainBinding3.loadingState == null) ? null : ((ShimmerBinding) mainBinding3.loadingState).rootView;
        if (root != null) {
            root.setVisibility(8);
        }
        Function1 callback = ClickGuard.callback;
        if (callback != null) {
            callback.invoke("keyboard_theme_banner_ad_failed");
        }
        // The delay is 15000 ms after now, so a failure at time t ms sets adRetryTime to t +
        // 15000.
        AppFlags.adRetryTime = System.currentTimeMillis() + 15000;
    }

    public void onAdImpression() {
        KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
        // Records that the banner was shown, before the impression is reported.
        keyboardThemesFragment.bannerShown = true;
        Function1 callback = ClickGuard.callback;
        if (callback != null) {
            callback.invoke("keyboard_theme_banner_ad_impression");
        }
    }

    public void onAdLoaded(AdView adView) {
        // Throws a NullPointerException at once if the ad system passes a null view.
        Intrinsics.checkNotNullParameter(adView, "adView");
        KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
        // Keeps the loaded AdView on the fragment, so the fragment can reach it after this
        // callback.
        keyboardThemesFragment.adView = adView;
        MainBinding mainBinding = keyboardThemesFragment.binding;
        FrameLayout frameLayout = mainBinding != null ? (FrameLayout) mainBinding.fragmentContainer : null;
        if (frameLayout != null) {
            // 0 is View.VISIBLE; the frame becomes visible while the shimmer placeholder below is
            // hidden.
            frameLayout.setVisibility(0);
        }
        MainBinding mainBinding2 = keyboardThemesFragment.binding;
        View root = (mainBinding2 == null || mainBinding2.loadingState == null) ? null : ((ShimmerBinding) mainBinding2.loadingState).rootView;
        if (root != null) {
            root.setVisibility(8);
        }
        // A value of 0 clears any retry delay left by an earlier failure.
        AppFlags.adRetryTime = 0L;
        Function1 callback = ClickGuard.callback;
        if (callback != null) {
            callback.invoke("keyboard_theme_banner_ad_loaded");
        }
    }
}
