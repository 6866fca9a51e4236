// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), not the real library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects at once and answers as for a user who has paid for nothing: no purchases, an empty list
 * for every product query, and a purchase flow that ends USER_CANCELED. Results are delivered on the
 * main looper, as the real client does. Only a test may put purchases in, through setTestPurchases.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Purchases that queryPurchasesAsync reports, by product type. Empty unless a test sets some. */
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /** Test hook of this stand-in (not in the real library): the purchases to report for a product type. */
    public static synchronized void setTestPurchases(String productType, List<Purchase> purchases) {
        if (purchases == null) {
            testPurchases.remove(productType);
        } else {
            testPurchases.put(productType, new ArrayList<>(purchases));
        }
    }

    private static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> purchases = testPurchases.get(productType);
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(final BillingClientStateListener listener) {
        // The client is ready at once, so isReady is true as soon as this returns; the real client
        // becomes ready only after its connection to the Play service is set up.
        connected = true;
        final BillingResult ok = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        // This only clears the flag; the real client also releases its service connection.
        connected = false;
    }

    /** The flow never reaches a payment: it ends USER_CANCELED, or SERVICE_DISCONNECTED before a connection. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult answer = connected
                ? result(BillingResponseCode.USER_CANCELED, "Purchases are not available in this build.")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, null));
        }
        return answer;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult answer = connected
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!connected) {
            final BillingResult disconnected = result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected, Collections.emptyList()));
            return;
        }
        final List<Purchase> purchases = purchasesOf(params.getProductType());
        final BillingResult ok = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ok, purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult answer = connected
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
        // The params are not read, so any acknowledgement succeeds while connected; the real
        // client sends the token to Google Play and reports Play's answer.
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing here, whereas the real builder records that pending purchases are
         * supported.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
