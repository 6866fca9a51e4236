/*
 * Routes an ad-load failure, delivered as two strings, to a handler for one screen chosen by the
 * kind fixed at construction, with owner cast to the type that kind expects. Each screen handler
 * null-checks its inputs and logs both strings as analytics events, plus a fixed screen event
 * where it has one. It then adjusts that screen's state: hiding empty ad containers, clearing a
 * loading flag, pushing back the next native-ad time, or setting a dialog flag. Every path returns
 * Unit.INSTANCE, so the object can stand in for a Kotlin two-argument lambda.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdManager;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentExit;
import com.example.fontstyleapp.ui.IntroFragment;
import com.example.fontstyleapp.ui.MainFragment;
import com.example.fontstyleapp.ui.SplashFragment;
import databinding.FragmentMainBinding;
import holders.AdContainerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.DialogBinding;
import ui.binding.ShimmerBinding;

/**
 * Ad-failed (errorCode + respondTime) handlers.
 *
 * <ul>
 *   <li>kind=0 — FragmentExit native ad
 *   <li>kind=1 — IntroFragment native ad
 *   <li>kind=2 — MainFragment native ad
 *   <li>kind=3 — SplashFragment interstitial
 *   <li>other — forwards to the wrapped listener
 * </ul>
 */
public final class AdFailedCallback implements Function2<Object, Object, Object> {

    /**
     * Selects the handler in invoke and must agree with the runtime type of owner, or the cast in
     * invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * Holds the screen fragment for kinds 0 to 3, or a delegate Function2 for any other kind.
     */
    public final Object owner;

    public AdFailedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both arguments are cast to String before the switch, so a non-String argument throws
        // ClassCastException whatever the kind.
        String errorCode = (String) p1;
        String userMessage = (String) p2;
        switch (kind) {
            case 0:
                return buildFragmentExitAdFailed(
                        (FragmentExit) owner,
                        errorCode,
                        userMessage);
            case 1:
                return buildIntroFragmentAdFailed(
                        (IntroFragment) owner,
                        errorCode,
                        userMessage);
            case 2:
                return buildFragmentMainAdFailed(
                        (MainFragment) owner,
                        errorCode,
                        userMessage);
            case 3:
                return buildSplashFragmentAdFailed(
                        (SplashFragment) owner,
                        errorCode,
                        userMessage);
            // Any kind other than 0 to 3 treats owner as another two-argument callback and passes
            // both strings on unchanged. A null throws before the delegate is called.
            default: {
                Function2 adFailed = (Function2) owner;
                Intrinsics.checkNotNullParameter(adFailed, "$adFailed");
                Intrinsics.checkNotNullParameter(errorCode, "error");
                Intrinsics.checkNotNullParameter(userMessage, "time");
                adFailed.invoke(errorCode, userMessage);
                return Unit.INSTANCE;
            }
        }
    }

    // ---------------------------------------------------------------- kind=0: FragmentExit native ad failed
    private static Object buildFragmentExitAdFailed(
            final FragmentExit fragment,
            final String errorCode,
            final String userMessage) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(userMessage, "respondTime");
        // Each incoming string is logged as its own event name and value, before the fixed
        // exit-dialog event.
        AnalyticsKt.logEvent(errorCode, errorCode);
        AnalyticsKt.logEvent(userMessage, userMessage);
        AnalyticsKt.logEvent(
                "exit_dialog_native_ad_failed",
                "exit_dialog_native_ad_failed");
        // The ad area is collapsed only when no child view was ever attached to the container, so
        // a native ad already placed there stays visible after a later failure.
        DialogBinding binding = fragment.getBinding();
        FrameLayout nativeContainer = binding.contentFrame;
        Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
        if (nativeContainer.getChildCount() == 0) {
            // 8 is View.GONE, which removes the footer from layout; the 4 on the next line is
            // View.INVISIBLE, which keeps the container's space reserved.
            binding.footer.rootView.setVisibility(8);
            nativeContainer.setVisibility(4);
        }
        return Unit.INSTANCE;
    }

    // ---------------------------------------------------------------- kind=1: IntroFragment native ad failed
    private static Object buildIntroFragmentAdFailed(
            final IntroFragment fragment,
            final String errorCode,
            final String userMessage) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(userMessage, "respondTime");
        AnalyticsKt.logEvent(errorCode, errorCode);
        AnalyticsKt.logEvent(userMessage, userMessage);
        // Clears the in-progress flag so the fragment can start another load.
        fragment.adLoading = false;
        AnalyticsKt.firebaseAnalytics("intro_native_ad_failed", "intro_native_ad_failed", "3.5.2");
        // Each reference is checked for null, so a missing holder, shimmer or root view only skips
        // that step instead of throwing; the shimmer goes GONE while the container below only goes
        // INVISIBLE.
        AdContainerHolder holder = fragment.binding;
        if (holder != null && holder.shimmer != null) {
            ShimmerBinding sb = holder.shimmer;
            if (sb != null && sb.rootView != null) sb.rootView.setVisibility(View.GONE);
        }
        AdContainerHolder holder2 = fragment.binding;
        if (holder2 != null) {
            FrameLayout container = holder2.container;
            if (container != null) container.setVisibility(View.INVISIBLE);
        }
        return Unit.INSTANCE;
    }

    // ---------------------------------------------------------------- kind=2: MainFragment native ad failed
    private static Object buildFragmentMainAdFailed(
            final MainFragment fragment,
            final String errorCode,
            final String userMessage) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(userMessage, "respondTime");
        AnalyticsKt.logEvent(errorCode, errorCode);
        AnalyticsKt.logEvent(userMessage, userMessage);
        AnalyticsKt.firebaseAnalytics(
                "main_native_ad_failed",
                "main_native_ad_failed",
                "4.15.2");
        // Sets the earliest time for the next native request to 15000 ms from now; for example, a
        // failure at 1,000,000 ms gives 1,015,000. This runs before the isAdded check, so the
        // delay applies even when the fragment is no longer attached.
        AdManager.nextNativeAdTime = System.currentTimeMillis() + 15000L;
        // View and flag changes run only while the fragment is attached; otherwise they are left
        // as they are.
        if (fragment.isAdded() && !fragment.isDetached()) {
            FragmentMainBinding binding = fragment.binding;
            if (binding != null) {
                FrameLayout frameLayout = (FrameLayout) binding.frameLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "frameLayout");
                // As with the exit dialog, the frame and the separate adLayout are hidden only
                // when the frame has no child.
                if (frameLayout.getChildCount() == 0) {
                    frameLayout.setVisibility(View.GONE);
                    View adLayout = fragment.adLayout;
                    if (adLayout != null) adLayout.setVisibility(View.GONE);
                }
            }
            // Reset whenever the fragment is attached, whether or not the frame was hidden.
            fragment.firstNativeAdShown = false;
        }
        return Unit.INSTANCE;
    }

    // ---------------------------------------------------------------- kind=3: SplashFragment interstitial failed
    private static Object buildSplashFragmentAdFailed(
            final SplashFragment fragment,
            final String errorCodes,
            final String responseTime) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(errorCodes, "errorCodes");
        Intrinsics.checkNotNullParameter(responseTime, "responseTime");
        AnalyticsKt.logEvent(errorCodes, errorCodes);
        AnalyticsKt.logEvent(responseTime, responseTime);
        AnalyticsKt.firebaseAnalytics(
                "sp_inter_ad_failed",
                "sp_inter_ad_failed",
                "1.4.3");
        // Only sets the flag; no view is touched on this path.
        fragment.dialogShown = true;
        return Unit.INSTANCE;
    }
}
