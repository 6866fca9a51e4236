/*
 * Handles clicks for two onboarding fragments, with kind choosing both the cast of owner and the
 * action. The back case pops the navigation back stack only while the fragment is added. The skip
 * case always records the intro as seen first, then navigates only while the controller is still
 * on the intro destination and the fragment is attached. If the intro ad is still loading, skip
 * launches IntroDialogShowCoroutine in the fragment's lifecycle scope instead of calling
 * navigateToMain directly.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.example.fontstyleapp.ui.FragmentLanguage;
import com.example.fontstyleapp.ui.IntroFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listeners of the onboarding screens, picked by kind: 3 is the language screen's back icon
 * (shown when the screen is opened from settings), 6 the intro's skip button. owner must be the
 * fragment of that kind.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ScreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // Back to the screen that opened the language list.
                FragmentLanguage fragment = (FragmentLanguage) owner;
                // The check limits the controller lookup and pop to a fragment that is still
                // added.
                if (fragment.isAdded()) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            case 6: {
                // Skip: the intro counts as seen and the app goes on to main, as from the last
                // page's next button; while the intro ad still loads, the loading dialog comes
                // first (IntroDialogShowCoroutine).
                IntroFragment fragment = (IntroFragment) owner;
                Context context = fragment.getContext();
                // A fragment with no context has left its host, and nothing is written or
                // navigated.
                if (context == null) {
                    return;
                }
                // The seen flag is stored even when the checks below block navigation, for example
                // on a second fast tap.
                new PurchasePrefs(context).putBoolean("INTRO_KEY", true);
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // After a first navigation the current destination is no longer introFragment, so
                // a repeated tap does not navigate twice.
                if (destination != null && destination.getId() == R.id.introFragment
                        && fragment.isAdded() && !fragment.isDetached()) {
                    if (!fragment.adLoading) {
                        fragment.navigateToMain();
                    } else {
                        // Because the block runs in the fragment's lifecycle scope, it is
                        // cancelled when that lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new IntroDialogShowCoroutine(fragment));
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown ScreenClickListener kind " + kind);
        }
    }
}
