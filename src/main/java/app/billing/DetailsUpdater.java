package app.billing;

import C1.l_2;
import C1.n_2;
import C1.o_2;

import C6.j_2;

import logging.Logger;

import billing.BillingManager;

import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import logs.LogCategory;
import logs.LogLevel;

import app.dialogs.PremiumDialog;

import ui.binding.PremiumBinding;

/**
 * Appends fetched details to the manager's list and shows prices on the PremiumDialog. Constructor
 * argument order picks the kind: (manager, list) is subscriptions and (list, manager) is products.
 */
public final class DetailsUpdater implements Runnable {
	
		public final int kind;
       
		public final List list;
        public final BillingManager owner;
        public DetailsUpdater(BillingManager thiss, ArrayList list) {
        	this.kind = 1;
            this.owner = thiss;
            this.list = list;
        }
        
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
                 j_2.f((Object)prodDetailsList, "$prodDetailsList");
                 BillingManager this_ = this.owner;
                 j_2.f(this_, "this$0");
                 Logger.log(LogLevel.DEBUG, LogCategory.Billing, "products list :" + prodDetailsList, (Throwable)null);
                 ArrayList products = (ArrayList)this_.productDetailsList;
                 if (products != null) {
                    products.addAll((Collection)prodDetailsList);
                 }
                 PremiumDialog dialog = (PremiumDialog)this_.listener;
                 // listener is cast to PremiumDialog unconditionally. getClass() makes a null
                 // listener fail here with NullPointerException.
                 dialog.getClass();
                 Log.d("alex", "purchasesList: " + products);
                 if (products != null) {
                    Iterator iterator = products.iterator();

                    // Every product writes to the same productPrice view, so the last product's
                    // offer price stays shown. A missing offer sets null text.
                    while(iterator.hasNext()) {
                       o_2 details = (o_2)iterator.next();
                       C1.k_2 offer = details.a();
                       Log.d("alex", "purchasesList: " + (offer != null ? offer.a : null));
                       TextView priceView = dialog.binding.productPrice;
                       C1.k_2 priceOffer = details.a();
                       priceView.setText(priceOffer != null ? priceOffer.a : null);
                    }
                 }

                 return;
              default:
                 BillingManager manager = this.owner;
                 j_2.f(manager, "this$0");
                 List subDetailsList = this.list;
                 j_2.f(subDetailsList, "$subDetailsList");
                 ArrayList subscriptions = (ArrayList)manager.subscriptionDetailsList;
                 if (subscriptions != null) {
                    subscriptions.addAll((Collection)subDetailsList);
                 }
                 PremiumDialog premiumDialog1 = (PremiumDialog)manager.listener;
                 premiumDialog1.getClass();
                 Log.e("jordanTesting", String.valueOf(subscriptions));

                 if (subscriptions != null) {
                    try {
                       if (!subscriptions.isEmpty()) {
                          // Requires at least two entries: index 0 fills firstSubscriptionPrice
                          // and index 1 fills secondSubscriptionPrice.
                          o_2 first = (o_2)subscriptions.get(0);
                          o_2 second = (o_2)subscriptions.get(1);
                          Iterable firstOffers = first.h;
                          PremiumBinding binding = premiumDialog1.binding;

                          if (firstOffers != null) {
                             Iterator offerIterator = firstOffers.iterator();

                             while(offerIterator.hasNext()) {
                                n_2 offer = (n_2)offerIterator.next();
                                Iterator phaseIterator = offer.b.a.iterator();

                                // Each pricing phase overwrites the text, so the last phase of the
                                // last offer is what is displayed.
                                while(phaseIterator.hasNext()) {
                                   binding.firstSubscriptionPrice.setText(((l_2)phaseIterator.next()).a);
                                }
                             }
                          }

                          Iterable secondOffers = second.h;
                          if (secondOffers != null) {
                             Iterator offerIterator = secondOffers.iterator();

                             while(offerIterator.hasNext()) {
                                n_2 offer = (n_2)offerIterator.next();
                                Iterator phaseIterator = offer.b.a.iterator();

                                while(phaseIterator.hasNext()) {
                                   binding.secondSubscriptionPrice.setText(((l_2)phaseIterator.next()).a);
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
