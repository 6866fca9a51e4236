/*
 * Receives the billing client's asynchronous callbacks for one BillingManager: purchase queries,
 * acknowledgements and product-details queries. Queried purchases are acknowledged one by one.
 * Each acknowledgement reports to a new handler, and on success that handler tells the
 * PremiumDialog listener on the UI thread that a purchase or subscription is done. For a
 * product-details result, the list is copied, the owner's matching cache is cleared, and a
 * DetailsUpdater is posted on the owner's handler 100 ms later to refill that cache and the
 * dialog's prices.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialogs.PremiumDialog;

import logging.LogCategory;
import logging.LogLevel;

/**
 * kind is only consulted in onProductDetailsResponse: 1 handles subscription details, and any other
 * value handles product details.
 */
public final class PurchaseUpdateHandler implements PurchasesResponseListener, ProductDetailsResponseListener,
        AcknowledgePurchaseResponseListener {
	
	public final int kind;
    /**
     * Shared BillingManager whose billingClient, activity, listener, handler and cached details
     * lists every callback here reads.
     */
    public final BillingManager owner;

    public PurchaseUpdateHandler(BillingManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Replays existing purchases. Each purchase's token is acknowledged through billingClient, and
     * every outcome goes to a kind-3 handler's onAcknowledgePurchaseResponse.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager manager = this.owner;

        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK. Any other code, or a null list, is logged as
        // having no old purchases.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            LogLevel level = LogLevel.DEBUG;
            LogCategory category = LogCategory.Billing;
            Logger.log(level, category, "no old purchase found", (Throwable)null);
            return;
        }
        Iterator iterator = purchases.iterator();

        while (iterator.hasNext()) {
            Purchase purchases2 = (Purchase) iterator.next();
            // A null entry returns from the whole method, so no purchase after it is acknowledged.
            if (purchases2 == null) {
                return;
            }

            String purchaseToken = purchases2.getPurchaseToken();

            // The acknowledgement parameters carry only the purchase token.
            AcknowledgePurchaseParams params2 = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

            BillingClient flow = manager.billingClient;
            // With no billing client this purchase is skipped, but the loop goes on to the next
            // one.
            if (flow == null) {
                continue;
            }
            // kind plays no part in onAcknowledgePurchaseResponse, which is the only callback this
            // handler receives here.
            PurchaseUpdateHandler handleObj = new PurchaseUpdateHandler(manager, 3);
            // Every outcome, an error included, is passed to handleObj.onAcknowledgePurchaseResponse.
            flow.acknowledgePurchase(params2, handleObj);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager thiss = this.owner;
        Intrinsics.checkNotNullParameter(thiss, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only an OK result reaches the dialog. Other acknowledgement results are dropped without
        // a log line.
        if (billingResult.getResponseCode() == 0) {
            Logger.log(LogLevel.INFO, LogCategory.Billing, "purchase or subscription done", (Throwable)null);
            PremiumDialog premiumDialog2 = (PremiumDialog) thiss.listener;
            Log.e("alex", "purchaseOrSubDone: down");
            // The method reference binds premiumDialog2 at this point, so a null listener throws
            // NullPointerException here, on the callback thread.
            Runnable task = premiumDialog2::purchaseOrSubDone;
            // runOnUiThread runs the task on the activity's main thread, at once if this is
            // already that thread.
            thiss.activity.runOnUiThread(task);
        }

    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The copy is made before any check, so a null productDetailsList throws from the
        // ArrayList constructor, outside both try blocks. The copy also gives DetailsUpdater a
        // list separate from the library's.
        ArrayList list = new ArrayList<>(productDetailsList);
        switch (this.kind) {
            case 1:
                BillingManager manager = this.owner;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // A null result makes the subscription branch do nothing. The product branch below
                // never reads billingResult.
                if (billingResult != null) {
                    try {
                        if (billingResult.getResponseCode() == 0) {
                            if (!list.isEmpty()) {
                                LogLevel level = LogLevel.DEBUG;
                                LogCategory category = LogCategory.Billing;
                                Logger.log(level, category, "subs list size:" + list.size(), (Throwable)null);
                                Logger.log(level, category, "subs list details:" + list, (Throwable)null);
                                ArrayList subscriptions = (ArrayList)manager.subscriptionDetailsList;
                                if (subscriptions != null) {
                                    // The cache is cleared before the updater that appends is
                                    // posted, so a repeated query does not add duplicate entries.
                                    subscriptions.clear();
                                }

                                Handler handler = (Handler)manager.handler;
                                DetailsUpdater updater = new DetailsUpdater(manager, list);
                                // The cast handler must be non-null. The update runs 100 ms later
                                // on whatever thread that Handler is bound to.
                                handler.postDelayed((Runnable)updater, 100L);
                            } else {
                                Logger.log(LogLevel.DEBUG, LogCategory.Billing, "no subscriptions available at store", (Throwable)null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            default:
                BillingManager this_ = this.owner;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                try {
                    // An empty list only logs, and the existing product cache is kept as it was.
                    if (!list.isEmpty()) {
                        Logger.log(LogLevel.DEBUG, LogCategory.Billing, "products list size:" + list.size(), (Throwable)null);
                        ArrayList products = (ArrayList)this_.productDetailsList;
                        if (products != null) {
                            products.clear();
                        }

                        ((Handler)this_.handler).postDelayed((Runnable)(new DetailsUpdater(list, this_)), 100L);
                    } else {
                        Logger.log(LogLevel.DEBUG, LogCategory.Billing, "no products available at store", (Throwable)null);
                    }
                } catch (Exception e) {
                    // Any exception in this branch, including from the casts or postDelayed, is
                    // printed and swallowed.
                    e.printStackTrace();
                }
        }
    }
}
