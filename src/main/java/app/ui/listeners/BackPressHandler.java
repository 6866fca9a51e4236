package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FlipTextFragment;
import com.example.fontstyleapp.ui.FragmentArtDesign;
import com.example.fontstyleapp.ui.FragmentExit;
import com.example.fontstyleapp.ui.FragmentLanguage;
import com.example.fontstyleapp.ui.FragmentNumericStyle;
import com.example.fontstyleapp.ui.FragmentTextDecoration;
import com.example.fontstyleapp.ui.FragmentTextEmoji;
import com.example.fontstyleapp.ui.FragmentTextRepeater;
import com.example.fontstyleapp.ui.IntroFragment;
import com.example.fontstyleapp.ui.MainFragment;
import com.example.fontstyleapp.ui.PrivacyPolicyFragment;
import com.example.fontstyleapp.ui.StylishTextFontFragment;
import com.example.stylishkeyboard.ui.activities.MainActivityNew;
import com.example.stylishkeyboard.ui.fragments.HomeFragment;

import app.ads.AdManager;
import app.callbacks.OneArgCallback;
import app.dialogs.AppUtils;
import app.state.AppFlags;
import app.ui.decoration.FragmentBinding;
import app.ui.drawer.MainBinding;

/**
 * One back-press handler is shared by many screens. caseId picks the screen, and target must be of
 * the type that case casts to, or a ClassCastException follows.
 */
public final class BackPressHandler extends c.q_2 {
    public final int caseId;
    public final Object target;

    public BackPressHandler(Object target, int caseId) {
        super(true);
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * This stores 14, which matches no case, so presses reach the default branch that casts target
     * to v0.y_2.
     */
    public BackPressHandler(v0.y_2 navController) {
        super(false);

        this.target = navController;
        this.caseId = 14;
    }

    @Override
    public final void handleOnBackPressed() {
        Object target = this.target;

        switch (caseId) {
            case 8: {
                AnalyticsKt.firebaseAnalytics("intro_frag_back_press", "intro_frag_back_press", "3.8");

                IntroFragment introFragment = (IntroFragment) target;
                // This is a double-press exit. The first press shows a toast and sets navigated,
                // and a press while it is still true finishes the activity.
                if (introFragment.navigated) {
                    Activity initialize = introFragment.getActivity();
                    if (initialize != null) {
                        initialize.finish();
                    }

                } else {
                    Toast.makeText(introFragment.getActivity(), introFragment.getString(R.string.double_press_on_back_to_finish), 0).show();
                    introFragment.navigated = true;
                    U7.y_2.n(androidx.lifecycle.T_2.f(introFragment), null, new IntroDelayCoroutine(introFragment, null), 3);
                }
                return;
            }
            case 0: {
                FlipTextFragment flipTextFragment = (FlipTextFragment) target;
                androidx.fragment.app.M activity = flipTextFragment.getActivity();
                // Without an activity no dialog is shown. The id 3 callback expects a Boolean
                // argument.
                if (activity != null) {
                    AdManager.showAdDialog(activity, "FlipText", null, null, new FlipTextCallback(flipTextFragment, 3), 14);
                }
                return;
            }
            case 1: {
                AnalyticsKt.logEvent("artDesign_phoneBackPress", "artDesign_phoneBackPress-->Click");
                FragmentArtDesign fragmentArtDesign = (FragmentArtDesign) target;
                androidx.fragment.app.M activity = fragmentArtDesign.getActivity();
                if (activity != null) {
                    // ArtDesignCallback id 2 falls into that class's default branch.
                    AdManager.showAdDialog(activity, "ArtDesign", null, null, new ArtDesignCallback(fragmentArtDesign, 2), 14);
                }
                return;
            }
            case 2: {
                com.bumptech.glide.c_2.F((FragmentExit) target).o();
                return;
            }
            case 3: {
                FragmentLanguage languageFragment = (FragmentLanguage) target;

                // fromSettings takes priority, so a screen opened from settings never goes through
                // the double-press exit.
                if (languageFragment.fromSettings) {
                    com.bumptech.glide.c_2.F(languageFragment).o();
                } else if (languageFragment.unusedFlag) {
                    Activity closeActivity = languageFragment.getActivity();
                    if (closeActivity != null) {
                        closeActivity.finish();
                    }

                } else {
                    Toast.makeText(languageFragment.getActivity(), languageFragment.getString(R.string.double_press_on_back_to_finish), 0).show();
                    languageFragment.unusedFlag = true;
                    U7.y_2.n(androidx.lifecycle.T_2.f(languageFragment), null, new LanguageFragmentDelayCoroutine(languageFragment, null), 3);
                }
                return;
            }
            case 4: {
                AnalyticsKt.logEvent("textNumeric_phoneBackPress", "textNumeric_phoneBackPress-->Click");
                ((FragmentNumericStyle) target).navigateBack();
                return;
            }
            case 5: {
                AnalyticsKt.logEvent("textDecoration_phoneBackPress", "textDecoration_phoneBackPress-->Click");
                FragmentTextDecoration fragmentTextDecoration = (FragmentTextDecoration) target;
                androidx.fragment.app.M activity = fragmentTextDecoration.getActivity();
                if (activity != null) {
                    AdManager.showAdDialog(activity, "TextDecor", null, null, new TextDecorationAdCallback(fragmentTextDecoration, 1), 14);
                }
                // The input is cleared whether or not the dialog could be shown.
                FragmentBinding binding = fragmentTextDecoration.binding;
                if (binding != null) {
                    EditText editText = (EditText) binding.inputText;
                    if (editText != null) {
                        editText.setText("");
                    }
                }
                return;
            }
            case 6: {
                AnalyticsKt.firebaseAnalytics("text_emoji_frag_back_press", "text_emoji_frag_back_press", "6.8");

                FragmentTextEmoji fragmentTextEmoji = (FragmentTextEmoji) target;
                androidx.fragment.app.M requireActivity = fragmentTextEmoji.getActivity();
                if (requireActivity != null) {
                    AdManager.showAdDialog(requireActivity, "TextEmoji", null, null, new TextEmojiCallback(fragmentTextEmoji, 1), 14);
                }
                return;
            }
            case 7: {
                AnalyticsKt.logEvent("textRepeater_phoneBackPress", "textRepeater_phoneBackPress-->Click");
                ((FragmentTextRepeater) target).navigateUp();
                return;
            }
            case 9: {
                AnalyticsKt.firebaseAnalytics("main_frag_back_press", "main_frag_back_press", "4.14");

                MainFragment mainFragment = (MainFragment) target;
                v0.y_2 controller = com.bumptech.glide.c_2.F(mainFragment);
                v0.u_2 destination = controller.g();
                // Presses are ignored unless g() returns a destination whose q equals
                // R.id.mainFragment.
                if (destination == null || destination.q != R.id.mainFragment) {
                    return;
                }
                DrawerLayout drawerLayout;
                MainBinding mainBinding = mainFragment.binding;
                if (mainBinding != null && (drawerLayout = (DrawerLayout) mainBinding.drawer) != null) {
                    View drawerView = drawerLayout.f(8388611);
                    if (drawerView != null) {
                        if (DrawerLayout.n(drawerView)) {
                            DrawerLayout drawerLayout2;
                            MainBinding mainBinding2 = mainFragment.binding;
                            if (mainBinding2 != null && (drawerLayout2 = (DrawerLayout) mainBinding2.drawer) != null) {
                                drawerLayout2.d();
                            }

                            // When this drawer branch runs, none of the exit logic below runs.
                            return;
                        }
                    }
                }
                // Online users without a purchase go to intronative instead of the double-press
                // exit.
                if (AppUtils.isNetworkAvailable(mainFragment.getContext())
                        && !AppController.isPurchased) {
                    com.bumptech.glide.c_2.F(mainFragment).m(R.id.intronative, null);
                } else if (mainFragment.reviewRequested) {
                    Activity closeActivity = mainFragment.getActivity();
                    if (closeActivity != null) {
                        closeActivity.finish();
                    }

                } else {
                    Toast.makeText(mainFragment.getActivity(), "Double back press to exit", 0).show();
                    mainFragment.reviewRequested = true;
                    U7.y_2.n(androidx.lifecycle.T_2.f(mainFragment), null, new MainFragmentDelayCoroutine(mainFragment, null), 3);
                }
                return;
            }
            case 10: {
                androidx.fragment.app.H_2 fragment = (PrivacyPolicyFragment) target;
                // This case only logs, and only while the fragment is added and not detached.
                if (fragment.isAdded() && !fragment.isDetached()) {
                    AnalyticsKt.firebaseAnalytics("privacy_back_press", "privacy_back_press", "2.5");
                }

                return;
            }
            case 11: {
                StylishTextFontFragment stylishTextFontFragment = (StylishTextFontFragment) target;
                androidx.fragment.app.M activity = stylishTextFontFragment.getActivity();
                if (activity != null) {
                    AdManager.showAdDialog(activity, "stylish", null, null, new StylishFontCallback(stylishTextFontFragment, 2), 14);
                }
                AnalyticsKt.firebaseAnalytics("stylish_frag_back_press", "stylish_frag_back_press", "5.9");
                return;
            }
            case 12: {
                MainActivityNew mainActivity = (MainActivityNew) target;
                // With this flag set, the press goes only to AppFlags.backPressCallback, and
                // nothing happens if that is null.
                if (MainActivityNew.useBackPressCallback) {
                    OneArgCallback callback = AppFlags.backPressCallback;
                    if (callback != null) {
                        callback.invoke(mainActivity);
                    }
                } else {
                    NavHostFragment navHostFragment = mainActivity.navHostFragment;
                    if (navHostFragment != null) {
                        v0.y_2 navController = navHostFragment.j();
                        if (navController != null)
                            navController.p();
                    }
                }

                return;
            }
            case 13: {
                ((HomeFragment) target).requireActivity().finishAffinity();
                return;
            }
            default: {
                ((v0.y_2) target).p();
                return;
            }
        }
    }
}
