/*
 * Provides Kotlin one-argument callbacks for the numeric-style screen. kind 0 takes a Boolean and
 * pops the navigation back stack. Any other kind stores the given AdView on the fragment and marks
 * the banner as shown.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.ui.FragmentNumericStyle;
import com.google.android.gms.ads.AdView;

/**
 * Callbacks owned by {@link FragmentNumericStyle}.
 *
 * <ul>
 *   <li>kind=0 — pops the navigation back stack
 *   <li>kind=1 — banner loaded marker
 * </ul>
 */
public final class NumericStyleAdCallback implements Function1 {

    /**
     * Any value other than 0 routes to the banner handler.
     */
    public final int kind;
    public final FragmentNumericStyle fragment;

    public NumericStyleAdCallback(FragmentNumericStyle fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return buildRewardedOnAdLoaded(fragment, p1);
            case 1:
            default:
                return buildOnAdLoaded(fragment, p1);
        }
    }

    // ---------------------------------------------------------------- kind=0: pop back stack
    private static Object buildRewardedOnAdLoaded(final FragmentNumericStyle fragment, Object p1) {
        // Unboxing throws NullPointerException on a null argument and the cast throws
        // ClassCastException on a non-Boolean; for both true and false the back stack is popped.
        boolean shouldPop = (Boolean) p1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!shouldPop && shouldPop) {
            throw new NoWhenBranchMatchedException();
        }
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }

    // ---------------------------------------------------------------- kind=1: banner loaded
    private static Object buildOnAdLoaded(final FragmentNumericStyle fragment, Object holder) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The cast accepts null, so bannerShown becomes true even when no AdView is stored.
        fragment.adView = (AdView) holder;
        fragment.bannerShown = true;
        return Unit.INSTANCE;
    }
}
