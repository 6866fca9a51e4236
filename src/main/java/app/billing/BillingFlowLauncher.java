/*
 * Runs a Play Billing purchase flow, choosing it by kind: 0 starts a subscription flow and any
 * other value starts a one-time purchase flow. Both branches read the owning BillingManager's
 * activity and billingClient when run and call launchBillingFlow only if both are non-null.
 * Otherwise the flow is skipped without notice, but the log line is still written.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.app.Activity;

import logging.LogCategory;
import logging.LogLevel;

public final class BillingFlowLauncher implements Runnable {
		public final int kind;
        public final BillingManager owner;
        public final BillingFlowParams params;

        /**
         * kind picks the branch in run, and params is passed unchanged to launchBillingFlow.
         */
        public BillingFlowLauncher(BillingManager thiss, BillingFlowParams params, int kind) {
            this.kind = kind;
            this.owner = thiss;
            this.params = params;
        }


        @Override
        public final void run() {
            switch (this.kind) {
                case 0:
                    BillingManager this_ = this.owner;
                    // checkNotNullParameter throws if owner or params was null, so a launcher
                    // built with null fails here and not inside the billing client.
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    BillingFlowParams billingFlowParams = this.params;
                    Intrinsics.checkNotNullParameter(billingFlowParams, "$billingFlowParams");

                    // activity and billingClient are read at run time, not at construction, so a
                    // launcher posted before the client was set up sees the values current when it
                    // runs.
                    Activity activity = (Activity) this_.activity;
                    if (activity != null) {
                        BillingClient purchaseFlowSub = this_.billingClient;

                        if (purchaseFlowSub != null) {
                            purchaseFlowSub.launchBillingFlow(activity, billingFlowParams);
                        }
                    }

                    // Logged even when the flow was skipped because the activity or client was
                    // null.
                    Logger.log(LogLevel.INFO, LogCategory.Billing, "launching subscription billing flow ", (Throwable) null);
                    return;
                default:
                    BillingManager manager = this.owner;
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    BillingFlowParams billingFlowProduct = this.params;
                    Intrinsics.checkNotNullParameter(billingFlowProduct, "$billingFlowProduct");

                    // In this branch the log is written before the launch attempt, so it appears
                    // whether or not the flow starts.
                    Logger.log(LogLevel.INFO, LogCategory.Billing, "launching one time purchase billing flow", (Throwable) null);
                    Activity hostActivity = (Activity) manager.activity;
                    if (hostActivity != null) {
                        BillingClient purchaseFlowInApp = manager.billingClient;

                        if (purchaseFlowInApp != null) {
                            purchaseFlowInApp.launchBillingFlow(hostActivity, billingFlowProduct);
                        }
                    }

            }

        }

}
