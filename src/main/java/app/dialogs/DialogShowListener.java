package app.dialogs;

import android.content.DialogInterface;

import app.ads.AdManager;
import app.common.AppFlags;
import app.state.FeatureState;

/**
 * Show callback chosen by mode. Modes 0 to 2 pause background ads, each with its own tag. Modes 3
 * and 4 run the shared callback if one is set. Any other value switches the feature off.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public DialogShowListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int mode = this.mode;
        B6.a_2 callback;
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
                    callback.a();
                }
                return;
            case 4:
                callback = AppFlags.onDialogShown;
                if (callback != null) {
                    callback.a();
                }
                return;
            default:
                // Setting e records that this listener turned the feature off.
                // DialogDismissListener turns it back on only when e is set.
                if (FeatureState.enabled) {
                    FeatureState.enabled = false;
                    com.bumptech.glide.c_2.e = true;
                }
        }
    }
}
