/*
 * Routes one Function1 callback to one of many unrelated handlers, chosen by the integer kind
 * fixed at construction. The object that owns each action is held as target. invoke casts target
 * and the argument to the types its branch expects, then performs the action: keyboard and
 * smartbar clicks, billing connection and purchase launch, ad analytics, language switching,
 * theme-selection reset, camera-permission gating, notification posting or position logging. Most
 * branches return Unit; kinds 0 and 2 return their delegate's result. The dispatcher keeps only
 * its two final fields, so any changing state lives on the target objects or in AppController's
 * static flags.
 */
package app.callbacks;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import app.billing.BillingFlowLauncher;
import app.dialogs.AppUtils;
import app.dialogs.PremiumDialog;
import app.prilarix.MessageDialog;
import app.prilarix.PhotoChooserDialog;
import app.theme.adapter.FreeThemesAdapter;
import app.theme.adapter.NewThemesAdapter;
import app.theme.adapter.PremiumThemesAdapter;
import app.theme.adapter.ThemeAdapter;

import androidx.core.app.NotificationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.BillingManager;
import app.billing.PurchaseCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import connection.ConnectionCallback;

import logging.Logger;

import logging.LogCategory;
import logging.LogLevel;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.example.fontstyleapp.ui.FragmentExit;
import com.example.fontstyleapp.ui.FragmentLanguage;
import com.example.fontstyleapp.ui.SplashFragment;
import com.brilaro.adssdk.fcm.FCMService;

import dev.garroren.florisboard.ime.core.FlorisBoard;
import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.text.smartbar.SmartbarView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Callers pair a kind with a target of the matching type; a mismatched pair is not caught at
 * construction and fails with ClassCastException only when invoke runs.
 */
public final class CallbackDispatcher implements Function1<Object, Object> {
    /**
     * Each branch casts this to its own type, e.g. FragmentLanguage for kind 4, PremiumDialog for
     * kind 6, NotificationManager for kind 7 and a Function1 for kind 8.
     */
    public final Object target;
    /**
     * Selects the switch branch in invoke; 14, 15, 16 and any value outside 0 to 16 all take the
     * same position-logging path.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // obj starts as the argument, but case 6 reassigns it, together with receiver, to the
        // analytics event name and value logged at the end of that case.
        Object obj = arg;
        Unit unit = Unit.INSTANCE;
        Object receiver = target;
        switch (this.kind) {
            case 0:
                // Returns whatever FlorisBoard.handleViewClick returns rather than Unit, so this
                // branch's result depends on that method.
                return FlorisBoard.handleViewClick((FlorisBoard) receiver, (View) arg);
            case 1:
                final Function8 callback = (Function8) obj;
                boolean isSplashShown = AppController.isSplashShown;
                final AppController controller = (AppController) receiver;
                // Each invocation creates a new billing client and starts its connection. The
                // callback from arg is passed to ConnectionCallback and runs later; this returns
                // Unit at once.
                final BillingClient purchaseFlow = BillingClient.newBuilder(controller).setListener(new PurchaseCallback(10)).enablePendingPurchases().build();
                purchaseFlow.startConnection(new ConnectionCallback(purchaseFlow, controller, callback, 21));
                return unit;
            case 2:
                // As with kind 0, the result comes from the delegate; arg must be a boxed Integer
                // or the cast fails.
                return SmartbarView.onIndexSelected((SmartbarView) receiver, (Integer) arg);
            case 3:
                String respondTime = (String) obj;
                FragmentExit exitFragment = (FragmentExit) receiver;
                // The argument string is logged as both event name and value, then the footer is
                // hidden (8 is View.GONE) and a fixed load event follows.
                AnalyticsKt.logEvent(respondTime, respondTime);
                exitFragment.getBinding().footer.getRoot().setVisibility(8);
                AnalyticsKt.logEvent("exit_dialog_native_ad_loaded", "exit_dialog_native_ad_loaded");
                return unit;
            case 4:
                FragmentLanguage languageFragment = (FragmentLanguage) receiver;
                // A blank or whitespace-only countryTag skips all the language handling and only
                // shows a message from the final else branch.
                if (StringsKt.trim((CharSequence) languageFragment.countryTag).toString().length() > 0) {
                    String savedLanguage;
                    StringBuilder message;
                    // Equal codes mean the chosen language is already the current one, so nothing
                    // is persisted or reapplied; only the message or the onboarding flag and
                    // navigation are handled.
                    if (Intrinsics.areEqual(languageFragment.languageCode, languageFragment.countryTag)) {
                        if (languageFragment.fromSettings) {
                            FragmentActivity activity = languageFragment.getActivity();
                            // Each null context or activity check returns at once, so if the
                            // fragment detaches midway, writes already made stay and the later
                            // steps are skipped.
                            if (activity == null) {
                                return unit;
                            }
                            String alreadySelected = languageFragment.getString(2132083276);
                            AppUtils.showMessage(activity, alreadySelected);
                        } else {
                            Context context = languageFragment.getContext();
                            if (context == null) {
                                return unit;
                            }
                            // From onboarding, this marks the language step done and navigates
                            // onward only while the current destination has the expected id, so a
                            // tap made after the destination has changed does not navigate again.
                            new PurchasePrefs(context).putBoolean("LANGUAGE_KEY", true);
                            NavDestination request = NavHostFragment.findNavController(languageFragment).getCurrentDestination();
                            if (request != null && request.getId() == 2131427714) {
                                NavHostFragment.findNavController(languageFragment).navigate(2131427397, null);
                            }
                        }
                        Context context2 = languageFragment.getContext();
                        if (context2 == null) {
                            return unit;
                        }
                        // savedLanguage and message feed the single debug log after the if/else,
                        // with a different prefix for each branch.
                        savedLanguage = new PurchasePrefs(context2).getString("KEY_LANGUAGE_APP");
                        message = new StringBuilder("onClick11111:--> ");
                    } else {
                        Log.d("langcode", "onCreate: 333 " + languageFragment.countryTag + " ");
                        Context context3 = languageFragment.getContext();
                        if (context3 == null) {
                            return unit;
                        }
                        // Position and tag are persisted before the locale is applied, so the
                        // stored choice is already in place when the activity is recreated below.
                        new PurchasePrefs(context3).putInt("KEY_LANGUAGE_POS", languageFragment.selectedPosition);
                        Context context4 = languageFragment.getContext();
                        if (context4 == null) {
                            return unit;
                        }
                        new PurchasePrefs(context4).putString("KEY_LANGUAGE_APP", languageFragment.countryTag);
                        if (languageFragment.getContext() == null) {
                            return unit;
                        }
                        // AppCompat applies the locale to the app here; the block below
                        // additionally sets the process-wide default Locale and LocaleList and the
                        // layout direction for the new locale.
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageFragment.countryTag));
                        Context context5 = languageFragment.getContext();
                        if (context5 == null) {
                            return unit;
                        }
                        String languageTag = languageFragment.countryTag;
                        if (languageTag != null) {
                            Locale locale = new Locale(languageTag);
                            // These defaults are process-wide, so later locale-sensitive
                            // formatting anywhere in the app uses this language.
                            Locale.setDefault(locale);
                            Configuration config = context5.getResources().getConfiguration();
                            Configuration newConfig = new Configuration(config);
                            LocaleList localeList = new LocaleList(locale);
                            LocaleList.setDefault(localeList);
                            newConfig.setLocales(localeList);
                            newConfig.setLayoutDirection(locale);
                            context5.createConfigurationContext(newConfig);
                        }
                        if (languageFragment.fromSettings) {
                            // From settings, the activity is recreated so its views reload in the
                            // new language, then the back stack is popped; both steps are skipped
                            // if the fragment is no longer added or is detached.
                            if (languageFragment.isAdded() && !languageFragment.isDetached()) {
                                Activity activity2 = languageFragment.getActivity();
                                if (activity2 != null) {
                                    activity2.recreate();
                                }
                                NavHostFragment.findNavController(languageFragment).popBackStack();
                            }
                        } else {
                            Context context6 = languageFragment.getContext();
                            if (context6 == null) {
                                return unit;
                            }
                            new PurchasePrefs(context6).putBoolean("LANGUAGE_KEY", true);
                            // From onboarding, the recreate and the navigation both happen only
                            // when the current destination matches the expected id.
                            NavDestination request2 = NavHostFragment.findNavController(languageFragment).getCurrentDestination();
                            if (request2 != null && request2.getId() == 2131427714) {
                                Activity activity3 = languageFragment.getActivity();
                                if (activity3 != null) {
                                    activity3.recreate();
                                }
                                NavHostFragment.findNavController(languageFragment).navigate(2131427397, null);
                            }
                        }
                        Context context7 = languageFragment.getContext();
                        if (context7 == null) {
                            return unit;
                        }
                        // In this branch the logged value is read back from prefs, so it matches
                        // the countryTag written above.
                        savedLanguage = new PurchasePrefs(context7).getString("KEY_LANGUAGE_APP");
                        message = new StringBuilder("else--> ");
                    }
                    Log.d("checkLanguagePref", message.append(savedLanguage).toString());
                } else {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, unlike the null-checked getActivity calls above.
                    FragmentActivity requireActivity = languageFragment.requireActivity();
                    String string3 = languageFragment.getString(2132083277);
                    AppUtils.showMessage(requireActivity, string3);
                }
                return unit;
            case 5:
                String responseTime = (String) obj;
                SplashFragment splashFragment = (SplashFragment) receiver;
                // Logs the argument, records a fixed load event with a version label, and sets
                // dialogShown on the splash fragment.
                AnalyticsKt.logEvent(responseTime, responseTime);
                AnalyticsKt.firebaseAnalytics("sp_inter_ad_loaded", "sp_inter_ad_loaded", "1.4.2");
                splashFragment.dialogShown = true;
                return unit;
            case 6:
                PremiumDialog premiumDialog = (PremiumDialog) receiver;
                // Without a network the else branch replaces any earlier toast with a new one and
                // logs a no-internet event instead of starting a purchase.
                if (AppUtils.isNetworkAvailable(premiumDialog.getContext())) {
                    // Debounce: each accepted tap pushes lastTapTime 2000 ms ahead, e.g. a tap at
                    // 10000 ms sets 12000, a tap at 11500 returns here, and one at 12000 or later
                    // proceeds because the test is strictly greater than.
                    if (premiumDialog.lastTapTime > System.currentTimeMillis()) {
                        return unit;
                    }
                    premiumDialog.lastTapTime = System.currentTimeMillis() + 2000;
                    AnalyticsKt.logEvent("PremiumDialog_buyNow", "BuyNow->Clicked");
                    CharSequence charSequence = premiumDialog.selectedPlan;
                    Activity dialogActivity = premiumDialog.activity;
                    // Switches on the plan string's hash, and each case confirms the match with
                    // equals; an unknown plan or a colliding hash returns without logging.
                    switch (charSequence.hashCode()) {
                        case -1707840351:
                            if (charSequence.equals("Weekly")) {
                                // When AppController.isConsentGiven is false, weekly subscription
                                // index 1 is requested and the method returns before the shared
                                // analytics call; when true, a toast is shown and the
                                // AlreadyPurchase event is logged.
                                if (!AppController.isConsentGiven) {
                                    BillingManager weeklyManager = premiumDialog.billingManager;
                                    if (weeklyManager != null) {
                                        weeklyManager.purchaseSubscription(1);
                                    }
                                    return unit;
                                }
                                Toast.makeText(dialogActivity, premiumDialog.getContext().getString(2132082749), 0).show();
                                obj = "PremiumDialogWeeklyBaseAlreadyPurchase";
                                receiver = "PremiumDialogWeeklyBaseAlreadyPurchase-->Called";
                                break;
                            } else {
                                return unit;
                            }
                        case -1393678355:
                            if (charSequence.equals("Monthly")) {
                                // Monthly is gated on AppController.isAdLoaded and uses
                                // subscription index 0; both of its outcomes break out to the
                                // analytics call at the end.
                                if (!AppController.isAdLoaded) {
                                    BillingManager monthlyManager = premiumDialog.billingManager;
                                    if (monthlyManager != null) {
                                        monthlyManager.purchaseSubscription(0);
                                    }
                                    obj = "PremiumDialogMonthlyBase";
                                    receiver = "PremiumDialogMonthlyBasePlan-->Called";
                                    break;
                                } else {
                                    Toast.makeText(dialogActivity, premiumDialog.getContext().getString(2132082749), 0).show();
                                    obj = "PremiumDialogMonthlyBaseAlreadyPurchase";
                                    receiver = "PremiumDialogMonthlyBaseAlreadyPurchase-->Called";
                                    break;
                                }
                            } else {
                                return unit;
                            }
                        case 1024261129:
                            if (charSequence.equals("LifeTime")) {
                                // Lifetime is gated on AppController.isSplashShown and builds a
                                // one-time purchase flow itself from productDetailsList instead of
                                // calling purchaseSubscription.
                                if (!AppController.isSplashShown) {
                                    BillingManager lifetimeManager = premiumDialog.billingManager;
                                    if (lifetimeManager != null) {
                                        if (Logger.isInternetAvailable()) {
                                            // Only index 0 is used, so the lifetime product must
                                            // be first in the list; a null or empty list logs an
                                            // error and no flow starts.
                                            ArrayList products = (ArrayList) lifetimeManager.productDetailsList;
                                            if (products != null && !products.isEmpty()) {
                                                ProductDetails productDetails = (ProductDetails) products.get(0);
                                                // A product without one-time offer details starts no
                                                // flow and logs nothing here, though the analytics
                                                // event below is still recorded.
                                                if (productDetails != null && productDetails.getOneTimePurchaseOfferDetails() != null) {
                                                    // setProductDetails takes the one-time offer's token;
                                                    // build() asks for an offer token only for a subscription.
                                                    BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            .setProductDetails(productDetails)
                                                            .build();
                                                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                                                    productDetailsParamsList.add(productParams);
                                                    if (productDetailsParamsList.size() > 0) {
                                                        BillingFlowParams build = BillingFlowParams.newBuilder()
                                                                .setProductDetailsParamsList(productDetailsParamsList)
                                                                .build();
                                                        // The launch is posted to the main looper 300 ms
                                                        // later through BillingFlowLauncher, so this method
                                                        // returns before the purchase screen opens.
                                                        new Handler(Looper.getMainLooper()).postDelayed(new BillingFlowLauncher(lifetimeManager, build, 1), 300L);
                                                    }
                                                }
                                            } else {
                                                Logger.log(LogLevel.ERROR, LogCategory.Billing, "No Product available", null);
                                            }
                                        } else {
                                            Logger.log(LogLevel.ERROR, LogCategory.Billing, "No Internet Connection", null);
                                        }
                                    }
                                    obj = "PremiumDialogLifeTimeBase";
                                    receiver = "PremiumDialogLifeTimeBasePlan-->Called";
                                    break;
                                } else {
                                    Toast.makeText(dialogActivity, premiumDialog.getContext().getString(2132082749), 0).show();
                                    obj = "PremiumDialogLifeTimeBaseAlreadyPurchase";
                                    receiver = "PremiumDialogLifeTimeBaseAlreadyPurchase-->Called";
                                    break;
                                }
                            } else {
                                return unit;
                            }
                        default:
                            return unit;
                    }
                } else {
                    // Cancelling the stored toast before showing a new one stops repeated offline
                    // taps from queuing toasts one after another.
                    Toast previousToast = premiumDialog.toast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    Toast toast = Toast.makeText(premiumDialog.getContext(), premiumDialog.getContext().getString(2132083425), 0);
                    premiumDialog.toast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                    obj = "PremiumDialogNoInternetConnection";
                    receiver = "PremiumDialogNoInternetConnectionPlan-->Called";
                }
                // obj and receiver now hold the event name and value chosen by whichever branch
                // broke out of the switch.
                AnalyticsKt.logEvent((String) obj, (String) receiver);
                return unit;
            case 7:
                // Posts the builder's notification through FCMService, which chooses the
                // notification id itself.
                FCMService.postNotificationWithRandomId((NotificationManager) receiver, (NotificationCompat.Builder) arg);
                return unit;
            case 8:
                String respondTime2 = (String) obj;
                Function1 adLoaded = (Function1) receiver;
                // Forwards the string unchanged to the Function1 held as target and discards that
                // call's result.
                adLoaded.invoke(respondTime2);
                return unit;
            case 9:
                boolean resetFree = (Boolean) obj;
                FreeThemesAdapter freeAdapter = (FreeThemesAdapter) receiver;
                // False leaves the adapter untouched; true clears the selection (-1 means none),
                // saves -1 as the free-themes position and redraws every row.
                if (resetFree) {
                    freeAdapter.selectedPosition = -1;
                    PrefHelper prefHelper = freeAdapter.prefHelper;
                    if (prefHelper != null) {
                        PrefHelper.Theme theme = prefHelper.getTheme();
                        if (theme != null) {
                            theme.setSaveFreeThemesSelectedPos(-1);
                        }
                    }
                    Log.d("checkCallback", "resetFreeAdapterPosition: ");
                    freeAdapter.notifyDataSetChanged();
                }
                return unit;
            case 10:
                boolean resetNew = (Boolean) obj;
                NewThemesAdapter newAdapter = (NewThemesAdapter) receiver;
                // Same reset as kind 9, but for the new-themes adapter and its own saved position.
                if (resetNew) {
                    newAdapter.selectedPosition = -1;
                    PrefHelper prefHelper2 = newAdapter.prefHelper;
                    if (prefHelper2 != null) {
                        PrefHelper.Theme theme2 = prefHelper2.getTheme();
                        if (theme2 != null) {
                            theme2.setSaveNewThemesSelectedPos(-1);
                        }
                    }
                    Log.d("checkCallback", "resetNewThemesAdapterPosition: ");
                    newAdapter.notifyDataSetChanged();
                }
                return unit;
            case 11:
                boolean resetPremium = (Boolean) obj;
                PremiumThemesAdapter premiumAdapter = (PremiumThemesAdapter) receiver;
                // Same reset again, for the premium-themes adapter and its saved position.
                if (resetPremium) {
                    premiumAdapter.selectedPosition = -1;
                    PrefHelper prefHelper3 = premiumAdapter.prefHelper;
                    if (prefHelper3 != null) {
                        PrefHelper.Theme theme3 = prefHelper3.getTheme();
                        if (theme3 != null) {
                            theme3.setSavePremiumThemesSelectedPos(-1);
                        }
                    }
                    Log.d("checkCallback", "callbackcheck1: ");
                    premiumAdapter.notifyDataSetChanged();
                }
                return unit;
            case 12:
                boolean resetPopular = (Boolean) obj;
                ThemeAdapter popularAdapter = (ThemeAdapter) receiver;
                // Same reset for the popular ThemeAdapter, saved through
                // setSaveNonCustomThemesSelection; here the redraw comes before the log line.
                if (resetPopular) {
                    popularAdapter.selectedPosition = -1;
                    PrefHelper prefHelper4 = popularAdapter.prefHelper;
                    if (prefHelper4 != null) {
                        PrefHelper.Theme theme4 = prefHelper4.getTheme();
                        if (theme4 != null) {
                            theme4.setSaveNonCustomThemesSelection(-1);
                        }
                    }
                    popularAdapter.notifyDataSetChanged();
                    Log.d("checkCallback", "resetPopularAdapterPosition ");
                }
                return unit;
            case 13:
                PhotoChooserDialog photoDialog = (PhotoChooserDialog) receiver;
                Context dialogContext = photoDialog.hostActivity;
                // 0 is PackageManager.PERMISSION_GRANTED: with camera permission the confirm
                // callback runs and the chooser closes; without it an info dialog is shown and the
                // chooser stays open.
                if (dialogContext.checkSelfPermission("android.permission.CAMERA") == 0) {
                    Function0 onConfirm = photoDialog.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                    photoDialog.dismiss();
                } else {
                    MessageDialog infoDialog = photoDialog.infoDialog;
                    // If infoDialog is null, a denied permission has no visible effect.
                    if (infoDialog != null) {
                        String title = dialogContext.getString(2132082822);
                        String header = photoDialog.getContext().getString(2132082748);
                        String subheader = photoDialog.getContext().getString(2132082745);
                        String buttonText = photoDialog.getContext().getString(2132083279);
                        infoDialog.showMessage(2131230943, title, header, subheader, buttonText);
                    }
                }
                return unit;
            case 14:
                // Kinds 14, 15, 16 and default behave the same: each logs the clicked position and
                // does nothing else, and arg must be a boxed Integer.
                int position = (Integer) obj;
                Log.d("dataFromAdapterClick", "onViewCreated: " + position + " ");
                return unit;
            case 15:
                int position2 = (Integer) obj;
                Log.d("dataFromAdapterClick", "onViewCreated: " + position2 + " ");
                return unit;
            case 16:
                int position3 = (Integer) obj;
                Log.d("dataFromAdapterClick", "onViewCreated: " + position3 + " ");
                return unit;
            default:
                // Any kind above 16 or below 0 lands here.
                int position4 = (Integer) obj;
                Log.d("dataFromAdapterClick", "onViewCreated: " + position4 + " ");
                return unit;
        }
    }
}
