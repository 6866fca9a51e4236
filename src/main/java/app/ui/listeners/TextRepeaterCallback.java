/*
 * Serves as a Kotlin Function1 for FragmentTextRepeater whose behaviour depends on the action
 * code: 0 stores an AdView on the fragment, 1 logs a back-arrow event and navigates up, and any
 * other value pops the navigation back stack. The argument type differs per action (AdView, View,
 * Boolean), so the caller must pass the matching type or the cast throws ClassCastException.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentTextRepeater;
import com.google.android.gms.ads.AdView;

public final class TextRepeaterCallback implements Function1 {
    public final int action;
    public final FragmentTextRepeater fragment;

    public TextRepeaterCallback(FragmentTextRepeater fragmentTextRepeater, int action) {
        this.action = action;
        this.fragment = fragmentTextRepeater;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                AdView adView = (AdView) obj;
                FragmentTextRepeater fragmentTextRepeater = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentTextRepeater, "this$0");
                fragmentTextRepeater.adView = adView;
                // Every branch returns Unit.INSTANCE because Kotlin callers of a Unit-returning
                // function expect that value.
                return Unit.INSTANCE;
            case 1:
                View view = (View) obj;
                FragmentTextRepeater backFragment = this.fragment;
                Intrinsics.checkNotNullParameter(backFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.logEvent("textRepeater_arrowBackPress", "textRepeater_arrowBackPress-->Click");
                // The event is logged before navigateUp, so it is recorded even if the
                // fragment is leaving.
                backFragment.navigateUp();
                return Unit.INSTANCE;
            default:
                // A null argument throws NullPointerException on unboxing; true and false both
                // lead to popBackStack.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentTextRepeater repeaterFragment = this.fragment;
                Intrinsics.checkNotNullParameter(repeaterFragment, "this$0");
                if (booleanValue && !booleanValue) {
                    throw new NoWhenBranchMatchedException();
                }
                NavHostFragment.findNavController(repeaterFragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
