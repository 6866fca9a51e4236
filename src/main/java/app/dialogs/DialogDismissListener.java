package app.dialogs;

import android.content.DialogInterface;

import app.ads.AdManager;
import app.state.FeatureState;

/**
 * Dismiss counterpart of DialogShowListener. Mode 0 resumes background ads. Any other value
 * re-enables the feature only if the show side turned it off.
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
                if (com.bumptech.glide.c_2.e) {
                    FeatureState.enabled = true;
                }
        }
    }
}
