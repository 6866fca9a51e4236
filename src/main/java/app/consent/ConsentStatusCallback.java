/*
 * Reacts to a shown consent form being dismissed by reading the host's current consent status. For
 * recognised statuses it logs the status, records an analytics event and runs the stored callback.
 */
package app.consent;

import app.banner.BannerLoader;
import app.data.RemoteConfigClient;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import logging.Logger;

import com.example.fontstyleapp.advert.AnalyticsKt;

import logging.LogCategory;
import logging.LogLevel;

public final class ConsentStatusCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final RemoteConfigClient host;
    public final Function0 dismissCallback;

    public ConsentStatusCallback(RemoteConfigClient host, BannerLoader callback) {
        this.host = host;
        this.dismissCallback = callback;
    }

    @Override // OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        // The FormError argument is never read; only the status read back from consentInformation
        // decides the branch.
        Integer num;
        Intrinsics.checkNotNullParameter(host, "this$0");
        ConsentInformation zzjVar = host.consentInformation;
        if (zzjVar != null) {
            num = Integer.valueOf(zzjVar.getConsentStatus());
        } else {
            num = (Integer) null;
        }
        Function0 action = dismissCallback;
        // UMP status values are checked: 3 is OBTAINED, 1 is NOT_REQUIRED and 0 is UNKNOWN. Each
        // of these falls through to invoke the callback unless the callback is null.
        if (num != null && num.intValue() == 3) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "User Provided Consent", null);
            AnalyticsKt.logEvent("GDPR_splash_consent_state_obtained", "GDPR_splash_consent_state_obtained-->Click");
            if (action == null) {
                return;
            }
        } else if (num != null && num.intValue() == 1) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Not Required", null);
            AnalyticsKt.logEvent("GDPR_splash_consent_state_no_require", "GDPR_splash_consent_state_no_require-->Click");
            if (action == null) {
                return;
            }
        } else if (num != null && num.intValue() == 0) {
            Logger.log(LogLevel.INFO, LogCategory.ConsentForm, "Consent Status Unknown", null);
            AnalyticsKt.logEvent("GDPR_splash_consent_state_unknown", "GDPR_splash_consent_state_unknown-->Click");
            if (action == null) {
                return;
            }
        } else {
            // Status 2 (still REQUIRED), any other value, or missing consent info returns without
            // invoking the callback, so the flow does not continue from here.
            return;
        }
        action.invoke();
    }
}
