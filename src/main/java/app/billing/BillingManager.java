/*
 * Play Billing session for one screen, started in the constructor and driven by the client's
 * callbacks to this object. A successful setup fires four independent asynchronous queries: owned
 * subscriptions, owned products, subscription details and product details. Each query is answered
 * by its own PurchaseUpdateHandler, and none waits for another. purchaseSubscription reads
 * subscriptionDetailsList, so it only works once the subscription details query has answered. New
 * purchases arrive through onPurchasesUpdated and share the handling used for owned purchases.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * The premium screen's connection to Play Billing. On creation it connects, replays the purchases
 * the store already holds (PurchaseUpdateHandler acknowledges them and tells the listener), and
 * fetches the details of the given one-time products and subscriptions into productDetailsList and
 * subscriptionDetailsList (DetailsUpdater shows their prices on the PremiumDialog). Purchases are
 * started by purchaseSubscription, or by the caller with a BillingFlowLauncher; their outcome comes
 * back to onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public final Activity activity;
    public final List<String> productIds;
    public final List<String> subscriptionIds;
    /** The screen told about billing results; PurchaseUpdateHandler and DetailsUpdater cast it to PremiumDialog. */
    public final BillingCallback listener;
    /**
     * Main-looper handler that posts the start of the purchase flow.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
    /**
     * Both lists start empty, so purchaseSubscription finds nothing until the subscription details
     * have arrived.
     */
    public final ArrayList<ProductDetails> subscriptionDetailsList = new ArrayList<>();
    public BillingClient billingClient;

    public BillingManager(Activity activity, List<String> productIds, List<String> subscriptionIds, BillingCallback listener) {
        this.activity = activity;
        this.productIds = productIds;
        this.subscriptionIds = subscriptionIds;
        this.listener = listener;
        // enablePendingPurchases is required by the billing library before build. Every purchase
        // update is delivered to this object as the listener.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // The connection starts at once, and the client answers on this object through
        // onBillingSetupFinished or onBillingServiceDisconnected.
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // After a failed setup nothing is queried, so both details lists stay empty and no
        // subscription purchase can start.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.log(LogLevel.ERROR, LogCategory.Billing, "billing setup failed: " + billingResult, null);
            return;
        }
        Logger.log(LogLevel.INFO, LogCategory.Billing, "billing connected", null);
        // Kind 1 handles subscriptions, kind 0 one-time products.
        queryPurchases(BillingClient.ProductType.SUBS, new PurchaseUpdateHandler(this, 1));
        queryPurchases(BillingClient.ProductType.INAPP, new PurchaseUpdateHandler(this, 0));
        // The details queries reuse the same kind numbers. Each query gets a fresh handler, so the
        // four answers may arrive in any order.
        queryDetails(subscriptionIds, BillingClient.ProductType.SUBS, new PurchaseUpdateHandler(this, 1));
        queryDetails(productIds, BillingClient.ProductType.INAPP, new PurchaseUpdateHandler(this, 0));
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.log(LogLevel.WARN, LogCategory.Billing, "billing service disconnected", null);
    }

    /**
     * The handler receives the owned purchases of this one product type.
     */
    private void queryPurchases(String productType, PurchaseUpdateHandler handler) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), handler);
    }

    private void queryDetails(List<String> ids, String productType, PurchaseUpdateHandler handler) {
        // A null or empty id list skips the query, so no handler call happens for that product
        // type.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // One Product entry per id, all of the same type, sent in a single request.
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), handler);
    }

    /**
     * Starts buying the subscription at this index of subscriptionIds (its first offer), on the main
     * looper 300 ms later. Does nothing but log when the store has not sent that subscription.
     */
    public void purchaseSubscription(int index) {
        // The index is checked against the configured ids: for example, index 2 with two ids only
        // logs and returns.
        if (index < 0 || index >= subscriptionIds.size()) {
            Logger.log(LogLevel.ERROR, LogCategory.Billing, "No Subscription at " + index, null);
            return;
        }
        String productId = subscriptionIds.get(index);
        ProductDetails details = null;
        // Matched by product id, not by position, because the store's list need not follow the
        // order of subscriptionIds.
        for (ProductDetails candidate : subscriptionDetailsList) {
            if (productId.equals(candidate.getProductId())) {
                details = candidate;
                break;
            }
        }
        // Without details or any offer there is no offer token, so the flow cannot be built.
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().isEmpty()) {
            Logger.log(LogLevel.ERROR, LogCategory.Billing, "No Subscription available: " + productId, null);
            return;
        }
        // Only the first offer's token is used, so the other offers of the subscription are never
        // started from here.
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params))
                .build();
        // BillingFlowLauncher gets the params with kind 0 and runs on the main looper after 300
        // ms. The purchase result reaches onPurchasesUpdated, not this method.
        handler.postDelayed(new BillingFlowLauncher(this, flowParams, 0), 300L);
    }

    /** A finished purchase is acknowledged like a replayed one; a cancel or an error is only logged. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK with a purchase list takes the route of replayed purchases, through a fresh handler
        // of kind 3. OK with a null list falls through to the error log.
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            new PurchaseUpdateHandler(this, 3).onQueryPurchasesResponse(billingResult, purchases);
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logger.log(LogLevel.INFO, LogCategory.Billing, "purchase canceled by the user", null);
        } else {
            Logger.log(LogLevel.ERROR, LogCategory.Billing, "purchase failed: " + billingResult, null);
        }
    }
}
