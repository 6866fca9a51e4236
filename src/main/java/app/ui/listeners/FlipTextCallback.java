/*
 * One-argument callback for FlipTextFragment whose caseId picks the action: id 0 opens the
 * FlipText ad dialog, id 1 pops the back stack, id 2 handles a loaded native ad, and the default
 * branch, used as id 3 by BackPressHandler, either clears or leaves the screen.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FlipTextFragment;

import app.ads.AdManager;
import bindings.FlipTextBinding;
import ui.binding.ShimmerLoadingBinding;

public final class FlipTextCallback implements Function1 {
    public final int caseId;
    public final FlipTextFragment fragment;

    public FlipTextCallback(FlipTextFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 0: {
                FlipTextFragment flipTextFragment = fragment;
                FragmentActivity activity = flipTextFragment.getActivity();
                if (activity != null) {
                    // The callback handed to the dialog is this class at id 1, whose branch pops
                    // the back stack; with no activity nothing happens.
                    AdManager.showAdDialog(activity, "FlipText", null, null, new FlipTextCallback(flipTextFragment, 1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FlipTextFragment flipTextFragment = fragment;
                NavHostFragment.findNavController(flipTextFragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 2: {
                FlipTextFragment flipTextFragment = fragment;
                AnalyticsKt.logEvent("flip_text_native_ad_loaded", "flip_text_native_ad_loaded");
                FlipTextBinding binding = flipTextFragment.binding;
                if (binding != null) {
                    ShimmerLoadingBinding shimmerLoadingBinding = (ShimmerLoadingBinding) binding.shimmerBinding;
                    if (shimmerLoadingBinding != null) {
                        View root = shimmerLoadingBinding.rootView;
                        if (root != null) {
                            root.setVisibility(View.GONE);
                        }
                    }
                }
                // Zeroing adCooldownUntil undoes the 15-second hold set by FlipTextActionHandler's
                // failure branch, since any current time is past 0.
                AdManager.adCooldownUntil = 0;
                return Unit.INSTANCE;
            }
            default: {
                // p1 must be a non-null Boolean; unboxing null throws NullPointerException. True
                // launches FlipTextClearCoroutine in the fragment's lifecycle scope, false pops
                // the back stack at once.
                boolean shouldExit = (Boolean) p1;
                FlipTextFragment flipTextFragment = fragment;
                if (shouldExit) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(flipTextFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlipTextClearCoroutine(flipTextFragment));
                } else {
                    NavHostFragment.findNavController(flipTextFragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
