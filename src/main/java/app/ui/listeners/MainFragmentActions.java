/*
 * Runs one of the main screen's callbacks, chosen by an integer code (0 to 12, plus a default)
 * fixed at construction, wherever a no-argument Kotlin function is expected. Most codes navigate
 * from the main screen to a feature screen behind the same destination and attachment guard. The
 * others request the notification permission, open the network dialog, or manage the native ad
 * slot. The ad codes chain by building new instances: 6 passes action 11 to
 * AdManager.runIfFragmentAttached, and 12 builds a TimedAdTimer around action 13, which falls to
 * the default branch and reloads the native ad.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.ActivityNavigator;
import app.ads.AdManager;
import app.ads.TimedAdTimer;
import databinding.FragmentMainBinding;
import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.MainFragment;

/**
 * Main fragment callbacks, selected by action.
 */
public final class MainFragmentActions implements Function0<Unit> {
    /**
     * The branches use this fragment's navigation, permission launcher, ad fields and callback.
     */
    public final MainFragment fragment;
    /**
     * Selects the branch; codes below 0 or above 12 reach default.
     */
    public final int action;

    public MainFragmentActions(MainFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    /**
     * Runs the callback selected by action. Values above 12 fall to the default branch, which
     * reloads the native ad. All branches return Unit.INSTANCE.
     */
    @Override
    public Unit invoke() {
        switch (action) {
            case 0:
                // A true result means the user has already denied the request once, so this branch
                // opens the app's system settings page instead of prompting again.
                if (fragment.shouldShowRequestPermissionRationale(
                    "android.permission.POST_NOTIFICATIONS"
                )) {
                    AdManager.pauseBackgroundAds("notification permission");
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context context = fragment.getActivity();
                    // The settings screen is addressed by a package URI built from the activity's
                    // package name.
                    Uri uri = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                    intent.setData(uri);
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The intent starts only while an activity is attached, and the activity
                        // rather than this fragment receives the result.
                        activity.startActivityForResult(intent, 101);
                    }
                } else {
                    // Otherwise the request goes through activityLauncher, with the permission
                    // name as its input.
                    fragment.activityLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                return Unit.INSTANCE;
            case 1:
                {
                    // Navigate only while the main screen is the current destination
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // navigate throws IllegalArgumentException when the action is missing from the
                    // current destination, so a call that arrives after the screen has changed is
                    // dropped.
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_fragmentTextEmoji, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                {
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // Same guard as the emoji navigation; codes 2, 4, 5, 7, 8 and 10 differ only
                    // in the action they navigate along.
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_fragmentTextDecoration, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // The reload and its refresh event both happen only while the fragment is added.
                if (fragment.isAdded()) {
                    fragment.loadNativeAd();
                    AnalyticsKt.firebaseAnalytics(
                            "main_frag_native_refresh",
                            "main_frag_native_refresh",
                            "4.18"
                    );
                }
                return Unit.INSTANCE;
            case 4:
                {
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_fragmentArtDesign, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                {
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_flipTextFragment, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                AnalyticsKt.firebaseAnalytics(
                    "main_native_ad_validate",
                    "main_native_ad_validate",
                    "4.15.3"
                );
                // Wraps action 11 in a new instance and hands it to
                // AdManager.runIfFragmentAttached, which decides whether it runs.
                AdManager.runIfFragmentAttached(fragment, new MainFragmentActions(fragment, 11));
                return Unit.INSTANCE;
            case 7:
                {
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_stylishTextFragment, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                {
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_fragmentNumericStyle, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                // When not null, callback must be a MainActivity; any other ActivityNavigator type
                // throws ClassCastException at the cast.
                ActivityNavigator callback = fragment.callback;
                if (callback != null) {
                    androidx.fragment.app.FragmentActivity m = fragment.getActivity();
                    if (m != null) {
                        ((MainActivity) callback).showNetworkDialog(m);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                {
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_fragmentTextRepeater, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // Without a binding nothing is hidden, but the flag below is still cleared.
                if (fragment.binding != null) {
                    FragmentMainBinding b = fragment.binding;
                    FrameLayout frame = b.frameLayout;
                    // An empty frame means no ad view was placed in it, so both the frame and the
                    // separate adLayout are hidden; a frame that already holds a view is left as
                    // it is.
                    if (frame.getChildCount() == 0) {
                        frame.setVisibility(View.GONE);
                        View adLayout = fragment.adLayout;
                        if (adLayout != null) adLayout.setVisibility(View.GONE);
                    }
                }
                // Cleared whether or not the views were hidden; action 12 sets it back to true.
                fragment.firstNativeAdShown = false;
                return Unit.INSTANCE;
            case 12:
                // Hidden here as well, as in the empty-frame case of action 11.
                View adLayout = fragment.adLayout;
                if (adLayout != null) adLayout.setVisibility(View.GONE);
                AnalyticsKt.firebaseAnalytics(
                    "main_native_ad_loaded",
                    "main_native_ad_loaded",
                    "4.15.1"
                );
                fragment.firstNativeAdShown = true;
                CountDownTimer timer = fragment.adCountdownTimer;
                // A timer from an earlier load is cancelled before the field is replaced, so only
                // the newest timer stays referenced here.
                if (timer != null) timer.cancel();
                // Action 13 has no case of its own; when the timer invokes it, it reaches default
                // and reloads the ad.
                fragment.adCountdownTimer = new TimedAdTimer(new MainFragmentActions(fragment, 13));
                return Unit.INSTANCE;
            default:
                // Same reload as action 3, without the refresh event, and skipped when the
                // fragment is not added.
                if (fragment.isAdded()) {
                    fragment.loadNativeAd();
                }
                return Unit.INSTANCE;
        }
    }
}
