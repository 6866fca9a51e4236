/*
 * Turns taps in the main screen's drawer into actions. Each listener instance gets a fixed action
 * code when it is built, and invoke routes on that code. Action 0 opens the drawer, clears the
 * fragment's interstitialPending flag and shows its overlay. Each menu entry that goes on to do
 * its work reverses that: it closes the drawers, sets interstitialPending to true and hides the
 * overlay, then navigates, opens a dialog or starts another app. An analytics event is logged
 * before these steps, and the two entries that need the network check connectivity first and show
 * only a toast when offline.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.ActivityNavigator;
import app.ads.AdManager;
import databinding.FragmentMainBinding;
import app.dialogs.AppUtils;
import app.dialogs.RatingDialog;
import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.MainFragment;

/** Drawer menu click listener group. */
public final class DrawerMenuListener implements Function1<Object, Unit> {
    /**
     * Host fragment; the branches below read and write its binding, interstitialPending,
     * loadingDialog and callback fields.
     */
    public final MainFragment fragment;
    /**
     * Used to reach the drawer and the navigation content views. The overlay is read through
     * fragment.binding instead, which each branch null-checks, while this field is used without a
     * check.
     */
    public final FragmentMainBinding binding;
    /**
     * Selects the branch in invoke and is fixed at construction, so each menu view needs its own
     * instance.
     */
    public final int action;

    public DrawerMenuListener(MainFragment fragment, FragmentMainBinding binding, int action) {
        this.fragment = fragment;
        this.binding = binding;
        this.action = action;
    }

    /**
     * Sets the same three fields as the first constructor, with the first two parameters in
     * reverse order; the resulting listener behaves the same.
     */
    public DrawerMenuListener(FragmentMainBinding binding, MainFragment fragment, int action) {
        this.action = action;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Dispatches on action. 0 opens the drawer, 1 to 6 are menu entries, and any other value falls
     * to the privacy policy branch. Every branch returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke(Object viewObj) {
        // The argument must be a View, or the cast throws ClassCastException before any branch
        // runs.
        View view = (View) viewObj;
        switch (action) {
            case 0: // Open drawer
                AnalyticsKt.firebaseAnalytics("main_frag_nav_btn", "main_frag_nav_btn", "4.13");
                DrawerLayout drawer0 = binding.drawerLayout;
                // Throws IllegalArgumentException when the layout has no drawer for gravity START: a
                // layout error, not skipped.
                drawer0.openDrawer(GravityCompat.START);
                // Cleared while the drawer is open; the menu branches set it back to true as they
                // close the drawer.
                fragment.interstitialPending = false;
                // A fragment whose binding is already null still opens the drawer, but the overlay
                // step is skipped.
                if (fragment.binding != null) {
                    FragmentMainBinding b = fragment.binding;
                    View overlay = b.overlay;
                    if (overlay != null) overlay.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 1: // Language selection
                // Disabled first, so a disabled view ignores a second tap during the transition;
                // this listener does not enable it again.
                binding.navContent.viewLanguage.setEnabled(false);
                AnalyticsKt.firebaseAnalytics(
                    "main_drawer_language_btn",
                    "main_drawer_language_btn",
                    "4.3.4"
                );
                // The drawer is closed and the flag set before navigating, so interstitialPending
                // is already true when the language screen takes over.
                binding.drawerLayout.closeDrawers();
                fragment.interstitialPending = true;
                if (fragment.binding != null) {
                    FragmentMainBinding b2 = fragment.binding;
                    View overlay = b2.overlay;
                    if (overlay != null) overlay.setVisibility(View.GONE);
                }

                {
                    // Navigate only while the main screen is the current destination
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // NavController.navigate throws IllegalArgumentException when the action is
                    // not defined on the current destination, so a repeated tap after the screen
                    // has already changed is ignored rather than crashing.
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        // A fragment that is no longer added, or is detached from its host, is
                        // skipped as well.
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_languageFragment, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2: // Flip letters
                AnalyticsKt.firebaseAnalytics(
                    "main_drawer_flip_btn",
                    "main_drawer_flip_btn",
                    "4.3.5"
                );
                binding.drawerLayout.closeDrawers();
                fragment.interstitialPending = true;
                if (fragment.binding != null) {
                    FragmentMainBinding b3 = fragment.binding;
                    View overlay = b3.overlay;
                    if (overlay != null) overlay.setVisibility(View.GONE);
                }

                {
                    // Same destination and attachment guard as the language entry, using the flip
                    // text action.
                    NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (dest != null && dest.getId() == R.id.mainFragment) {
                        if (fragment.isAdded() && !fragment.isDetached()) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_flipTextFragment, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3: // Rate us
                AnalyticsKt.firebaseAnalytics(
                    "main_drawer_rate_us_btn",
                    "main_drawer_rate_us_btn",
                    "4.3.6"
                );
                binding.drawerLayout.closeDrawers();
                fragment.interstitialPending = true;
                if (fragment.binding != null) {
                    FragmentMainBinding b4 = fragment.binding;
                    View overlay = b4.overlay;
                    if (overlay != null) overlay.setVisibility(View.GONE);
                }
                // The dialog is built only while an activity is attached; without one, the drawer
                // still closes and the flag is still set.
                androidx.fragment.app.FragmentActivity a = fragment.getActivity();
                if (a != null) {
                    // Stored in loadingDialog, replacing any dialog reference the fragment held
                    // before.
                    fragment.loadingDialog = new RatingDialog(a);
                    fragment.loadingDialog.show();
                }
                return Unit.INSTANCE;
            case 4: // Share app
                // Disabled before the chooser opens, as the language entry does with its own view.
                binding.navContent.viewShareApp.setEnabled(false);
                AnalyticsKt.firebaseAnalytics(
                    "main_drawer_share_btn",
                    "main_drawer_share_btn",
                    "4.3.7"
                );
                binding.drawerLayout.closeDrawers();
                fragment.interstitialPending = true;
                if (fragment.binding != null) {
                    FragmentMainBinding b5 = fragment.binding;
                    View overlay = b5.overlay;
                    if (overlay != null) overlay.setVisibility(View.GONE);
                }
                // Building and starting the intent both sit inside this try, so any exception
                // becomes a logged analytics event instead of reaching the caller.
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    Context c = fragment.getContext();
                    // The shared text is the string resource followed directly by this app's
                    // package name, passed through trimIndent. requireActivity throws
                    // IllegalStateException when no activity is attached, and the catch below
                    // handles it.
                    sendIntent.putExtra(
                        "android.intent.extra.TEXT",
                        StringsKt.trimIndent(
                            (c != null ? c.getString(2132083239) : null) +
                            fragment.requireActivity().getPackageName()
                        )
                    );
                    sendIntent.putExtra(
                        "android.intent.extra.SUBJECT",
                        fragment.getResources().getString(2132082753)
                    );
                    // Called with a label naming this flow just before the app hands off to the
                    // chooser.
                    AdManager.pauseBackgroundAds("share");
                    fragment.startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The event label appends the exception message, so it ends in null when the
                    // exception carries no message.
                    AnalyticsKt.firebaseAnalytics(
                        "main_drawer_share_error",
                        "main_drawer_share_error_" + e.getMessage(),
                        "4.3.8"
                    );
                }
                return Unit.INSTANCE;
            case 5: // More apps
                // When offline, the view stays enabled and the drawer stays open; only the toast
                // below appears.
                if (AppUtils.isOnline(fragment.getContext())) {
                    binding.navContent.viewMoreApps.setEnabled(false);
                    AnalyticsKt.firebaseAnalytics(
                        "main_drawer_more_ap_btn",
                        "main_drawer_more_app_btn",
                        "4.3.10"
                    );
                    binding.drawerLayout.closeDrawers();
                    fragment.interstitialPending = true;
                    if (fragment.binding != null) {
                        FragmentMainBinding b6 = fragment.binding;
                        View overlay = b6.overlay;
                        if (overlay != null) overlay.setVisibility(View.GONE);
                    }
                    try {
                        Uri uri = Uri.parse(
                            "https://play.google.com/store/apps/developer?id=Example+Developer"
                        );
                        // Starting a VIEW intent throws ActivityNotFoundException when no app can
                        // handle the link; the catch logs it with the message appended.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                        AnalyticsKt.firebaseAnalytics(
                            "main_drawer_more_ap_err",
                            "main_drawer_more_app_error_" + e.getMessage(),
                            "4.3.11"
                        );
                    }
                } else {
                    // Uses the same offline message resource as the privacy policy branch.
                    String msg = fragment.getString(2132083425);
                    AdManager.showToast(fragment, msg);
                }
                return Unit.INSTANCE;
            case 6: // Restore purchases
                // This entry logs through logEvent rather than firebaseAnalytics and leaves the
                // overlay hidden, as the others do.
                AnalyticsKt.logEvent("main_drawer_restore_btn", "main_drawer_restore_btn");
                binding.drawerLayout.closeDrawers();
                fragment.interstitialPending = true;
                if (fragment.binding != null) {
                    FragmentMainBinding b8 = fragment.binding;
                    View overlay = b8.overlay;
                    if (overlay != null) overlay.setVisibility(View.GONE);
                }
                // When set, callback must be a MainActivity; any other ActivityNavigator
                // implementation would throw ClassCastException at the cast below.
                ActivityNavigator callback = fragment.callback;
                if (callback != null) {
                    androidx.fragment.app.FragmentActivity m = fragment.getActivity();
                    if (m != null) {
                        ((MainActivity) callback).showNetworkDialog(m);
                    }
                }
                return Unit.INSTANCE;
            default: // Privacy policy
                // Reached for every action outside 0 to 6, for example 7 or -1.
                if (AppUtils.isOnline(fragment.getContext())) {
                    AnalyticsKt.firebaseAnalytics(
                        "main_drawer_privacy_btn",
                        "main_drawer_privacy_btn",
                        "4.3.12"
                    );
                    binding.drawerLayout.closeDrawers();
                    fragment.interstitialPending = true;
                    if (fragment.binding != null) {
                        FragmentMainBinding b7 = fragment.binding;
                        View overlay = b7.overlay;
                        if (overlay != null) overlay.setVisibility(View.GONE);
                    }
                    androidx.fragment.app.FragmentActivity a2 = fragment.getActivity();
                    // The privacy policy is shown only while an activity is attached; otherwise
                    // the drawer closes with no further effect.
                    if (a2 != null) AppUtils.showPrivacyPolicy(a2);
                } else {
                    String msg = fragment.getString(2132083425);
                    AdManager.showToast(fragment, msg);
                }
                return Unit.INSTANCE;
        }
    }
}
