/*
 * Each listener object serves one load attempt: the failure goes to the consent-form log category,
 * and then next runs once.
 */
package callbacks;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;
import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * Load-failure listener of the consent form (kind 18): the error is logged and the flow goes on
 * without a form through next, as when the form is closed.
 */
public final class FormDismissListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Function0 next;
    public final int kind;

    public FormDismissListener(Function0 next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // A null formError is still logged, with the text null after the colon.
        Logger.log(LogLevel.ERROR, LogCategory.ConsentForm,
                "error loading consent form:" + (formError != null ? formError.getMessage() : null), null);
        // With no next, the failure is only logged and the flow stops here.
        if (next != null) {
            next.invoke();
        }
    }
}
