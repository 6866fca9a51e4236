/*
 * Provides Kotlin one-argument callbacks for the text-decoration screen. kind 0 records a loaded
 * banner by setting bannerLoaded and storing the AdView. Any other kind takes a Boolean and pops
 * the navigation back stack.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.ui.FragmentTextDecoration;
import com.google.android.gms.ads.AdView;

/**
 * Callbacks owned by {@link FragmentTextDecoration}.
 *
 * <ul>
 *   <li>kind=0 — banner loaded (stores the ad view and sets the loaded flag)
 *   <li>kind=1 — pops the navigation back stack
 * </ul>
 */
public final class TextDecorationAdCallback implements Function1 {

    /**
     * Any value other than 0 uses the back-stack handler, whose cast expects a Boolean.
     */
    public final int kind;
    public final FragmentTextDecoration fragment;

    public TextDecorationAdCallback(FragmentTextDecoration fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder) {
        switch (kind) {
            case 0:
                return buildBannerOnAdLoaded(fragment, (AdView) holder);
            case 1:
            default:
                return buildInterOnAdLoaded(fragment, (Boolean) holder);
        }
    }

    // ---------------------------------------------------------------- kind=0: banner loaded
    private static Object buildBannerOnAdLoaded(final FragmentTextDecoration fragment, AdView adView) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Neither value is null-checked, so a null AdView still counts as loaded.
        fragment.bannerLoaded = true;
        fragment.adView = adView;
        return Unit.INSTANCE;
    }

    // ---------------------------------------------------------------- kind=1: pop back stack
    private static Object buildInterOnAdLoaded(final FragmentTextDecoration fragment, Boolean hasAd) {
        // A null Boolean throws NullPointerException on unboxing; true and false both lead to
        // popBackStack.
        boolean loaded = hasAd;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!loaded && loaded) throw new NoWhenBranchMatchedException();
        // Requires the fragment to sit inside a navigation host; findNavController throws
        // IllegalStateException otherwise.
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
