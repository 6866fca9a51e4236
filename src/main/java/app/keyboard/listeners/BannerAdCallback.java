package app.keyboard.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ui.binding.MainBinding;
import ui.binding.ShimmerBinding;

import com.example.stylishkeyboard.ui.fragments.KeyboardThemesFragment;
import com.google.android.gms.ads.AdView;

import config.AppFlags;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

/**
 * The type of target depends on use. It is a List for E0, M0 and O0, an x3.c_2 for zza, and a
 * KeyboardThemesFragment for the ad callbacks. Calling a method meant for another use throws
 * ClassCastException.
 */
public final class BannerAdCallback implements u1.e_2, x3.c_2 {
    public static WeakReference cachedRef;
    public Object target;

    public BannerAdCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public r1.e_2 E0() {
        List list = (List) this.target;
        // The list must be non-empty. The choice rests only on the first element's c().
        return ((B1.a_2) list.get(0)).c() ? new r1.j_2(list, 1) : new r1.m_2(list);
    }

    @Override
    public List M0() {
        return (List) this.target;
    }

    @Override
    public boolean O0() {
        List list = (List) this.target;
        // True only for a one-element list whose element's c() is true.
        return list.size() == 1 && ((B1.a_2) list.get(0)).c();
    }

    public BannerAdCallback() {
    }

    @Override
    public Object zza() {
        // Throws rather than returning when d.k is null.
        if (((w3.e_2) ((x3.c_2) this.target)).d.k != null) {
            return new w3.i();
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Hides the action row, ad frame and shimmer (8 is View.GONE). Each step is skipped when the
     * binding is already null.
     */
    public void onAdFailedToLoad(String str) {
        KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
        MainBinding mainBinding = keyboardThemesFragment.binding;
        LinearLayout linearLayout = mainBinding != null ? (LinearLayout) mainBinding.actionRow : null;
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
        MainBinding mainBinding2 = keyboardThemesFragment.binding;
        FrameLayout frameLayout = mainBinding2 != null ? (FrameLayout) mainBinding2.frameLayout : null;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        MainBinding mainBinding3 = keyboardThemesFragment.binding;
        View root = (mainBinding3 == null || (ShimmerBinding) mainBinding3.shimmer == null) ? null : ((ShimmerBinding) mainBinding3.shimmer).root;
        if (root != null) {
            root.setVisibility(8);
        }
        Function1 callback = ClickGuard.callback;
        if (callback != null) {
            callback.invoke("keyboard_theme_banner_ad_failed");
        }
        // No retry before 15000 ms, which is 15 s from now.
        AppFlags.adRetryTime = System.currentTimeMillis() + 15000;
    }

    public void onAdImpression() {
        KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
        // bannerShown is set before the impression event is sent.
        keyboardThemesFragment.bannerShown = true;
        Function1 callback = ClickGuard.callback;
        if (callback != null) {
            callback.invoke("keyboard_theme_banner_ad_impression");
        }
    }

    public void onAdLoaded(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
        keyboardThemesFragment.adView = adView;
        MainBinding mainBinding = keyboardThemesFragment.binding;
        FrameLayout frameLayout = mainBinding != null ? (FrameLayout) mainBinding.frameLayout : null;
        if (frameLayout != null) {
            // 0 is View.VISIBLE. The shimmer placeholder is hidden once the ad is in place.
            frameLayout.setVisibility(0);
        }
        MainBinding mainBinding2 = keyboardThemesFragment.binding;
        View root = (mainBinding2 == null || (ShimmerBinding) mainBinding2.shimmer == null) ? null : ((ShimmerBinding) mainBinding2.shimmer).root;
        if (root != null) {
            root.setVisibility(8);
        }
        // 0 clears the retry wait after a successful load.
        AppFlags.adRetryTime = 0L;
        Function1 callback = ClickGuard.callback;
        if (callback != null) {
            callback.invoke("keyboard_theme_banner_ad_loaded");
        }
    }
}
