/*
 * Handles a consent form dismissal by passing the FormError, which may be null, to an optional
 * callback and then writing an error-level log entry. The logged text ends in the error message,
 * or in "null" when no error was given.
 */
package app.consent;

import kotlin.jvm.functions.Function1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import logging.Logger;

import logging.LogCategory;
import logging.LogLevel;

public final class ConsentErrorCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final Function1 errorCallback;

    public ConsentErrorCallback(Function1 callback) {
        this.errorCallback = callback;
    }

    @Override // OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        Function1 callback = errorCallback;
        if (callback != null) {
            callback.invoke(formError);
        }
        // This runs on every dismissal, including one with a null error.
        Logger.log(LogLevel.ERROR, LogCategory.ConsentForm, "error showing privacy consent:" + (formError != null ? formError.getMessage() : null), null);
    }
}
