package app.ui.listeners;

import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FlipTextFragment;

import app.ads.AdManager;
import app.billing.BillingManager;
import app.callbacks.OneArgCallback;
import ui.binding.ShimmerLoadingBinding;

/**
 * One class serves several callbacks. caseId picks the behavior, and any id other than 0, 1 or 2
 * reaches the default branch.
 */
public final class FlipTextCallback implements OneArgCallback {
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
                androidx.fragment.app.M activity = flipTextFragment.getActivity();
                if (activity != null) {
                    // The dialog gets a new instance with caseId 1, so its completion runs case 1
                    // on the same fragment.
                    AdManager.showAdDialog(activity, "FlipText", null, null, new FlipTextCallback(flipTextFragment, 1), 14);
                }
                return o6.v_2.a;
            }
            case 1: {
                FlipTextFragment flipTextFragment = fragment;
                com.bumptech.glide.c_2.F(flipTextFragment).o();
                return o6.v_2.a;
            }
            case 2: {
                FlipTextFragment flipTextFragment = fragment;
                AnalyticsKt.logEvent("flip_text_native_ad_loaded", "flip_text_native_ad_loaded");
                BillingManager binding = flipTextFragment.binding;
                if (binding != null) {
                    ShimmerLoadingBinding shimmerLoadingBinding = (ShimmerLoadingBinding) binding.shimmerBinding;
                    if (shimmerLoadingBinding != null) {
                        View root = shimmerLoadingBinding.root;
                        if (root != null) {
                            root.setVisibility(View.GONE);
                        }
                    }
                }
                // This clears the cooldown that a failed native load sets to now plus 15000 ms, so
                // a successful load lets the next request go at once.
                AdManager.adCooldownUntil = 0;
                return o6.v_2.a;
            }
            default: {
                // The argument must be a Boolean. Null fails on unboxing, and any other type
                // throws ClassCastException.
                boolean shouldExit = (Boolean) p1;
                FlipTextFragment flipTextFragment = fragment;
                if (shouldExit) {
                    U7.y_2.n(androidx.lifecycle.T_2.f(flipTextFragment), null, new FlipTextClearCoroutine(flipTextFragment, null), 3);
                } else {
                    com.bumptech.glide.c_2.F(flipTextFragment).o();
                }
                return o6.v_2.a;
            }
        }
    }
}
