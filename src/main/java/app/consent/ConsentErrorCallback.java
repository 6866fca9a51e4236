package app.consent;

import functions.OneArgCallback;

import consentapi.ConsentFormDismissListener;
import consentapi.FormError;

import logging.Logger;

import logtypes.LogCategory;
import logtypes.LogLevel;

/**
 * Forwards the dismissal error to errorCallback before logging it.
 */
public final class ConsentErrorCallback implements ConsentFormDismissListener {

    public final OneArgCallback errorCallback;

    public ConsentErrorCallback(OneArgCallback callback) {
        this.errorCallback = callback;
    }

    @Override // ConsentFormDismissListener
    public final void onConsentFormDismissed(FormError formError) {
        OneArgCallback callback = errorCallback;
        if (callback != null) {
            callback.onResult(formError);
        }
        // formError may be null, in which case the message logs as "null".
        Logger.log(LogLevel.ERROR, LogCategory.ConsentForm, "error showing privacy consent:" + (formError != null ? formError.message : null), null);
    }
}
