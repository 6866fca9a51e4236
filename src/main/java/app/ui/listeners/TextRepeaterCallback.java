package app.ui.listeners;

import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentTextRepeater;
import com.google.android.gms.ads.AdView;

/**
 * Callback shared by the text repeater screen. Action 0 stores a delivered AdView, 1 handles the
 * back arrow, and any other value expects a Boolean argument.
 */
public final class TextRepeaterCallback implements B6.b_2 {
    public final int action;
    public final FragmentTextRepeater fragment;

    public TextRepeaterCallback(FragmentTextRepeater fragmentTextRepeater, int action) {
        this.action = action;
        this.fragment = fragmentTextRepeater;
    }

    @Override
    public final Object i(Object obj) {
        switch (action) {
            case 0:
                // obj must be an AdView for this action; any other type fails the cast with
                // ClassCastException.
                AdView adView = (AdView) obj;
                FragmentTextRepeater fragmentTextRepeater = this.fragment;
                C6.j_2.f(fragmentTextRepeater, "this$0");
                // Keeps the AdView on the fragment so later code there can reach it.
                fragmentTextRepeater.adView = adView;
                return o6.v_2.a;
            case 1:
                View view = (View) obj;
                FragmentTextRepeater backFragment = this.fragment;
                C6.j_2.f(backFragment, "this$0");
                C6.j_2.f(view, "it");
                AnalyticsKt.logEvent("textRepeater_arrowBackPress", "textRepeater_arrowBackPress-->Click");
                // The event is logged before handleBackPress, so it is recorded even if the
                // fragment is leaving.
                backFragment.handleBackPress();
                return o6.v_2.a;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentTextRepeater repeaterFragment = this.fragment;
                C6.j_2.f(repeaterFragment, "this$0");
                if (booleanValue && !booleanValue) {
                    throw new C3.k_2(0);
                }
                com.bumptech.glide.c_2.F(repeaterFragment).o();
                return o6.v_2.a;
        }
    }
}
