/*
 * Runs one purchase check per billing connection. onBillingSetupFinished either answers false at
 * once, or it queries subscriptions and answers from the query's reply. The connection is ended on
 * both paths before the answer is sent. answer is the single place where the 8-value callback is
 * invoked.
 */
package connection;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import kotlin.jvm.functions.Function8;

import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * Connection listener of the application's purchase check (AppController's CallbackDispatcher,
 * kind 1, run from MainActivity.showNetworkDialog). Once connected it asks the store for the
 * user's subscriptions, ends the connection and answers the 8-value callback
 * (enabled, monthlyFreePlanId, monthlyPlanId, subscriptionPlanId, proRetain, subscriptionId,
 * subRetain, featureRetain): enabled is true only when the store holds a subscription, whose
 * product id is subscriptionId. The store tells nothing of the plan ids or retain flags, so they
 * stay null. A failed connection answers enabled false.
 */
public final class ConnectionCallback implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final Context context;
    public final Function8 callback;
    public final int kind;

    public ConnectionCallback(BillingClient billingClient, Context context, Function8 callback, int kind) {
        this.billingClient = billingClient;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any setup code other than OK counts as failure: the connection is ended, and enabled
        // false is reported with no subscription id.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.log(LogLevel.ERROR, LogCategory.Billing, "purchase check: billing setup failed: " + billingResult, null);
            billingClient.endConnection();
            answer(false, null);
            return;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (BillingResult result, List<Purchase> purchases) -> {
                    // The connection is ended as soon as the reply arrives, whatever its result,
                    // since this check makes no further calls.
                    billingClient.endConnection();
                    String subscriptionId = null;
                    // A failed query or a null list leaves subscriptionId null, so enabled comes
                    // out false.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            // The first purchase with at least one product decides. For purchases
                            // [A with no products, B with products x and y], subscriptionId is x
                            // and the loop stops.
                            if (purchase != null && !purchase.getProducts().isEmpty()) {
                                subscriptionId = purchase.getProducts().get(0);
                                break;
                            }
                        }
                    }
                    Logger.log(LogLevel.DEBUG, LogCategory.Billing, "purchase check: subscription " + subscriptionId, null);
                    // enabled is derived from the id alone: it is true exactly when an id was
                    // found.
                    answer(subscriptionId != null, subscriptionId);
                });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; no answer is sent from here, so the callback runs only from
        // onBillingSetupFinished.
        Logger.log(LogLevel.WARN, LogCategory.Billing, "purchase check: billing service disconnected", null);
    }

    private void answer(boolean enabled, String subscriptionId) {
        // enabled fills position 1 and subscriptionId position 6, and the other six positions are
        // always null.
        callback.invoke(enabled, null, null, null, null, subscriptionId, null, null);
    }
}
