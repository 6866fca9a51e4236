package app.ui.listeners;

import com.example.fontstyleapp.ui.StylishTextFontFragment;
import com.google.android.gms.ads.AdView;

/**
 * Callback for StylishTextFontFragment, and mode selects the branch.
 */
public final class StylishFontCallback implements B6.b_2 {

    // 0: stores the loaded banner, otherwise navigates back
    public final int mode;
    public final StylishTextFontFragment fragment;

    public StylishFontCallback(StylishTextFontFragment stylishTextFontFragment, int i) {
        this.mode = i;
        this.fragment = stylishTextFontFragment;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects an AdView argument and sets adLoaded together with adView.
                AdView adView = (AdView) obj;
                StylishTextFontFragment stylishTextFontFragment = this.fragment;
                stylishTextFontFragment.adView = adView;
                stylishTextFontFragment.adLoaded = true;
                return o6.v_2.a;
            case 1:
                // Modes 1 and default behave the same. The Boolean value never changes the
                // outcome, but a null argument throws on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StylishTextFontFragment stylishTextFontFragment2 = this.fragment;
                if (!booleanValue && booleanValue) {
                    throw new C3.k_2(0);
                }
                com.bumptech.glide.c_2.F(stylishTextFontFragment2).o();
                return o6.v_2.a;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                StylishTextFontFragment stylishTextFontFragment3 = this.fragment;
                if (!booleanValue2 && booleanValue2) {
                    throw new C3.k_2(0);
                }
                com.bumptech.glide.c_2.F(stylishTextFontFragment3).o();
                return o6.v_2.a;
        }
    }
}
