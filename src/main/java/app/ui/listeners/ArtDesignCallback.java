/*
 * Kotlin one-argument callback for FragmentArtDesign whose action is picked by caseId: id 1 stores
 * the AdView it receives on the fragment and marks adShown, and every other id, including the 2
 * that BackPressHandler passes, pops the fragment's navigation back stack. Each branch returns
 * Unit.INSTANCE.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.ui.FragmentArtDesign;
import com.google.android.gms.ads.AdView;


public final class ArtDesignCallback implements Function1 {
    public final int caseId;
    public final FragmentArtDesign fragment;

    public ArtDesignCallback(FragmentArtDesign fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 0: {
                FragmentArtDesign artDesign = fragment;
                NavHostFragment.findNavController(artDesign).popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                // p1 must be an AdView here; any other type throws ClassCastException.
                AdView it = (AdView) p1;
                FragmentArtDesign artDesign = fragment;
                artDesign.adView = it;
                artDesign.adShown = true;
                return Unit.INSTANCE;
            }
            default: {
                FragmentArtDesign artDesign = fragment;
                NavHostFragment.findNavController(artDesign).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
