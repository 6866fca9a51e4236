/*
 * Runs when a dialog is shown, and the constructor's mode picks one of three branches. For a
 * premium dialog it pauses background ads, builds a billing client from the dialog's activity,
 * stores the client on the dialog, starts the connection and writes two purchase flags chosen from
 * AppController state. For a bottom sheet it sets the peek height to zero and changes the behavior
 * state. For the keyboard setup dialog it works out a setup step of 1, 2 or 3 from the enabled and
 * default input methods and has the dialog refresh its buttons. Any throwable is rethrown
 * unchanged.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import app.ads.AdManager;
import app.billing.PurchaseCallback;
import app.data.RemoteConfigClient;
import app.prilarix.KeyboardSetupDialog;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dev.garroren.florisboard.ime.core.FlorisBoard;

import java.util.Iterator;

/**
 * Show callback for three dialog types, chosen by mode. Mode 0 expects a PremiumDialog, 1 a
 * BottomSheetDialog, and any other value a KeyboardSetupDialog. A mode that does not match the dialog
 * throws ClassCastException.
 */
public final class DialogShowActionListener implements DialogInterface.OnShowListener {
    /**
     * Fixed at construction and read on every onShow, so one listener instance always runs the
     * same branch.
     */
    public final int mode;
    /**
     * onShow acts on this stored dialog, not on the DialogInterface it is handed, and never
     * compares the two.
     */
    public final Dialog dialog;

    public DialogShowActionListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The whole switch sits in one try, so any failure, checked or unchecked, goes through
        // rethrowUnchecked and leaves onShow as the same throwable.
        try {
            int mode = this.mode;
            AppCompatDialog sheetDialog;
            switch(mode) {
                case 0:
                    PremiumDialog premiumDialog = (PremiumDialog)this.dialog;
                    AdManager.pauseBackgroundAds("PremiumDialogOnCreate");
                    // The callback built with mode 1 becomes the purchase listener of the new
                    // client.
                    PurchaseCallback inAppPurchaseCallback = new PurchaseCallback(1);
                    Activity activity = premiumDialog.activity;
                    BillingClient billingClient;
                    // The billing builder needs a context, so a dialog without an activity fails
                    // here before any client is built, even though ads were already paused one
                    // line earlier.
                    if (activity == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }

                    billingClient = BillingClient.newBuilder(activity).setListener(inAppPurchaseCallback)
                            .enablePendingPurchases().build();
                    // The client is stored on the dialog before the connection starts, so
                    // DialogDismissActionListener, which reads purchaseFlow, can end the
                    // connection whenever the dialog closes.
                    premiumDialog.purchaseFlow = billingClient;
                    // The connection callback receives both the client and the dialog, and is
                    // built with mode 7.
                    billingClient.startConnection(new RemoteConfigClient(7, billingClient, premiumDialog));
                    // The checks run in order and the first true one wins. Splash shown writes
                    // inApp true and inAllApp true. Otherwise, consent or a loaded ad writes true
                    // and false. The last branch runs only when all three flags are false and
                    // writes both values false. For example, splash false and consent true writes
                    // inApp true and inAllApp false.
                    if (AppController.isSplashShown) {
                        (new PurchasePrefs(activity)).putBoolean("inApp", true);
                        (new PurchasePrefs(activity)).putBoolean("inAllApp", true);
                    } else if (AppController.isConsentGiven || AppController.isAdLoaded) {
                        (new PurchasePrefs(activity)).putBoolean("inApp", true);
                        (new PurchasePrefs(activity)).putBoolean("inAllApp", false);
                    } else if (!AppController.isConsentGiven && !AppController.isAdLoaded && !AppController.isSplashShown) {
                        (new PurchasePrefs(activity)).putBoolean("inApp", false);
                        (new PurchasePrefs(activity)).putBoolean("inAllApp", false);
                    }
                    break;
                case 1:
                    sheetDialog = (BottomSheetDialog)this.dialog;
                    // If no view is found, behavior stays null and both behavior calls below are
                    // skipped.
                    View sheetView = sheetDialog.findViewById(2131427627);
                    BottomSheetBehavior behavior = null;
                    if (sheetView != null) {
                        behavior = BottomSheetBehavior.from(sheetView);
                    }

                    if (behavior != null) {
                        // A peek height of zero leaves no part of the collapsed sheet showing. The
                        // next call then sets state 3.
                        behavior.setPeekHeight(0);
                    }

                    if (behavior != null) {
                        behavior.setState(3);
                    }
                    break;
                default:
                    // Refresh the setup step from the enabled and the default input methods.
                    KeyboardSetupDialog setupDialog = (KeyboardSetupDialog)this.dialog;
                    InputMethodManager inputMethodManager = setupDialog.inputMethodManager;
                    // Throws at once if the dialog has no InputMethodManager, before anything else
                    // is read.
                    Intrinsics.checkNotNull(inputMethodManager);
                    Context context = setupDialog.hostActivity;
                    String packageName = context.getPackageName();
                    boolean enabled = false;

                    String message;
                    boolean next;
                    boolean matches;
                    // Each enabled input method's package is compared with this app's package. The
                    // next value starts from the previous one, so enabled becomes true on the
                    // first match and stays true. For example, packages X then this app give
                    // false, then true. An empty list leaves it false.
                    for (Iterator iterator = inputMethodManager.getEnabledInputMethodList().iterator(); iterator.hasNext(); enabled = next) {
                        String methodPackage = ((InputMethodInfo)iterator.next()).getPackageName();
                        boolean same = Intrinsics.areEqual(packageName, methodPackage);
                        if (same) {
                            matches = true;
                        } else {
                            matches = false;
                        }

                        next = enabled;
                        if (matches) {
                            next = true;
                        }
                    }

                    // Step 1 means none of this app's input methods is enabled. Step 2 means one
                    // is enabled. Step 3 means the system default is this app's FlorisBoard
                    // component.
                    if (enabled) {
                        message = "updateKeyboardStatus: 2";
                        Log.d("keyBoardEnabling", message);
                        KeyboardSetupDialog.setupStep = 2;
                        // The secure setting holds the default input method as a flattened
                        // component name. A string without a separator parses to null, so equals
                        // is false and the step stays 2.
                        ComponentName defaultMethod = ComponentName.unflattenFromString(Settings.Secure.getString(context.getContentResolver(), "default_input_method"));
                        matches = new ComponentName(context, FlorisBoard.class).equals(defaultMethod);
                        if (matches) {
                            KeyboardSetupDialog.setupStep = 3;
                            message = "updateKeyboardStatus: 3";
                            Log.d("keyBoardEnabling", message);
                        }
                    } else {
                        // Step 3 is only ever set after step 2, so the static field moves straight
                        // to 1 when nothing is enabled.
                        KeyboardSetupDialog.setupStep = 1;
                        message = "updateKeyboardStatus: 1";
                        Log.d("keyBoardEnabling", message);
                    }

                    // This runs after every branch of the step check, so the buttons always read
                    // the step just stored.
                    setupDialog.updateButtons("onMethod1");
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws itself, so this throw is never reached. It only lets
            // the catch block end in a throw statement.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable leaves a
        // method that declares no checked exceptions.
        throw (T) thrown;
    }
}
