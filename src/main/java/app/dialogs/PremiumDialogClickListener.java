/*
 * Handles clicks on the premium dialog's controls, and the constructor's mode picks the action.
 * Modes 0 and 2 store a plan name on the dialog and restyle the plan controls through its binding.
 * Mode 1 leaves the monthly choice to the dialog's selectMonthly, and mode 3 dismisses the dialog.
 * Modes 4 and 5 open the terms page or the privacy policy when a network is available and show a
 * message otherwise. Any other mode runs the dialog's listener callback if one is set.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ui.binding.PremiumBinding;

import kotlin.jvm.functions.Function0;

import com.example.fontstyleapp.advert.AnalyticsKt;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Every branch reads this dialog, and several read its binding and activity, so it must be
     * non-null for any click.
     */
    public final PremiumDialog owner;

    public PremiumDialogClickListener(PremiumDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PremiumDialog premiumDialog;
        PremiumBinding binding;
        switch(mode) {
            case 0:
                premiumDialog = this.owner;
                AnalyticsKt.logEvent("PremiumDialogWeeklyBg", "PremiumDialogWeeklyBgPlan-->Called");
                AnalyticsKt.logEvent("PremiumDialog_weeklySelected", "weeklySelected");
                // Mode 0 writes Weekly and mode 2 writes LifeTime into the same field, so the last
                // click decides the plan.
                premiumDialog.selectedPlan = "Weekly";
                binding = premiumDialog.binding;
                // In this branch only the weekly check, label and price get background 2131230909
                // and color 2131100606, and every other plan control gets 2131230913 and
                // 2131100656. Mode 2 gives the first pair to the monthly card, its title and the
                // feature label instead, which swaps the card that looks selected.
                binding.weeklyCheck.setBackgroundResource(2131230909);
                // Colors are looked up through the dialog's activity on every click, so the
                // activity must be set before any plan is tapped.
                Context context = premiumDialog.activity;
                int color = context.getResources().getColor(2131100606);
                binding.weeklyLabel.setTextColor(color);
                color = context.getResources().getColor(2131100606);
                binding.weeklyPrice.setTextColor(color);
                binding.monthlyCheck.setBackgroundResource(2131230913);
                color = context.getResources().getColor(2131100656);
                binding.monthlyLabel.setTextColor(color);
                // Modes 0 and 2 both make the promo label and subtitle visible, and nothing in
                // this listener hides them again.
                binding.promoLabel.setVisibility(View.VISIBLE);
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.monthlyCard.setBackgroundResource(2131230913);
                color = context.getResources().getColor(2131100656);
                binding.monthlyTitle.setTextColor(color);
                ColorStateList.valueOf(context.getResources().getColor(2131100656));
                ColorStateList.valueOf(context.getResources().getColor(2131100656));
                color = context.getResources().getColor(2131100656);
                binding.monthlyPrice.setTextColor(color);
                color = context.getResources().getColor(2131100656);
                binding.featureLabel.setTextColor(color);
                return;
            case 1:
                premiumDialog = this.owner;
                AnalyticsKt.logEvent("PremiumDialogMonthlyBg", "PremiumDialogMonthlyBgPlan-->Called");
                // Unlike modes 0 and 2, the monthly styling and plan field are handled inside the
                // dialog rather than here.
                premiumDialog.selectMonthly();
                return;
            case 2:
                premiumDialog = this.owner;
                AnalyticsKt.logEvent("PremiumDialogLifeTimeBg", "PremiumDialogLifeTimeBgPlan-->Called");
                AnalyticsKt.logEvent("PremiumDialog_lifeTimeSelected", "lifeTimeSelected");
                premiumDialog.selectedPlan = "LifeTime";
                binding = premiumDialog.binding;
                binding.weeklyCheck.setBackgroundResource(2131230913);
                context = premiumDialog.activity;
                color = context.getResources().getColor(2131100656);
                binding.weeklyLabel.setTextColor(color);
                color = context.getResources().getColor(2131100606);
                binding.featureLabel.setTextColor(color);
                binding.monthlyCheck.setBackgroundResource(2131230913);
                color = context.getResources().getColor(2131100656);
                binding.monthlyLabel.setTextColor(color);
                binding.promoLabel.setVisibility(View.VISIBLE);
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.monthlyCard.setBackgroundResource(2131230909);
                color = context.getResources().getColor(2131100606);
                binding.monthlyTitle.setTextColor(color);
                ColorStateList.valueOf(context.getResources().getColor(2131100606));
                ColorStateList.valueOf(context.getResources().getColor(2131100606));
                color = context.getResources().getColor(2131100656);
                binding.weeklyPrice.setTextColor(color);
                color = context.getResources().getColor(2131100656);
                binding.monthlyPrice.setTextColor(color);
                return;
            case 3:
                // It is dismissed through its Dialog type, so any dismiss listener registered on
                // the dialog then runs.
                Dialog dialog = this.owner;
                AnalyticsKt.logEvent("PremiumDialogPremiumClose", "PremiumDialogPremiumClose-->Called");
                dialog.dismiss();
                break;
            case 4:
                premiumDialog = this.owner;
                Activity activity = premiumDialog.activity;
                // Without a network the page is never attempted, and the user sees the string
                // resource through showMessage instead.
                if (AppUtils.isNetworkAvailable(activity)) {
                    AnalyticsKt.logEvent("PremiumDialog_premiumTerms", "premiumTerms->Clicked");

                    // startActivity throws when no app can handle the view intent. The catch shows
                    // a toast instead of letting the click crash.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://terms.example/home"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // AppUtils.toast keeps the last toast created here, so repeated failures
                        // cancel the earlier toast before showing a new one rather than queueing
                        // behind it.
                        Toast toast = AppUtils.toast;
                        if (toast != null) {
                            toast.cancel();
                        }

                        AppUtils.toast = toast = Toast.makeText(activity, activity.getString(2132083423), 0);
                        if (toast != null) {
                            toast.show();
                        }

                        e.printStackTrace();
                    }
                } else {
                    String message = activity.getString(2132083425);
                    AppUtils.showMessage(activity, message);
                }
                break;
            case 5:
                premiumDialog = this.owner;
                activity = premiumDialog.activity;
                // This uses the same network check as mode 4, but opening the policy is left to
                // AppUtils.openPrivacyPolicy, with no local catch.
                if (AppUtils.isNetworkAvailable(activity)) {
                    AnalyticsKt.logEvent("PremiumDialog_privacy", "privacy->Clicked");
                    AppUtils.openPrivacyPolicy(activity);
                } else {
                    String message = activity.getString(2132083425);
                    AppUtils.showMessage(activity, message);
                }
                break;
            default:
                // Any mode above 5 or below 0 lands here. A null listener makes the click do
                // nothing.
                premiumDialog = this.owner;
                Function0 listener = premiumDialog.listener;
                if (listener != null) {
                    listener.invoke();
                }
        }

    }
}
