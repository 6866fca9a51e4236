/*
 * Drives the consent flow through the host's consentInformation and hostActivity.
 * onConsentInfoUpdateSuccess checks whether a form is available and, if so, loads it. For that
 * load it uses a new handler whose callback is a BannerLoader. onConsentFormLoadSuccess shows the
 * form only when the status is REQUIRED and hands dismissal to ConsentStatusCallback. In every
 * other case, and on update failure, the flow continues straight through the callback.
 */
package app.consent;

import android.app.Activity;

import app.banner.BannerLoader;
import app.data.RemoteConfigClient;
import app.ui.listeners.SplashFragmentActions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.FormDismissListener;

import logging.Logger;

import com.example.fontstyleapp.advert.AnalyticsKt;

import logging.LogCategory;
import logging.LogLevel;

public final class ConsentFlowHandler implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final RemoteConfigClient host;
    public final Function0 dismissCallback;

    public ConsentFlowHandler(RemoteConfigClient host, Function0 dismissCallback) {
        this.host = host;
        this.dismissCallback = dismissCallback;
    }

    @Override // OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        RemoteConfigClient remoteConfigClient = host;
        ConsentInformation zzjVar = remoteConfigClient.consentInformation;
        Function0 onFormDismiss = this.dismissCallback;
        // In UMP, status 2 is REQUIRED. Any other status, or missing consent info, skips the form
        // and continues the flow.
        if (zzjVar != null && zzjVar.getConsentStatus() == 2) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Form Required", null);
            // The cast means a handler reaching this point must hold a BannerLoader, as the one
            // built in onConsentInfoUpdateSuccess does. Any other Function0 type throws
            // ClassCastException here.
            ConsentStatusCallback consentStatusCallback = new ConsentStatusCallback(remoteConfigClient, (BannerLoader) onFormDismiss);
            Activity activity = (Activity) remoteConfigClient.hostActivity;
            consentForm.show(activity, consentStatusCallback);
            return;
        }
        AnalyticsKt.logEvent("splash_activity_consent_state_null", "splash_activity_consent_state_null-->Click");
        Logger.log(LogLevel.DEBUG, LogCategory.ConsentForm, "Consent Form Not Required", null);
        // Here a null callback is tolerated. The two update listeners below reject it with
        // checkNotNullParameter instead.
        if (onFormDismiss != null) {
            onFormDismiss.invoke();
        }
    }

    @Override // OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        RemoteConfigClient remoteConfigClient = host;
        Function0 onFormDismiss = this.dismissCallback;
        // A null callback throws here, before the failure is logged.
        Intrinsics.checkNotNullParameter(onFormDismiss, "$onFormDismiss");
        Logger.log(LogLevel.ERROR, LogCategory.ConsentForm, "Error getting Consent Info Update:" + formError.getMessage(), null);
        // The host's dismissConsent runs before the callback, so it has finished by the time the
        // flow continues.
        remoteConfigClient.dismissConsent();
        onFormDismiss.invoke();
    }

    @Override // OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        Intrinsics.checkNotNullParameter(host, "this$0");
        final RemoteConfigClient remoteConfigClient = host;
        final Function0 onFormDismiss = this.dismissCallback;
        Intrinsics.checkNotNullParameter(onFormDismiss, "$onFormDismiss");
        AnalyticsKt.logEvent("GDPR_splash_consent_update", "GDPR_splash_consent_update-->Click");
        ConsentInformation zzjVar = remoteConfigClient.consentInformation;
        if (zzjVar != null && zzjVar.isConsentFormAvailable()) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Form Available", null);
            AnalyticsKt.logEvent("GDPR_splash_consent_form_loaded", "splash_consent_form_loaded");
            // The incoming callback must be a SplashFragmentActions on this path, or the cast
            // throws. The new BannerLoader becomes the callback for the load and show stages.
            final BannerLoader bannerLoader = new BannerLoader(1, remoteConfigClient, (SplashFragmentActions) onFormDismiss);
            Activity activity = (Activity) remoteConfigClient.hostActivity;
            // With no host activity, the form is not loaded and the callback is not invoked, so
            // the flow ends here.
            if (activity != null) {
                ConsentFlowHandler consentFlowHandler = new ConsentFlowHandler(remoteConfigClient, bannerLoader);
                // Load failures go to a FormDismissListener built on the same BannerLoader.
                FormDismissListener lambda = new FormDismissListener(bannerLoader, 18);
                UserMessagingPlatform.loadConsentForm(activity, consentFlowHandler, lambda);
                return;
            }
            return;
        }
        // When no form is available, this ends the same way as the update-failure path.
        Logger.log(LogLevel.DEBUG, LogCategory.ConsentForm, "Consent Form Not Available", null);
        remoteConfigClient.dismissConsent();
        onFormDismiss.invoke();
    }
}
