package app.billing;

import C1.A_2;
import C1.C_2;
import C1.i;
import C1.q_2;
import C1.u_2;

import C6.j_2;

import logging.Logger;

import billing.BillingManager;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.dialogs.PremiumDialog;

import logs.LogCategory;
import logs.LogLevel;

/**
 * kind is only consulted in c: 1 handles subscription details, and any other value handles product
 * details.
 */
public final class PurchaseUpdateHandler implements q_2 {
	
	public final int kind;
    public final BillingManager owner;

    public PurchaseUpdateHandler(BillingManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Replays existing purchases. Each purchase's token is sent through billingClient, and every
     * outcome goes to a kind-3 handler's b.
     */
    @Override
    public void a(i billingResult, List purchases) {
        BillingManager manager = this.owner;

        j_2.f(manager, "this$0");
        j_2.f((Object)billingResult, "billingResult");
        // A non-zero response code or a null list is treated as having no earlier purchases.
        if (billingResult.a != 0 || purchases == null) {
            LogLevel level = LogLevel.DEBUG;
            LogCategory category = LogCategory.Billing;
            Logger.log(level, category, "no old purchase found", (Throwable)null);
            return;
        }
        Iterator iterator = purchases.iterator();

        while (iterator.hasNext()) {
            Purchase purchases2 = (Purchase) iterator.next();
            // A null entry ends the loop, so purchases after it are not processed.
            if (purchases2 == null) {
                return;
            }

            JSONObject obj = purchases2.c;
            // "token" is preferred, with "purchaseToken" as the fallback.
            String purchaseToken = obj.optString("token", obj.optString("purchaseToken"));

            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            C1.a_2 params = new C1.a_2(0);
            params.k = purchaseToken;
            C1.a_2 params2 = params;

            C1.b_2 flow = (C1.b_2) manager.billingClient;
            // With no client, the purchase is skipped without reporting anything.
            if (flow == null) {
                continue;
            }
            PurchaseUpdateHandler handleObj = new PurchaseUpdateHandler(manager, 3);
            // Every early exit (client not ready, empty token, l unset) logs its code through j
            // and still passes the result to handleObj.b.
            if (!flow.a()) {
                i result2 = C_2.j;
                flow.j(A_2.a(2, 3, result2));
                handleObj.b(result2);
                continue;
            }

            if (TextUtils.isEmpty(params2.k)) {
                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                i result3 = C_2.g;
                flow.j(A_2.a(26, 3, result3));
                handleObj.b(result3);
                continue;
            }

            if (!flow.l) {
                i result4 = C_2.b;
                flow.j(A_2.a(27, 3, result4));
                handleObj.b(result4);
                continue;
            }

            u_2 runnable = new u_2(flow, params2, handleObj, 3);
            I3.b_2 callable = new I3.b_2(4, flow, handleObj);
            // The request is scheduled with a 30000 ms (30 s) timeout. Only when scheduling
            // returns null is the result of h reported here.
            if (flow.i(runnable, 30000L, callable, flow.f()) != null) continue;

            i result;
            result = flow.h();
            flow.j(A_2.a(25, 3, result));
            handleObj.b(result);

        }
    }

    /**
     * Only response code 0 counts as done, and other codes are ignored. runOnUiThread keeps the
     * dialog update on the main thread whichever thread calls this.
     */
    public void b(i billingResult) {
        BillingManager thiss = this.owner;
        j_2.f(thiss, "this$0");
        j_2.f((Object)billingResult, "billingResult");
        if (billingResult.a == 0) {
            Logger.log(LogLevel.INFO, LogCategory.Billing, "purchase or subscription done", (Throwable)null);
            PremiumDialog premiumDialog2 = (PremiumDialog) thiss.listener;
            Log.e("alex", "purchaseOrSubDone: down");
            F.a_2 task = new F.a_2(premiumDialog2, 15);
            premiumDialog2.activity.runOnUiThread(task);
        }

    }

    /**
     * The manager's stored list is cleared now and refilled by DetailsUpdater 100 ms later on the
     * manager's handler. The product branch does not check the response code.
     */
    public void c(i billingResult, ArrayList list) {
        switch (this.kind) {
            case 1:
                BillingManager manager = this.owner;
                j_2.f(manager, "this$0");
                if (billingResult != null) {
                    try {
                        if (billingResult.a == 0) {
                            if (!list.isEmpty()) {
                                LogLevel level = LogLevel.DEBUG;
                                LogCategory category = LogCategory.Billing;
                                Logger.log(level, category, "subs list size:" + list.size(), (Throwable)null);
                                Logger.log(level, category, "subs list details:" + list, (Throwable)null);
                                ArrayList subscriptions = (ArrayList)manager.subscriptionDetailsList;
                                if (subscriptions != null) {
                                    subscriptions.clear();
                                }

                                Handler handler = (Handler)manager.handler;
                                DetailsUpdater updater = new DetailsUpdater(manager, list);
                                handler.postDelayed((Runnable)updater, 100L);
                            } else {
                                Logger.log(LogLevel.DEBUG, LogCategory.Billing, "no subscriptions available at store", (Throwable)null);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions are printed and swallowed, so the caller never sees them.
                        e.printStackTrace();
                    }
                }

                return;
            default:
                BillingManager this_ = this.owner;
                j_2.f(this_, "this$0");
                try {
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
                    e.printStackTrace();
                }
        }
    }
}
