/*
 * Handles both task completions of an in-app review. Kind 0 receives the review-info request. If
 * the activity is still alive, it launches the review flow and registers a kind 1 listener on the
 * launch task. Kind 1 records how the user finished the flow. Both kinds share the owning
 * ReviewHelper, reading its activity and review client, and kind 1 clears the client after a
 * successful submission. Outcomes are reported through debug logs and analytics events.
 */
package inapp;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.example.fontstyleapp.advert.AnalyticsKt;

import logging.LogCategory;
import logging.LogLevel;
import flags.ReviewFlags;

import review.ReviewHelper;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete: 0 for the review request, and any other value for the
     * launched flow.
     */
    public final int kind;
    public final ReviewHelper owner;

    public ReviewFlowListener(ReviewHelper helper, int i) {
        this.kind = i;
        this.owner = helper;
    }

    @Override
    public final void onComplete(Task task) {
        Task launchTask;
        switch (this.kind) {
            case 0:
                ReviewHelper this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Activity activity = (Activity) this$0.activity;
                Intrinsics.checkNotNullParameter(task, "task");
                try {
                    if (task.isSuccessful()) {
                        AnalyticsKt.logEvent("IAR_request_successful", "IAR_request_successful");
                        Logger.log(LogLevel.DEBUG, LogCategory.IAR, "Request Review Success", null);
                        // A finishing or destroyed activity cannot host the flow, so launching is
                        // skipped and nothing is logged in that case.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // Set before the client check, so the flag becomes true even when no
                            // review client is present and nothing launches.
                            ReviewFlags.requested = true;
                            ReviewManager reviewClient = this$0.reviewClient;
                            if (reviewClient != null) {
                                ReviewInfo result = (ReviewInfo) task.getResult();
                                launchTask = reviewClient.launchReviewFlow(activity, result);
                            } else {
                                launchTask = null;
                            }
                            // A listener is chained only when a client actually produced a launch
                            // task.
                            if (launchTask != null) {
                                launchTask.addOnCompleteListener(new ReviewFlowListener(this$0, 1));
                            }
                        }
                    } else {
                        ReviewHelper.onRequestFailed(task);
                    }
                    return;
                } catch (Exception e) {
                    LogLevel logLevel = LogLevel.ERROR;
                    LogCategory logCategory = LogCategory.IAR;
                    StringBuilder sb = new StringBuilder("Exception requesting review:");
                    sb.append(e.getMessage());
                    Logger.log(logLevel, logCategory, sb.toString(), e);
                    AnalyticsKt.logEvent("IAR_exception_0_", "IAR_exception_0_");
                    return;
                }
            // Covers every kind other than 0. Case 0 returns on every path, so it never falls
            // through to here.
            default:
                ReviewHelper outer = this.owner;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.isSuccessful()) {
                    Logger.log(LogLevel.DEBUG, LogCategory.IAR, "User submitted review", null);
                    Activity context = (Activity) outer.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    {
                        // Mode 0 is MODE_PRIVATE, and apply writes the flag asynchronously. Each
                        // null check only skips the write.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("AD_SDK_PREFERENCES", 0);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            if (edit != null) {
                                SharedPreferences.Editor putBoolean = edit.putBoolean("ASKED_FOR_REVIEW", true);
                                if (putBoolean != null) {
                                    putBoolean.apply();
                                }
                            }
                        }
                    }
                    AnalyticsKt.logEvent("IAR_submit_successful_by_user", "IAR_submit_successful_by_user");
                    // With the client cleared, a later kind 0 completion on this helper finds no
                    // client and launches nothing.
                    outer.reviewClient = null;
                    return;
                } else if (task.isCanceled()) {
                    Logger.log(LogLevel.DEBUG, LogCategory.IAR, "User cancelled review flow", null);
                    AnalyticsKt.logEvent("IAR_flow_cancelled_by_user", "IAR_flow_cancelled_by_user");
                    return;
                } else {
                    return;
                }
        }
    }
}
