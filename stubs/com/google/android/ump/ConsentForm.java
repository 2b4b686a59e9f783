// Stand-in for the User Messaging Platform consent SDK (not served by the registry): the dismissal
// callback of a consent form (no form is ever needed here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** A null error means the form closed normally (or was not needed). */
        void onConsentFormDismissed(FormError formError);
    }
}
