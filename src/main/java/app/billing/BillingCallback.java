package app.billing;

/**
 * What a BillingManager reports back to the screen that made it (PremiumDialog passes itself).
 */
public interface BillingCallback {
    /** A purchase or subscription went through and was acknowledged; called on the UI thread. */
    void purchaseOrSubDone();
}
