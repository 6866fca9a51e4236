package app.dialogs;

import android.content.DialogInterface;

import app.ads.AdManager;
import appopen.AppOpenState;

/**
 * Dismiss counterpart of DialogShowListener. Mode 0 resumes background ads. Any other value
 * switches the app-open ad back on only if the show side switched it off.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;
        switch(mode) {
            case 0:
                AdManager.resumeBackgroundAds("LoadingDialogOnDismiss");
                return;
            default:
                if (AppOpenState.pausedByDialog) {
                    AppOpenState.isSuppressed = false;
                    AppOpenState.pausedByDialog = false;
                }
        }
    }
}
