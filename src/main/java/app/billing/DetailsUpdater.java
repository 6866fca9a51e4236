/*
 * Copies product details from a billing query into the owning BillingManager's cached lists and
 * writes their formatted prices into the premium dialog's views. Kind 0, made by the (list, owner)
 * constructor, appends one-time products to productDetailsList and fills featureLabel. Kind 1,
 * made by the (owner, list) constructor, appends subscriptions to subscriptionDetailsList and
 * fills monthlyPrice and weeklyPrice. PurchaseUpdateHandler clears the matching cache and then
 * posts one of these on the owner's handler 100 ms later, so the append here comes after that
 * clear. Both branches cast owner.listener to PremiumDialog and read its binding.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import logging.LogCategory;
import logging.LogLevel;

import app.dialogs.PremiumDialog;

import ui.binding.PremiumBinding;

public final class DetailsUpdater implements Runnable {
	
		/**
		 * 0 for the product branch and 1 for the subscription branch. The constructor that was
		 * used fixes it.
		 */
		public final int kind;
       
		/**
		 * Details batch handed over by PurchaseUpdateHandler (its own copy of the callback list).
		 * It is appended into the owner's cache in run.
		 */
		public final List list;
        public final BillingManager owner;
        /**
         * The argument order picks the kind: (owner, list) builds the subscription updater.
         */
        public DetailsUpdater(BillingManager thiss, ArrayList list) {
        	this.kind = 1;
            this.owner = thiss;
            this.list = list;
        }
        
        /**
         * (list, owner) builds the product updater.
         */
        public DetailsUpdater(ArrayList list, BillingManager owner) {
        	this.kind = 0;
          
            this.list = list;
            this.owner = owner;
        }
		
        @Override
        public final void run() {
           switch (this.kind) {
              case 0:
                 List prodDetailsList = this.list;
                 Intrinsics.checkNotNullParameter(prodDetailsList, "$prodDetailsList");
                 BillingManager this_ = this.owner;
                 Intrinsics.checkNotNullParameter(this_, "this$0");
                 Logger.log(LogLevel.DEBUG, LogCategory.Billing, "products list :" + prodDetailsList, (Throwable)null);
                 // If the owner's cache is null, the batch is dropped and no price is shown,
                 // because the loop below also iterates products.
                 ArrayList products = (ArrayList)this_.productDetailsList;
                 if (products != null) {
                    products.addAll((Collection)prodDetailsList);
                 }
                 PremiumDialog dialog = (PremiumDialog)this_.listener;
                 // getClass() throws NullPointerException when listener is null, so a missing
                 // dialog fails here before any view is touched.
                 dialog.getClass();
                 Log.d("alex", "purchasesList: " + products);
                 if (products != null) {
                    // The loop iterates the cache, not prodDetailsList, so any entries already in
                    // productDetailsList before this batch are visited too.
                    Iterator iterator = products.iterator();

                    // Every product writes to the same featureLabel view, so the last product's
                    // offer price stays shown. A missing offer sets null text.
                    while(iterator.hasNext()) {
                       ProductDetails details = (ProductDetails)iterator.next();
                       ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                       Log.d("alex", "purchasesList: " + (offer != null ? offer.getFormattedPrice() : null));
                       TextView priceView = dialog.binding.featureLabel;
                       ProductDetails.OneTimePurchaseOfferDetails priceOffer = details.getOneTimePurchaseOfferDetails();
                       priceView.setText(priceOffer != null ? priceOffer.getFormattedPrice() : null);
                    }
                 }

                 return;
              default:
                 BillingManager manager = this.owner;
                 Intrinsics.checkNotNullParameter(manager, "this$0");
                 List subDetailsList = this.list;
                 Intrinsics.checkNotNullParameter(subDetailsList, "$subDetailsList");
                 // Same caching rule as the product branch: a null subscriptionDetailsList drops
                 // the batch and leaves the price views unchanged.
                 ArrayList subscriptions = (ArrayList)manager.subscriptionDetailsList;
                 if (subscriptions != null) {
                    subscriptions.addAll((Collection)subDetailsList);
                 }
                 PremiumDialog premiumDialog1 = (PremiumDialog)manager.listener;
                 // As above, a null listener throws here before any binding access.
                 premiumDialog1.getClass();
                 Log.e("jordanTesting", String.valueOf(subscriptions));

                 if (subscriptions != null) {
                    // Only ConcurrentModificationException is caught. For example, a cache with
                    // one entry makes get(1) throw IndexOutOfBoundsException, which leaves run
                    // uncaught.
                    try {
                       if (!subscriptions.isEmpty()) {
                          // Requires at least two entries: index 0 fills monthlyPrice and index 1
                          // fills weeklyPrice (the order of the dialog's subscription ids).
                          ProductDetails first = (ProductDetails)subscriptions.get(0);
                          ProductDetails second = (ProductDetails)subscriptions.get(1);
                          // Each pricing phase of each offer overwrites monthlyPrice, so the shown
                          // text is the last phase of the last offer. For example, phases priced
                          // 0.00 then 4.99 leave 4.99.
                          Iterable firstOffers = first.getSubscriptionOfferDetails();
                          // The binding is read once and used for both price views.
                          PremiumBinding binding = premiumDialog1.binding;

                          if (firstOffers != null) {
                             Iterator offerIterator = firstOffers.iterator();

                             while(offerIterator.hasNext()) {
                                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)offerIterator.next();
                                Iterator phaseIterator = offer.getPricingPhases().getPricingPhaseList().iterator();

                                while(phaseIterator.hasNext()) {
                                   binding.monthlyPrice.setText(((ProductDetails.PricingPhase)phaseIterator.next()).getFormattedPrice());
                                }
                             }
                          }

                          // The same overwrite rule applies to the second product, feeding
                          // weeklyPrice.
                          Iterable secondOffers = second.getSubscriptionOfferDetails();
                          if (secondOffers != null) {
                             Iterator offerIterator = secondOffers.iterator();

                             while(offerIterator.hasNext()) {
                                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)offerIterator.next();
                                Iterator phaseIterator = offer.getPricingPhases().getPricingPhaseList().iterator();

                                while(phaseIterator.hasNext()) {
                                   binding.weeklyPrice.setText(((ProductDetails.PricingPhase)phaseIterator.next()).getFormattedPrice());
                                }
                             }
                          }
                       }
                    } catch (ConcurrentModificationException e) {
                       e.printStackTrace();
                    }
                 }

           }
        }

}
