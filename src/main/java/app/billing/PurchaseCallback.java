/*
 * Logs every purchases update that reaches a billing client built only for store checks, tagged
 * with the kind number the client was created with. No purchase is acknowledged, consumed or
 * stored here.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * Purchases-updated listener for billing clients that are opened only to check the store, not to
 * buy (kind 1: the PremiumDialog's client, kind 10: the application's purchase check). It records
 * the update in the log; buying goes through BillingManager, which listens for itself.
 */
public final class PurchaseCallback implements PurchasesUpdatedListener {
    public final int kind;

    public PurchaseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The purchases list is joined into the message as it is, so a null list prints as "null".
        Logger.log(LogLevel.DEBUG, LogCategory.Billing, "purchases updated (" + kind + "): code "
                + billingResult.getResponseCode() + ", purchases " + purchases, null);
    }
}
