/*
 * Adapts the language screen's banner callbacks to a Kotlin two-argument function. kind 0 handles
 * a load failure given two strings, hiding the content frame, footer and loading shimmer. Any
 * other kind handles a successful load: it stores the AdView on the fragment, shows the frame and
 * hides the shimmer. Both log the incoming strings and a fixed event name.
 */
package app.ui.listeners;

import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentLanguage;
import com.google.android.gms.ads.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner ad callbacks owned by {@link FragmentLanguage}.
 *
 * <ul>
 *   <li>kind=0 — {@code onAdFailedToLoads}
 *   <li>kind=1 — {@code onAdLoaded}
 * </ul>
 */
public final class LanguageAdListener implements Function2 {

    /**
     * 0 selects the failure handler; every other value selects the loaded handler, whose casts
     * expect an AdView and a String.
     */
    public final int kind;
    public final FragmentLanguage fragment;

    public LanguageAdListener(FragmentLanguage fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return buildOnAdFailedToLoads(fragment, (String) p1, (String) p2);
            case 1:
            default:
                return buildOnAdLoaded(fragment, (AdView) p1, (String) p2);
        }
    }

    // ---------------------------------------------------------------- kind=0: onAdFailedToLoads
    private static Object buildOnAdFailedToLoads(
            final FragmentLanguage fragment,
            final String errorCode,
            final String userMessage) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(errorCode, "s");
        Intrinsics.checkNotNullParameter(userMessage, "s1");
        AnalyticsKt.logEvent(errorCode, errorCode);
        AnalyticsKt.logEvent(userMessage, userMessage);
        // Hides the whole banner area, footer included; the loaded path below leaves the footer as
        // it is.
        fragment.getBinding().contentFrame.setVisibility(View.GONE);
        fragment.getBinding().footerLayout.setVisibility(View.GONE);
        fragment.getBinding().loadingBinding.rootView.setVisibility(View.GONE);
        AnalyticsKt.logEvent("banner_lan_onAdFailedToLoads", "banner_lan_onAdFailedToLoads");
        return Unit.INSTANCE;
    }

    // ---------------------------------------------------------------- kind=1: onAdLoaded
    private static Object buildOnAdLoaded(
            final FragmentLanguage fragment,
            AdView adView,
            final String userMessage) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(userMessage, "s");
        // The AdView is stored without a null check; only the fragment and the string are checked.
        fragment.adView = adView;
        AnalyticsKt.logEvent("banner_lan_onAdLoaded", "banner_lan_onAdLoaded");
        AnalyticsKt.logEvent(userMessage, userMessage);
        fragment.getBinding().contentFrame.setVisibility(View.VISIBLE);
        fragment.getBinding().loadingBinding.rootView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
