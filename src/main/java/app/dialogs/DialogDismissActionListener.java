package app.dialogs;

import C1.A_2;
import C1.F_2;
import C1.G_2;
import C1.b_2;
import C1.z_2;

import android.content.Context;
import android.content.DialogInterface;

import app.ads.AdManager;

import com.google.android.gms.internal.play_billing.zzb;

import dev.garroren.florisboard.settings.components.DialogSeekBarPreference;

import java.util.concurrent.ExecutorService;

/**
 * Dismiss callback. Mode 0 closes the billing object held by a PremiumDialog and resumes
 * background ads. Any other value hands the dialog to DialogSeekBarPreference.i.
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
                b_2 billingClient = premiumDialog.bannerAd;
                // A null billing object skips the teardown, but background ads are still resumed.
                if (billingClient != null) {
                    // Close the billing connection held by the dialog.
                    billingClient.k(A_2.b(12));

                    // Any exception during teardown is logged and swallowed. The finally block
                    // sets a to 3 either way.
                    try {
                        if (billingClient.d != null) {
                            G_2 receiverManager = billingClient.d;
                            ((F_2)receiverManager.e).b((Context)receiverManager.b);
                            ((F_2)receiverManager.f).b((Context)receiverManager.b);
                        }

                        if (billingClient.h != null) {
                            z_2 connection = billingClient.h;
                            synchronized(connection.a) {
                                connection.c = null;
                                connection.b = true;
                            }
                        }

                        // Unbinding needs both h and g to be set. h is then nulled, so a repeated
                        // teardown does not unbind twice.
                        if (billingClient.h != null && billingClient.g != null) {
                            zzb.zzj("BillingClient", "Unbinding from service.");
                            billingClient.e.unbindService(billingClient.h);
                            billingClient.h = null;
                        }

                        billingClient.g = null;
                        ExecutorService executor = billingClient.v;
                        // Clearing v after shutdown leaves nothing to stop on a later close.
                        if (executor != null) {
                            executor.shutdownNow();
                            billingClient.v = null;
                        }
                    } catch (Exception e) {
                        zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
                    } finally {
                        billingClient.a = 3;
                    }
                }

                AdManager.resumeBackgroundAds("PremiumDialogOnDismiss");
                break;
            default:
                DialogSeekBarPreference.i((DialogSeekBarPreference)this.owner, dialog);
        }

    }
}
