package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.ActivityNavigator;
import app.ads.AdManager;
import app.ads.TimedAdTimer;
import app.binding.MainBinding;
import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.MainFragment;

/**
 * Main fragment callbacks, selected by action.
 */
public final class MainFragmentActions implements B6.a_2 {
    public final MainFragment fragment;
    public final int action;

    public MainFragmentActions(MainFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    /**
     * Runs the callback selected by action. Values above 12 fall to the default branch, which
     * reloads the native ad. All branches return o6.v_2.a.
     */
    @Override
    public Object a() {
        switch (action) {
            case 0:
                // When a rationale should be shown, the user is sent to this app's system details
                // screen instead of being asked again. Otherwise the POST_NOTIFICATIONS request
                // goes through activityLauncher.
                if (fragment.shouldShowRequestPermissionRationale(
                    "android.permission.POST_NOTIFICATIONS"
                )) {
                    AdManager.pauseBackgroundAds("notification permission");
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context context = fragment.getActivity();
                    // With no activity the uri gets a null package. The launch below is then
                    // skipped by its own null check.
                    Uri uri = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                    intent.setData(uri);
                    c.n_2 activity = fragment.getActivity();
                    if (activity != null) {
                        // Because the activity starts this, the result returns to the activity
                        // with request code 101, not to the fragment.
                        activity.startActivityForResult(intent, 101);
                    }
                } else {
                    fragment.activityLauncher.a("android.permission.POST_NOTIFICATIONS");
                }
                return o6.v_2.a;
            case 1:
                {
                    // Navigate only while the main screen is the current destination
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    // Every navigation case repeats the destination and attachment checks. If
                    // either fails, the call is dropped without notice.
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427410, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 2:
                {
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427409, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 3:
                // A fragment that is not added skips both the reload and its analytics event.
                if (fragment.isAdded()) {
                    fragment.loadNativeAd();
                    AnalyticsKt.firebaseAnalytics(
                            "main_frag_native_refresh",
                            "main_frag_native_refresh",
                            "4.18"
                    );
                }
                return o6.v_2.a;
            case 4:
                {
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427405, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 5:
                {
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427404, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 6:
                AnalyticsKt.firebaseAnalytics(
                    "main_native_ad_validate",
                    "main_native_ad_validate",
                    "4.15.3"
                );
                // Case 11 is not run directly here. It is handed to
                // AdManager.runIfFragmentAttached.
                AdManager.runIfFragmentAttached(fragment, new MainFragmentActions(fragment, 11));
                return o6.v_2.a;
            case 7:
                {
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427414, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 8:
                {
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427408, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 9:
                ActivityNavigator callback = fragment.callback;
                if (callback != null) {
                    androidx.fragment.app.M m = fragment.getActivity();
                    if (m != null) {
                        ((MainActivity) callback).showNetworkDialog(m);
                    }
                }
                return o6.v_2.a;
            case 10:
                {
                    v0.u_2 dest = com.bumptech.glide.c_2.F(fragment).g();
                    if (dest != null && dest.q == 2131427969) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            com.bumptech.glide.c_2.F(fragment).m(2131427411, null);
                        }
                    }
                }
                return o6.v_2.a;
            case 11:
                // firstNativeAdShown is cleared even when binding is null.
                if (fragment.binding != null) {
                    MainBinding b = fragment.binding;
                    FrameLayout frame = b.frameLayout;
                    // The container and adLayout are hidden only when the frame holds no child
                    // views.
                    if (frame.getChildCount() == 0) {
                        frame.setVisibility(View.GONE);
                        View adLayout = fragment.adLayout;
                        if (adLayout != null) adLayout.setVisibility(View.GONE);
                    }
                }
                fragment.firstNativeAdShown = false;
                return o6.v_2.a;
            case 12:
                // adLayout is hidden before firstNativeAdShown is set to true.
                View adLayout = fragment.adLayout;
                if (adLayout != null) adLayout.setVisibility(View.GONE);
                AnalyticsKt.firebaseAnalytics(
                    "main_native_ad_loaded",
                    "main_native_ad_loaded",
                    "4.15.1"
                );
                fragment.firstNativeAdShown = true;
                // Any existing timer is cancelled before it is replaced, so the fragment holds
                // only one. The new timer's callback is action 13, which falls to the default
                // branch and reloads the native ad if the fragment is still added.
                CountDownTimer timer = fragment.adCountdownTimer;
                if (timer != null) timer.cancel();
                fragment.adCountdownTimer = new TimedAdTimer(new MainFragmentActions(fragment, 13));
                return o6.v_2.a;
            default:
                if (fragment.isAdded()) {
                    fragment.loadNativeAd();
                }
                return o6.v_2.a;
        }
    }
}
