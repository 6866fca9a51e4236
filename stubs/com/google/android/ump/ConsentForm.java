// Stand-in for the Google User Messaging Platform (com.google.android.ump, not served in this build); NOT the real library.
// Behaviour: consent is not required, ads may be requested, no consent form is ever shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);
}
