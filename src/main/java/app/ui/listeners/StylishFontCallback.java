/*
 * Kotlin one-argument callback for StylishTextFontFragment whose behaviour is picked by mode. Mode
 * 0 takes an AdView, stores it on the fragment and sets adLoaded. Every other mode takes a Boolean
 * and pops the fragment's navigation back stack, whatever that value is.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.ui.StylishTextFontFragment;
import com.google.android.gms.ads.AdView;

public final class StylishFontCallback implements Function1 {

    // 0: stores the loaded banner, otherwise navigates back
    public final int mode;
    public final StylishTextFontFragment fragment;

    public StylishFontCallback(StylishTextFontFragment stylishTextFontFragment, int i) {
        this.mode = i;
        this.fragment = stylishTextFontFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be an AdView in mode 0 and a Boolean in the other modes, or
                // the cast throws ClassCastException.
                AdView adView = (AdView) obj;
                StylishTextFontFragment stylishTextFontFragment = this.fragment;
                stylishTextFontFragment.adView = adView;
                stylishTextFontFragment.adLoaded = true;
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StylishTextFontFragment stylishTextFontFragment2 = this.fragment;
                if (!booleanValue && booleanValue) {
                    throw new NoWhenBranchMatchedException();
                }
                // findNavController needs the fragment to sit inside a navigation host, or it
                // throws IllegalStateException; popBackStack then returns to the previous
                // destination.
                NavHostFragment.findNavController(stylishTextFontFragment2).popBackStack();
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                StylishTextFontFragment stylishTextFontFragment3 = this.fragment;
                if (!booleanValue2 && booleanValue2) {
                    throw new NoWhenBranchMatchedException();
                }
                NavHostFragment.findNavController(stylishTextFontFragment3).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
