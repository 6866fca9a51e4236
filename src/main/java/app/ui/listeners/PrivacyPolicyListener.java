/*
 * Handles the two buttons on the privacy policy screen, chosen by an action code fixed at
 * construction. Code 0 opens the policy page in another app when online, and shows a toast if no
 * app can take it. Any other code stores PRIVACY_KEY as true and moves on to the intro screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.AppUtils;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.example.fontstyleapp.ui.PrivacyPolicyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Privacy policy buttons listener group. */
public final class PrivacyPolicyListener implements Function1 {
    /**
     * Owns the toast field and the navigation controller used below.
     */
    public final PrivacyPolicyFragment fragment;
    public final int action;

    public PrivacyPolicyListener(PrivacyPolicyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    /**
     * The argument must be a View, or the cast inside throws ClassCastException.
     */
    @Override
    public Object invoke(Object viewObj) {
        View view = (View) viewObj;
        switch (action) {
            case 0:
                if (AppUtils.isOnline(fragment.getContext())) {
                    try {
                        Uri uri = Uri.parse(
                            "https://sites.google.com/view/example-site/home"
                        );
                        // The open event is logged after startActivity, so it counts only starts
                        // that did not throw.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                        AnalyticsKt.firebaseAnalytics(
                            "privacy_policy_link_open",
                            "privacy_policy_link_open",
                            "2.3"
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any toast still held is cancelled first, so repeated failures replace
                        // the message rather than queueing several.
                        if (fragment.toast != null) fragment.toast.cancel();
                        fragment.toast = Toast.makeText(
                            fragment.getContext(),
                            fragment.getString(2132083423),
                            Toast.LENGTH_SHORT
                        );
                        if (fragment.toast != null) fragment.toast.show();
                        AnalyticsKt.firebaseAnalytics(
                            "privacy_policy_browser_not_found",
                            "privacy_policy_browser_not_found",
                            "2.3.1"
                        );
                    }
                } else {
                    // When offline, the message appears only while an activity is attached;
                    // otherwise the tap has no visible effect.
                    FragmentActivity a = fragment.getActivity();
                    if (a != null) {
                        String msg = fragment.getString(2132083425);
                        AppUtils.showMessage(a, msg);
                    }
                }
                return Unit.INSTANCE;
            default:
                AnalyticsKt.firebaseAnalytics(
                    "privacy_policy_btn_start",
                    "privacy_policy_btn_start",
                    "2.4"
                );
                // Without a context, neither the flag nor the navigation happens, though the start
                // event above has already been logged.
                Context context = fragment.getContext();
                if (context != null) {
                    // Written before the destination check, so the flag stays true even when
                    // navigation is skipped.
                    new PurchasePrefs(context).putBoolean("PRIVACY_KEY", true);
                    // Navigate only while the privacy screen is the current destination
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // navigate throws IllegalArgumentException if the action is not defined on the
                    // current destination, so a tap that arrives after the screen has changed is
                    // ignored.
                    if (dest != null && dest.getId() == R.id.privacyPolicyFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            AnalyticsKt.firebaseAnalytics(
                                "move_privacy_to_intro",
                                "move_from_privacy_to_intro",
                                "2.4.1"
                            );
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_privacyPolicyFragment_to_introFragment, null);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
