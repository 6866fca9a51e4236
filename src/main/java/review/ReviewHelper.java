/*
 * Picks a review client at construction: the real Play client when the Play Store package is
 * installed, otherwise the testing fake. The static failure handler logs through Logger and sends
 * an analytics event.
 */
package review;

import android.app.Activity;
import android.content.Context;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/**
 * In-app review for one activity: holds the activity and the Play review client. MainFragment
 * requests the review flow through reviewClient; inapp.ReviewFlowListener launches it and clears
 * reviewClient once the user has submitted. Where no Play Store is installed (no store to ask), the
 * library's own testing FakeReviewManager runs the flow instead.
 */
public final class ReviewHelper {
    public final Activity activity;
    public ReviewManager reviewClient;

    public ReviewHelper(Activity activity) {
        this.activity = activity;
        this.reviewClient = hasPlayStore(activity)
                ? ReviewManagerFactory.create(activity)
                : new FakeReviewManager(activity);
    }

    private static boolean hasPlayStore(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and any
            // exception here counts as no store.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The review request task failed: the error is logged and counted. */
    public static void onRequestFailed(Task task) {
        Exception e = task.getException();
        // With no exception on the task, the message reads 'unknown' and a null throwable is
        // passed, so no stack trace is appended.
        Logger.log(LogLevel.ERROR, LogCategory.IAR, "Request review failed: " + (e != null ? e.getMessage() : "unknown"), e);
        AnalyticsKt.logEvent("IAR_request_failed", "IAR_request_failed");
    }
}
