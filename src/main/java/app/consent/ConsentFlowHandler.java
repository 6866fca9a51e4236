package app.consent;

import android.app.Activity;

import app.banner.BannerLoader;
import app.data.RemoteConfigClient;
import app.ui.listeners.SplashFragmentActions;

import functions.Action;

import checks.Intrinsics;

import consentapi.ConsentForm;
import consentapi.FormError;
import consentapi.FormLoadListener;
import consentapi.InfoUpdateFailureListener;
import consentapi.InfoUpdateSuccessListener;

import callbacks.FormDismissListener;

import logging.Logger;

import common.ResultUtils;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import logtypes.LogCategory;
import logtypes.LogLevel;

/**
 * Handles the consent-info update and form-load results. Each result either shows the form, runs
 * dismissCallback, or hands off to a nested handler.
 */
public final class ConsentFlowHandler implements FormLoadListener, InfoUpdateSuccessListener, InfoUpdateFailureListener {

    public final RemoteConfigClient host;
    public final Action dismissCallback;

    public ConsentFlowHandler(RemoteConfigClient host, Action dismissCallback) {
        this.host = host;
        this.dismissCallback = dismissCallback;
    }

    @Override // FormLoadListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        RemoteConfigClient remoteConfigClient = host;
        zzj zzjVar = (zzj) remoteConfigClient.consentInformation;
        Action onFormDismiss = this.dismissCallback;
        // Status 2 is the case logged as required. A null consent info or any other status falls
        // through and treats the form as not needed.
        if (zzjVar != null && zzjVar.getConsentStatus() == 2) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Form Required", null);
            // dismissCallback must be a BannerLoader here or the cast throws ClassCastException.
            // Handlers built in onConsentInfoUpdateSuccess always pass one.
            ConsentStatusCallback consentStatusCallback = new ConsentStatusCallback(remoteConfigClient, (BannerLoader) onFormDismiss);
            Activity activity = (Activity) remoteConfigClient.hostActivity;
            consentForm.show(activity, consentStatusCallback);
            return;
        }
        ResultUtils.logEvent("splash_activity_consent_state_null", "splash_activity_consent_state_null-->Click");
        Logger.log(LogLevel.DEBUG, LogCategory.ConsentForm, "Consent Form Not Required", null);
        // dismissCallback is null-checked only on this path. The two update callbacks reject a
        // null one up front.
        if (onFormDismiss != null) {
            onFormDismiss.run();
        }
    }

    @Override // InfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        RemoteConfigClient remoteConfigClient = host;
        Action onFormDismiss = this.dismissCallback;
        Intrinsics.checkNotNullParameter(onFormDismiss, "$onFormDismiss");
        Logger.log(LogLevel.ERROR, LogCategory.ConsentForm, "Error getting Consent Info Update:" + formError.message, null);
        // Failure is not retried. Consent is dismissed and the flow continues exactly as on the
        // form-unavailable path.
        remoteConfigClient.dismissConsent();
        onFormDismiss.run();
    }

    @Override // InfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        Intrinsics.checkNotNullParameter(host, "this$0");
        final RemoteConfigClient remoteConfigClient = host;
        final Action onFormDismiss = this.dismissCallback;
        Intrinsics.checkNotNullParameter(onFormDismiss, "$onFormDismiss");
        ResultUtils.logEvent("GDPR_splash_consent_update", "GDPR_splash_consent_update-->Click");
        zzj zzjVar = (zzj) remoteConfigClient.consentInformation;
        if (zzjVar != null && zzjVar.isConsentFormAvailable()) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Form Available", null);
            ResultUtils.logEvent("GDPR_splash_consent_form_loaded", "splash_consent_form_loaded");
            // The cast requires dismissCallback to be a SplashFragmentActions; any other Action
            // throws ClassCastException.
            final BannerLoader bannerLoader = new BannerLoader(1, remoteConfigClient, (SplashFragmentActions) onFormDismiss);
            Activity activity = (Activity) remoteConfigClient.hostActivity;
            // With no host activity this returns without loading a form or running onFormDismiss,
            // so the flow stops here.
            if (activity != null) {
                // The nested handler gets bannerLoader as its dismissCallback, which lets its
                // onConsentFormLoadSuccess cast it back to BannerLoader.
                ConsentFlowHandler consentFlowHandler = new ConsentFlowHandler(remoteConfigClient, bannerLoader);
                FormDismissListener lambda = new FormDismissListener(bannerLoader, 18);
                zza.zza(activity).zzc().zzb(consentFlowHandler, lambda);
                return;
            }
            return;
        }
        Logger.log(LogLevel.DEBUG, LogCategory.ConsentForm, "Consent Form Not Available", null);
        remoteConfigClient.dismissConsent();
        onFormDismiss.run();
    }
}
