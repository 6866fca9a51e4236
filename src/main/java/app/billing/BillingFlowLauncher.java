package app.billing;

import C1.g_2;

import C6.j_2;

import logging.Logger;

import billing.BillingManager;

import android.app.Activity;

import logs.LogCategory;
import logs.LogLevel;

/**
 * Starts a purchase flow with params. kind 0 is for a subscription, and any other value is for a
 * one-time product.
 */
public final class BillingFlowLauncher implements Runnable {
		public final int kind;
        public final BillingManager owner;
        public final g_2 params;

        public BillingFlowLauncher(BillingManager thiss, g_2 params, int kind) {
            this.kind = kind;
            this.owner = thiss;
            this.params = params;
        }


        @Override
        public final void run() {
            switch (this.kind) {
                case 0:
                    BillingManager this_ = this.owner;
                    j_2.f(this_, "this$0");
                    g_2 billingFlowParams = this.params;
                    j_2.f((Object) billingFlowParams, "$billingFlowParams");

                    // A null activity or billing client makes the launch a silent no-op.
                    Activity activity = (Activity) this_.activity;
                    if (activity != null) {
                        C1.b_2 purchaseFlowSub = (C1.b_2) this_.billingClient;

                        if (purchaseFlowSub != null) {
                            purchaseFlowSub.b(activity, billingFlowParams);
                        }
                    }

                    // This is logged even when no flow was launched.
                    Logger.log(LogLevel.INFO, LogCategory.Billing, "launching subscription billing flow ", (Throwable) null);
                    return;
                default:
                    BillingManager manager = this.owner;
                    j_2.f(manager, "this$0");
                    g_2 billingFlowProduct = this.params;
                    j_2.f((Object) billingFlowProduct, "$billingFlowProduct");

                    Logger.log(LogLevel.INFO, LogCategory.Billing, "launching one time purchase billing flow", (Throwable) null);
                    Activity hostActivity = (Activity) manager.activity;
                    if (hostActivity != null) {
                        C1.b_2 purchaseFlowInApp = (C1.b_2) manager.billingClient;

                        if (purchaseFlowInApp != null) {
                            purchaseFlowInApp.b(hostActivity, billingFlowProduct);
                        }
                    }

            }

        }

}
