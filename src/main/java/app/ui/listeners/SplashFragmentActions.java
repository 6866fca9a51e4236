/*
 * Splash screen callbacks, one per action code, covering consent completion, the interstitial ad's
 * lifecycle events and building the progress view binding. The ad events log an analytics event,
 * then start a coroutine on the fragment's lifecycle scope, navigate onward, or set the view
 * model's loadState to true; the last happens only while introShown is false. Action 6 returns a
 * ProgressBinding instead of Unit, so callers using that code must treat the result as the
 * binding.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.ads.AdViewModel;
import app.cache.AdCache;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.example.fontstyleapp.ui.SplashFragment;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.ProgressBinding;

/**
 * Splash fragment callbacks, selected by action.
 */
public final class SplashFragmentActions implements Function0 {
    /**
     * Selects the branch; codes outside 0 to 6 reach default.
     */
    public final int action;
    public final SplashFragment fragment;

    public SplashFragmentActions(SplashFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                Context context = fragment.getContext();
                if (context != null) {
                    // The consent flag is stored before setupAds and startTimer run, and none of
                    // the three happen without a context.
                    new PurchasePrefs(context).putBoolean("KEY_CONSENT_FORM_SHOW", true);
                    fragment.setupAds();
                    fragment.startTimer();
                }
                return Unit.INSTANCE;
            case 1:
                // Logged before the coroutine is launched; lifecycleScope cancels that coroutine
                // if the fragment's lifecycle is destroyed first.
                AnalyticsKt.firebaseAnalytics(
                        "sp_inter_ad_validate",
                        "sp_inter_ad_validate",
                        "1.4.4"
                );
                // Validation continues in SplashReadyCoroutine, and this call returns right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashReadyCoroutine(fragment));
                return Unit.INSTANCE;
            case 2:
                AnalyticsKt.firebaseAnalytics(
                        "sp_inter_ad_show",
                        "sp_inter_ad_show",
                        "1.5.1"
                );
                // Navigation happens as soon as the ad is shown, so dismissal (action 3) only
                // updates loadState and does not navigate.
                fragment.navigateNext();
                return Unit.INSTANCE;
            case 3:
                AnalyticsKt.firebaseAnalytics(
                        "sp_inter_ad_dismiss",
                        "sp_inter_ad_dismiss",
                        "1.5.2"
                );
                // Set only before the intro has been shown; once introShown is true, these
                // branches leave loadState unchanged.
                if (!fragment.introShown) {
                    AdViewModel avm = fragment.getViewModel();
                    avm.loadState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 4:
                AnalyticsKt.firebaseAnalytics(
                        "sp_inter_ad_failed_show",
                        "sp_inter_ad_failed_show",
                        "1.5.3"
                );
                // A failed show and an unavailable ad both navigate and then update loadState,
                // combining what actions 2 and 3 do separately.
                fragment.navigateNext();
                if (!fragment.introShown) {
                    AdViewModel avm = fragment.getViewModel();
                    avm.loadState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 5:
                AnalyticsKt.firebaseAnalytics(
                        "sp_inter_ad_not_availble",
                        "sp_inter_ad_not_availble",
                        "1.5.4"
                );
                fragment.navigateNext();
                if (!fragment.introShown) {
                    AdViewModel avm = fragment.getViewModel();
                    avm.loadState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 6:
                // Inflated without a parent and not attached, so the caller decides where the
                // returned root goes.
                View view = fragment.getLayoutInflater().inflate(2131624065, null, false);
                // id always holds the ID of the latest lookup, so the exception below names the
                // first child found missing.
                int id = 2131427459;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                // The image view must exist, though only the root, the text view and the progress
                // bar are passed to ProgressBinding.
                if (imageView != null) {
                    id = 2131428153;
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = 2131428165;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            return new ProgressBinding(root, textView, progressBar);
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(id);
                // Any missing child ends in a NullPointerException naming its resource, instead of
                // a partly built binding.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            default:
                // Logged whether or not the coroutine below starts.
                AnalyticsKt.firebaseAnalytics(
                        "sp_inter_ad_already_loaded",
                        "sp_inter_ad_already_loaded",
                        "1.4.1"
                );
                // The preload coroutine starts only when AdCache.interstitial is set. Otherwise
                // only the event is logged.
                if (AdCache.interstitial != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashReadyDelayCoroutine(fragment));
                }
                return Unit.INSTANCE;
        }
    }
}
