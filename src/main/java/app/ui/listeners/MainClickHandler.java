/*
 * Handles clicks and string events for the main fragment, with kind choosing the action. Most
 * kinds take a View, log an analytics event with a screen code, and then do one of three things:
 * pass a MainFragmentActions built with a fixed code to the fragment's requestConsent, show one of
 * the fragment's dialogs, or start another screen. Kinds 8 and 11 take a String instead. All state
 * read or changed lives on the fragment and its view binding, AdManager, AppUtils or
 * KeyboardSetupDialog, and each branch returns Unit.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.MainFragment;
import com.example.stylishkeyboard.ui.activities.MainActivityNew;
import com.google.android.ump.UserMessagingPlatform;
import app.ads.AdManager;
import app.consent.ConsentErrorCallback;
import app.dialogs.AppUtils;
import app.prilarix.KeyboardSetupDialog;
import ui.binding.DrawerMenuBinding;
import databinding.FragmentMainBinding;

public final class MainClickHandler implements Function1<Object, Unit> {
    /**
     * Chooses the branch of invoke. Values 0 to 13 have their own branches, and any other value
     * falls to the default view-keyboard branch.
     */
    public final int kind;

    public final MainFragment fragment;

    public MainClickHandler(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object param) {
        switch (kind) {
            case 0: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The third argument is a screen code that differs per button, here 4.5. The
                // MainFragmentActions code passed next (7 here) is independent of kind.
                AnalyticsKt.firebaseAnalytics("main_frag_stylish_font_btn", "main_frag_stylish_font_btn", "4.5");

                // requestConsent receives the action object instead of it being run here, so the
                // fragment decides what happens next and when.
                fragment.requestConsent(
                        new MainFragmentActions(fragment, 7)
                );

                return Unit.INSTANCE;
            }

            case 1: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_text_emoji_btn", "main_frag_text_emoji_btn", "4.6");

                fragment.requestConsent(
                        new MainFragmentActions(fragment, 1)
                );

                return Unit.INSTANCE;
            }

            case 2: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_text_decor_btn", "main_frag_text_decor_btn", "4.7");

                fragment.requestConsent(
                        new MainFragmentActions(fragment, 2)
                );

                return Unit.INSTANCE;
            }

            case 3: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_flip_text_btn", "main_frag_flip_text_btn", "4.11");

                // Button kinds map to action codes out of order: kind 0 uses 7, kind 1 uses 1,
                // kind 2 uses 2, kind 3 uses 5, kind 5 uses 10, kind 6 uses 8 and kind 7 uses 4.
                fragment.requestConsent(
                        new MainFragmentActions(fragment, 5)
                );

                return Unit.INSTANCE;
            }

            case 4: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // This button skips requestConsent and only shows the fragment's backPressDialog.
                // It does nothing beyond logging when that dialog is null.
                AnalyticsKt.firebaseAnalytics("main_frag_remove_ads_btn", "main_frag_remove_ads_btn", "4.12");

                Dialog dialog = fragment.backPressDialog;
                if (dialog != null) {
                    dialog.show();
                }

                return Unit.INSTANCE;
            }

            case 5: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_text_repeat_btn", "main_frag_text_repeat_btn", "4.8");

                fragment.requestConsent(
                        new MainFragmentActions(fragment, 10)
                );

                return Unit.INSTANCE;
            }

            case 6: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_numeric_text_btn", "main_frag_numeric_text_btn", "4.9");

                fragment.requestConsent(
                        new MainFragmentActions(fragment, 8)
                );

                return Unit.INSTANCE;
            }

            case 7: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_art_design_btn", "main_frag_art_design_btn", "4.10");

                fragment.requestConsent(
                        new MainFragmentActions(fragment, 4)
                );

                return Unit.INSTANCE;
            }

            case 8: {
                String event = (String) param;

                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");

                // Only the onInputMethodChanged event dismisses gateDialog. Any other string still
                // runs the menu and drawer steps below.
                if (event.equals("onInputMethodChanged")) {
                    Dialog dialog = fragment.gateDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                // Every binding layer is null-checked, so this step does nothing when the
                // fragment's views are gone.
                FragmentMainBinding frame = fragment.binding;
                if (frame != null) {
                    DrawerMenuBinding drawerMenu = frame.navContent;

                    if (drawerMenu != null) {
                        View root = drawerMenu.root;
                        if (root != null) {
                            root.setBackgroundResource(R.drawable.drawable_menu_text_rad);
                        }
                    }
                }
                // Closes all drawers after the menu background is reset, whatever event arrived.
                FragmentMainBinding drawerLayout = fragment.binding;
                if (drawerLayout != null) {
                    DrawerLayout root2 = (DrawerLayout) drawerLayout.drawerLayout;
                    if (root2 != null) {
                        root2.closeDrawers();
                    }
                }
                // This fixed debug line is logged for every event, not only onInputMethodChanged.
                Log.d("switch", "disableKeyboard: ,,,,,,,,,,,,,,,,,,gateNow");
                return Unit.INSTANCE;

            }

            case 9: {
                View view = (View) param;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_drawer_kb_switch", "main_drawer_kb_switch", "4.3.3");
                // Sets the fragment's interstitialPending flag before hiding the overlay and
                // opening the disable-keyboard dialog. Nothing here clears the flag.
                fragment.interstitialPending = true;
                FragmentMainBinding binding = fragment.binding;
                if (binding != null) {
                    View keyboardOverlay = (View) binding.keyboardOverlay;
                    if (keyboardOverlay != null) {
                        // 8 is View.GONE, so the overlay is hidden and also stops taking up layout
                        // space.
                        keyboardOverlay.setVisibility(8);
                    }
                }
                // Runs even when the binding is null, because only the overlay step depends on the
                // binding.
                fragment.showDisableKeyboardDialog();


                return Unit.INSTANCE;
            }

            case 10: {
                View view = (View) param;

                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_drawer_premium_btn", "main_drawer_premium_btn", "4.3.9");

                // Same action as kind 4, reached from the drawer with its own event name and
                // screen code.
                Dialog dialog = fragment.backPressDialog;
                if (dialog != null) {
                    dialog.show();
                }

                return Unit.INSTANCE;
            }

            case 11: {
                String event = (String) param;

                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                // lastShownTime is reset to zero before action 12 is handed to
                // runIfFragmentAttached, so that action sees the cleared timestamp.
                AdManager.lastShownTime = 0L;
                AdManager.runIfFragmentAttached(
                        fragment,
                        new MainFragmentActions(fragment, 12)
                );

                return Unit.INSTANCE;
            }

            case 12: {
                View view = (View) param;
                // This local shadows the field with the plain Fragment type, and only Fragment
                // methods are used in this branch.
                androidx.fragment.app.Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.logEvent("main_drawer_manage_sub_btn", "main_drawer_manage_sub_btn");

                // Subscribers are sent to the Google Play subscriptions page. Everyone else only
                // gets a not-subscribed toast through AdManager.showToast.
                if (AppUtils.isSubscribed(fragment.getActivity())) {
                    AnalyticsKt.logEvent("PremiumDialog_restore", "restore->Clicked");
                    // Runs before startActivity, so it has already happened even if the launch
                    // then fails.
                    AdManager.pauseBackgroundAds("manageSubscription");
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        try {
                            activity.startActivity(
                                    new Intent(
                                            "android.intent.action.VIEW",
                                            Uri.parse(
                                                    "https://play.google.com/store/account/subscriptions?product=%s&" +
                                                            activity.getPackageName() + "=%s"
                                            )
                                    )
                            );
                        } catch (Exception e) {
                            // If the link cannot be opened, any toast AppUtils still holds is
                            // cancelled and replaced, so repeated failures show one toast at a
                            // time.
                            Toast currentToast = AppUtils.currentToast;
                            if (currentToast != null) {
                                currentToast.cancel();
                            }

                            // Duration 0 is Toast.LENGTH_SHORT.
                            AppUtils.currentToast = Toast.makeText(
                                    activity,
                                    activity.getString(2132083423),
                                    0
                            );

                            Toast toast = AppUtils.currentToast;
                            if (toast != null) {
                                toast.show();
                            }
                            e.printStackTrace();
                        }
                    }
                } else {
                    String msg = fragment.getString(R.string.you_are_not_subscribed_to_any_plan_yet);

                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                    AdManager.showToast(fragment, msg);
                }

                return Unit.INSTANCE;
            }

            case 13: {
                View view = (View) param;
                androidx.fragment.app.Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_drawer_consent_btn", "main_drawer_consent_btn", "4.3.13");

                // Needs an attached activity. When getActivity returns null, the click only logs
                // the event.
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    try {
                        // A new ConsentErrorCallback built with null is passed as the listener for
                        // when the form is dismissed.
                        ConsentErrorCallback callback =
                                new ConsentErrorCallback(null);

                        UserMessagingPlatform.showPrivacyOptionsForm(
                                        activity,
                                        callback
                                );
                    } catch (Throwable t) {
                        // Any Throwable from showing the form is printed and swallowed, so this
                        // click cannot crash the fragment.
                        t.printStackTrace();
                    }
                }

                return Unit.INSTANCE;
            }

            default: {
                View view = (View) param;
                MainFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsKt.firebaseAnalytics("main_frag_view_kb_btn", "main_frag_view_kb_btn", "4.4");

                // Setup steps 1 and 2 reopen the disable-keyboard dialog. Any other step, such as
                // 0 or 3, opens MainActivityNew.
                int step = KeyboardSetupDialog.setupStep;
                if (step == 2 || step == 1) {
                    fragment.showDisableKeyboardDialog();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), MainActivityNew.class);

                    // Three values go along as extras: the purchase flag as inApp, a resource
                    // string as adID, and the stylish-keyboard banner flag that
                    // RemoteConfigCallback sets as remoteConfig.
                    intent.putExtra("inApp", AppController.isPurchased);
                    intent.putExtra("adID", fragment.getString(2132082788));
                    intent.putExtra(
                            "remoteConfig",
                            AdManager.stylishKeyboardBannerEnabled
                    );
                    // Started through the fragment, so it needs the fragment attached to a host.
                    fragment.startActivity(intent);
                }


                return Unit.INSTANCE;
            }
        }
    }
}
