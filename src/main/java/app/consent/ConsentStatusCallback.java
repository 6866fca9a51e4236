package app.consent;

import app.banner.BannerLoader;
import app.data.RemoteConfigClient;

import functions.Action;

import checks.Intrinsics;

import consentapi.ConsentFormDismissListener;
import consentapi.FormError;

import logging.Logger;

import common.ResultUtils;

import com.google.android.gms.internal.consent_sdk.zzj;

import logtypes.LogCategory;
import logtypes.LogLevel;

/**
 * Runs dismissCallback after the form closes, but only for a status it recognises.
 */
public final class ConsentStatusCallback implements ConsentFormDismissListener {

    public final RemoteConfigClient host;
    public final Action dismissCallback;

    public ConsentStatusCallback(RemoteConfigClient host, BannerLoader callback) {
        this.host = host;
        this.dismissCallback = callback;
    }

    @Override // ConsentFormDismissListener
    public final void onConsentFormDismissed(FormError formError) {
        // formError is never read; the outcome depends only on the current consent status.
        Integer num;
        Intrinsics.checkNotNullParameter(host, "this$0");
        zzj zzjVar = (zzj)host.consentInformation;
        if (zzjVar != null) {
            num = Integer.valueOf(zzjVar.getConsentStatus());
        } else {
            num = (Integer) null;
        }
        Action action = dismissCallback;
        // Statuses 3, 1 and 0 (logged as obtained, not required and unknown) each reach the
        // callback; a null action skips it.
        if (num != null && num.intValue() == 3) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "User Provided Consent", null);
            ResultUtils.logEvent("GDPR_splash_consent_state_obtained", "GDPR_splash_consent_state_obtained-->Click");
            if (action == null) {
                return;
            }
        } else if (num != null && num.intValue() == 1) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Not Required", null);
            ResultUtils.logEvent("GDPR_splash_consent_state_no_require", "GDPR_splash_consent_state_no_require-->Click");
            if (action == null) {
                return;
            }
        } else if (num != null && num.intValue() == 0) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Status Unknown", null);
            ResultUtils.logEvent("GDPR_splash_consent_state_unknown", "GDPR_splash_consent_state_unknown-->Click");
            if (action == null) {
                return;
            }
        } else {
            // Null consent info or any other status, including 2, returns without running the
            // callback.
            return;
        }
        action.run();
    }
}
