/*
 * Serves as the remote-config fetcher, the consent-flow holder or the billing listener, depending
 * on which constructor built it. The activity constructor fills hostActivity and leaves the
 * billing fields null; the other constructor fills billingClient and dialog and leaves
 * hostActivity null. In the consent role the splash stores consent information through
 * setConsentForm, the flow's handlers read it, and dismissConsent clears it. As a billing listener
 * it only logs connection events and leaves any follow-up to its callers.
 */
package app.data;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function1;
import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * One helper class serving several roles, picked by kind:
 * <ul>
 *   <li>14: fetches one remote-config value ({@link #fetchConfig}) for the host activity;</li>
 *   <li>4: holds the host activity and its consent information for the splash consent flow
 *       (ConsentFlowHandler, ConsentStatusCallback read {@link #hostActivity} and
 *       {@link #consentInformation}; {@link #dismissConsent} ends the flow without a form);</li>
 *   <li>7: the billing-connection listener of the premium dialog (billingClient, dialog).</li>
 * </ul>
 */
public final class RemoteConfigClient implements BillingClientStateListener {
    public final int kind;
    /** The activity the remote config or consent flow runs for (kinds 4 and 14). */
    public final Activity hostActivity;
    /** The consent information of the host activity, set by the splash before the info update. */
    public ConsentInformation consentInformation;
    /** The billing client this listener was handed to (kind 7). */
    public final Object billingClient;
    /** The dialog that opened the billing connection (kind 7). */
    public final Object dialog;

    public RemoteConfigClient(Activity hostActivity, int kind) {
        this.kind = kind;
        this.hostActivity = hostActivity;
        this.billingClient = null;
        this.dialog = null;
    }

    /**
     * Builds the billing-role instance, so hostActivity stays null for it.
     */
    public RemoteConfigClient(int kind, Object billingClient, Object dialog) {
        this.kind = kind;
        this.hostActivity = null;
        this.billingClient = billingClient;
        this.dialog = dialog;
    }

    /** The consent information under the name the splash assigns it by. */
    public ConsentInformation getConsentForm() {
        return consentInformation;
    }

    public void setConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /**
     * Ends the consent flow without showing a form (the info update failed or no form is
     * available): the held consent information is dropped.
     */
    public void dismissConsent() {
        // After this call getConsentForm returns null until setConsentForm runs again, so readers
        // of consentInformation must check for null.
        Logger.log(LogLevel.DEBUG, LogCategory.ConsentForm, "Consent flow ended without a form", null);
        consentInformation = null;
    }

    /**
     * Loads the in-app defaults from the XML resource defaultsRes, fetches and activates the
     * remote values, then hands the string value of key to onSuccess, or the fetch's exception to
     * onFailure. The callbacks run on the main thread.
     */
    public void fetchConfig(int defaultsRes, String key, Function1 onSuccess, Function1 onFailure) {
        // Uses the shared default instance, so the defaults and activated values are seen by every
        // other user of remote config in the process.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(defaultsRes);
        // On success the value is read only after activation, so it comes from the freshly fetched
        // config, or from the in-app default when the server holds no value for key.
        remoteConfig.fetchAndActivate().addOnCompleteListener((Task<Boolean> task) -> {
            if (task.isSuccessful()) {
                onSuccess.invoke(remoteConfig.getString(key));
            } else {
                Exception e = task.getException();
                // A failed task can lack an exception, so one naming the key is created and
                // onFailure always receives a non-null argument.
                onFailure.invoke(e != null ? e : new Exception("remote config fetch failed: " + key));
            }
        });
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only logs the setup result: the billing client is not queried and the dialog is not
        // told, whatever the response code.
        Logger.log(LogLevel.DEBUG, LogCategory.Billing, "billing setup finished: " + billingResult, null);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.log(LogLevel.DEBUG, LogCategory.Billing, "billing service disconnected", null);
    }
}
