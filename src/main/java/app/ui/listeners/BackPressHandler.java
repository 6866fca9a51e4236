/*
 * Handles the system back press for many screens through one OnBackPressedCallback, with caseId
 * choosing how target is cast and what the press does. Several branches follow a double-press
 * pattern: the first press shows a short toast, sets a boolean on the fragment and launches a
 * coroutine in the fragment's lifecycle scope, and a press while that boolean is set finishes the
 * activity. Other branches log analytics and open an ad dialog through AdManager.showAdDialog,
 * passing a screen callback built with a fixed caseId. The rest navigate up, pop a back stack or
 * close the task.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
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
import app.dialogs.AppUtils;
import flags.AppFlags;
import databinding.FragmentTextDecorationBinding;
import databinding.FragmentMainBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class BackPressHandler extends OnBackPressedCallback {
    public final int caseId;
    /**
     * The runtime type of target must match the class the chosen case casts it to, or the press
     * throws ClassCastException.
     */
    public final Object target;

    public BackPressHandler(Object target, int caseId) {
        // Enabled from the start, so this callback receives presses as soon as it is registered
        // with a dispatcher.
        super(true);
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * This stores 14, which matches no case, so presses reach the default branch that casts target
     * to NavController.
     */
    public BackPressHandler(NavController navController) {
        // Starts disabled; the dispatcher passes presses to it only after setEnabled(true) is
        // called.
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
                // Second press: navigated was set by an earlier press, so the activity is
                // finished; getActivity() is null once the fragment is detached, hence the check.
                if (introFragment.navigated) {
                    Activity initialize = introFragment.getActivity();
                    if (initialize != null) {
                        initialize.finish();
                    }

                } else {
                    // First press: the last argument 0 is Toast.LENGTH_SHORT. Setting navigated
                    // arms the exit, and IntroDelayCoroutine runs in the fragment's lifecycle
                    // scope, so it is cancelled when that lifecycle is destroyed.
                    Toast.makeText(introFragment.getActivity(), introFragment.getString(R.string.double_press_on_back_to_finish), 0).show();
                    introFragment.navigated = true;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(introFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntroDelayCoroutine(introFragment));
                }
                return;
            }
            case 0: {
                FlipTextFragment flipTextFragment = (FlipTextFragment) target;
                FragmentActivity activity = flipTextFragment.getActivity();
                if (activity != null) {
                    // FlipTextCallback with id 3 takes a Boolean: true launches
                    // FlipTextClearCoroutine, false pops the back stack. No dialog is requested
                    // when the fragment has no activity.
                    AdManager.showAdDialog(activity, "FlipText", null, null, new FlipTextCallback(flipTextFragment, 3));
                }
                return;
            }
            case 1: {
                AnalyticsKt.logEvent("artDesign_phoneBackPress", "artDesign_phoneBackPress-->Click");
                FragmentArtDesign fragmentArtDesign = (FragmentArtDesign) target;
                FragmentActivity activity = fragmentArtDesign.getActivity();
                if (activity != null) {
                    // ArtDesignCallback with id 2 falls to its default branch, which pops the back
                    // stack.
                    AdManager.showAdDialog(activity, "ArtDesign", null, null, new ArtDesignCallback(fragmentArtDesign, 2));
                }
                return;
            }
            case 2: {
                NavHostFragment.findNavController((FragmentExit) target).navigateUp();
                return;
            }
            case 3: {
                FragmentLanguage languageFragment = (FragmentLanguage) target;

                // Opened from settings, back simply navigates up; otherwise adLoaded serves as the
                // double-press flag, and the second press finishes the activity.
                if (languageFragment.fromSettings) {
                    NavHostFragment.findNavController(languageFragment).navigateUp();
                } else if (languageFragment.adLoaded) {
                    Activity closeActivity = languageFragment.getActivity();
                    if (closeActivity != null) {
                        closeActivity.finish();
                    }

                } else {
                    // First press outside settings: toast, arm the flag, and start
                    // LanguageFragmentDelayCoroutine in the fragment's lifecycle scope.
                    Toast.makeText(languageFragment.getActivity(), languageFragment.getString(R.string.double_press_on_back_to_finish), 0).show();
                    languageFragment.adLoaded = true;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(languageFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageFragmentDelayCoroutine(languageFragment));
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
                FragmentActivity activity = fragmentTextDecoration.getActivity();
                if (activity != null) {
                    AdManager.showAdDialog(activity, "TextDecor", null, null, new TextDecorationAdCallback(fragmentTextDecoration, 1));
                }
                // Runs right after showAdDialog returns, so the input is cleared on every press,
                // whether or not a dialog was requested; a null binding skips it.
                FragmentTextDecorationBinding binding = fragmentTextDecoration.binding;
                if (binding != null) {
                    EditText editText = binding.etTextTxtFragment;
                    if (editText != null) {
                        editText.setText("");
                    }
                }
                return;
            }
            case 6: {
                AnalyticsKt.firebaseAnalytics("text_emoji_frag_back_press", "text_emoji_frag_back_press", "6.8");

                FragmentTextEmoji fragmentTextEmoji = (FragmentTextEmoji) target;
                FragmentActivity requireActivity = fragmentTextEmoji.getActivity();
                if (requireActivity != null) {
                    AdManager.showAdDialog(requireActivity, "TextEmoji", null, null, new TextEmojiCallback(fragmentTextEmoji, 1));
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
                NavController controller = NavHostFragment.findNavController(mainFragment);
                NavDestination destination = controller.getCurrentDestination();
                // Presses are ignored unless the current destination is R.id.mainFragment.
                if (destination == null || destination.getId() != R.id.mainFragment) {
                    return;
                }
                DrawerLayout drawerLayout;
                FragmentMainBinding mainBinding = mainFragment.binding;
                // The drawer check comes first: with the start drawer open, the press only closes
                // it and returns before any navigation or exit logic.
                if (mainBinding != null && (drawerLayout = mainBinding.drawerLayout) != null) {
                    {
                        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            DrawerLayout drawerLayout2;
                            FragmentMainBinding mainBinding2 = mainFragment.binding;
                            if (mainBinding2 != null && (drawerLayout2 = mainBinding2.drawerLayout) != null) {
                                drawerLayout2.closeDrawers();
                            }

                            return;
                        }
                    }
                }
                // With a network connection and no purchase, back opens the intronative
                // destination instead of exiting; for example a purchased user, or one offline,
                // skips this and reaches the double-press exit below.
                if (AppUtils.isNetworkAvailable(mainFragment.getContext())
                        && !AppController.isPurchased) {
                    NavHostFragment.findNavController(mainFragment).navigate(R.id.intronative, null);
                } else if (mainFragment.reviewRequested) {
                    Activity closeActivity = mainFragment.getActivity();
                    if (closeActivity != null) {
                        closeActivity.finish();
                    }

                } else {
                    Toast.makeText(mainFragment.getActivity(), "Double back press to exit", 0).show();
                    mainFragment.reviewRequested = true;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainFragmentDelayCoroutine(mainFragment));
                }
                return;
            }
            case 10: {
                Fragment fragment = (PrivacyPolicyFragment) target;
                // Only logs the event while the fragment is attached; this branch performs no
                // navigation, and since this enabled callback receives the press, nothing else
                // handles it.
                if (fragment.isAdded() && !fragment.isDetached()) {
                    AnalyticsKt.firebaseAnalytics("privacy_back_press", "privacy_back_press", "2.5");
                }

                return;
            }
            case 11: {
                StylishTextFontFragment stylishTextFontFragment = (StylishTextFontFragment) target;
                FragmentActivity activity = stylishTextFontFragment.getActivity();
                if (activity != null) {
                    // StylishFontCallback with id 2 is handed to the dialog; the analytics event
                    // below is logged after the dialog request, even when the activity is null.
                    AdManager.showAdDialog(activity, "stylish", null, null, new StylishFontCallback(stylishTextFontFragment, 2));
                }
                AnalyticsKt.firebaseAnalytics("stylish_frag_back_press", "stylish_frag_back_press", "5.9");
                return;
            }
            case 12: {
                MainActivityNew mainActivity = (MainActivityNew) target;
                // A static flag picks between a shared callback from AppFlags, invoked with the
                // activity when it is set, and popping the nav host's back stack; if the chosen
                // callback or nav host is null the press does nothing.
                if (MainActivityNew.useBackPressCallback) {
                    Function1<? super Activity, Unit> callback = AppFlags.backPressCallback;
                    if (callback != null) {
                        callback.invoke(mainActivity);
                    }
                } else {
                    NavHostFragment navHostFragment = mainActivity.navHostFragment;
                    if (navHostFragment != null) {
                        NavController navController = navHostFragment.getNavController();
                        if (navController != null)
                            navController.popBackStack();
                    }
                }

                return;
            }
            // finishAffinity closes the host activity together with the activities below it in the
            // task that share its affinity.
            case 13: {
                ((HomeFragment) target).requireActivity().finishAffinity();
                return;
            }
            // Reached by caseId 14 from the NavController constructor and by any id without its
            // own case; target must then be a NavController.
            default: {
                ((NavController) target).popBackStack();
                return;
            }
        }
    }
}
