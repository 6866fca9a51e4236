package app.dialogs;

import com.android.billingclient.api.BillingClient;

import android.content.Context;
import android.content.DialogInterface;

import app.ads.AdManager;



/**
 * Dismiss callback. Mode 0 closes the billing object held by a PremiumDialog and resumes
 * background ads. Any other value does nothing.
 */
public final class DialogDismissActionListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object owner;

    public DialogDismissActionListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;
        switch(mode) {
            case 0:
                PremiumDialog premiumDialog = (PremiumDialog)this.owner;
                BillingClient billingClient = premiumDialog.purchaseFlow;
                // A null billing object skips the teardown, but background ads are still resumed.
                if (billingClient != null) {
                    // Close the billing connection held by the dialog.
                    billingClient.endConnection();
                }

                AdManager.resumeBackgroundAds("PremiumDialogOnDismiss");
                break;
            default:
                // Other modes served the keyboard settings' seek-bar preference dialog
                // (DialogSeekBarPreference), which is not part of this program; nothing here
                // builds this listener with a mode other than 0.
                break;
        }

    }
}
