package app.dialogs;

import android.content.DialogInterface;

import app.ads.AdManager;
import flags.AppFlags;
import appopen.AppOpenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Show callback chosen by mode. Modes 0 to 2 pause background ads, each with its own tag. Modes 3
 * and 4 run the shared callback if one is set. Any other value switches the app-open ad off.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public DialogShowListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int mode = this.mode;
        Function0<Unit> callback;
        switch(mode) {
            case 0:
                AdManager.pauseBackgroundAds("general dialog");
                return;
            case 1:
                AdManager.pauseBackgroundAds("LoadingDialogOnShow");
                return;
            case 2:
                AdManager.pauseBackgroundAds("RateUsDialog");
                return;
            case 3:
                callback = AppFlags.onDialogShown;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 4:
                callback = AppFlags.onDialogShown;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                // Setting pausedByDialog records that this listener switched the app-open ad off.
                // DialogDismissListener switches it back on only when pausedByDialog is set.
                if (!AppOpenState.isSuppressed) {
                    AppOpenState.isSuppressed = true;
                    AppOpenState.pausedByDialog = true;
                }
        }
    }
}
