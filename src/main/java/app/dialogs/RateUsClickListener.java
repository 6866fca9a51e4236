/*
 * Runs the rating dialog's two actions as a one-argument Kotlin function, and the argument is
 * ignored. Mode 0 resumes background ads and closes the dialog. Any other mode reads the rating
 * bar. Zero stars does nothing. A rating up to 4.9 opens a mail composer with the dialog's text
 * buffer as the body. A higher rating opens the app's store listing when a network is available.
 * Every non-zero rating closes the dialog afterwards, even when starting the activity failed.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import app.ads.AdManager;
import ui.binding.RatingDialogBinding;

public final class RateUsClickListener implements Function1<Object, Unit> {
    public final int mode;
    public final RatingDialog owner;

    public RateUsClickListener(RatingDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object arg) {
        int mode = this.mode;
        String msg;
        switch(mode) {
            case 0:
                Dialog dialog = this.owner;
                AdManager.resumeBackgroundAds("RateUsDialog");
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                RatingDialog ratingDialog = this.owner;
                RatingDialogBinding binding = ratingDialog.binding;
                // A rating of exactly zero leaves the dialog open, and nothing is sent or opened.
                if (((RatingBar)binding.ratingBar).getRating() != (float)0) {
                    double rating = (double)((RatingBar)binding.ratingBar).getRating();
                    Activity activity = ratingDialog.activity;
                    String subject;
                    // Lower ratings open a feedback e-mail, the top rating opens the store page.
                    if (rating <= 4.9) {
                        // With float ratings, a rating of 4.5 takes this branch and 5.0 takes the
                        // store branch.
                        AdManager.resumeBackgroundAds("RateUsDialog");
                        StringBuilder builder = ratingDialog.textBuilder;
                        // The buffer belongs to the dialog and is reused, so it is cleared first.
                        // Otherwise each send would append another prefix to the earlier text.
                        builder.setLength(0);
                        builder = builder.append("User Written Feedback:");
                        subject = activity.getString(2132082753);
                        msg = builder.toString();

                        try {
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setFlags(268435456);
                            // SENDTO with a bare mailto: URI offers only mail apps. The recipient,
                            // subject and body travel as extras.
                            intent.setData(Uri.parse("mailto:"));
                            String[] recipients = new String[]{"feedback@apps.example"};
                            intent.putExtra("android.intent.extra.EMAIL", recipients);
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", msg);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            // When no mail app is found, only the stack trace is printed, and the
                            // dialog is still dismissed below.
                            e.printStackTrace();
                        }
                    } else {
                        Intent marketIntent;
                        // When offline, the store is not attempted and a message appears instead.
                        // Ads are not resumed on this path.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            marketIntent = new Intent("android.intent.action.VIEW");
                            StringBuilder uriBuilder = new StringBuilder();
                            // The URI is the market details scheme followed by this app's own
                            // package name.
                            uriBuilder = uriBuilder.append("market://details?id=").append(activity.getPackageName());
                            Uri uri = Uri.parse(uriBuilder.toString());
                            marketIntent.setData(uri);
                            marketIntent.addFlags(268435456);

                            try {
                                // Ads resume inside the try before the store starts, so a failed
                                // start still leaves them resumed.
                                AdManager.resumeBackgroundAds("RateUsDialog");
                                activity.startActivity(marketIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            msg = activity.getString(2132083425);
                            AppUtils.showMessage(activity, msg);
                        }
                    }

                    ratingDialog.dismiss();
                }

                return Unit.INSTANCE;
        }
    }
}
