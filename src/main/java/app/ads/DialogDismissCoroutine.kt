package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.actions.AnalyticsLogger
import app.actions.MainActivityHandler
import app.cache.AdCache
import app.dialogs.LoadingDialog
import com.example.fontstyleapp.R
import flags.AppFlags
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

/**
 * Shows a loading dialog, hands over to [AdManager.showAdDialog] and closes the loading
 * dialog again after five seconds.
 * If the loading dialog is still showing by then and was not cancelled, [onDismissComplete]
 * is called with `false`.
 *
 * @param activity The activity where the dialog is displayed.
 * @param instructionText The text passed on to the ad dialog.
 * @param actionImageResId Optional flag passed on to the ad dialog.
 * @param onActionComplete Callback passed on to the ad dialog.
 * @param onDismissComplete Callback passed on to the ad dialog, also invoked on the auto-dismiss.
 */
internal suspend fun dismissDialogAfterDelay(
    activity: Activity,  // Activity that carries the dialog
    instructionText: String,
    actionImageResId: Boolean?,
    onActionComplete: AnalyticsLogger,
    onDismissComplete: MainActivityHandler
) {
    // Initialize and show a progress dialog to indicate loading
    AppFlags.progressDialog =
        LoadingDialog(activity as FragmentActivity).apply {
            binding.text.text = activity.getString(R.string.loading_ad)
        }
    // Show the progress dialog
    AppFlags.progressDialog?.show()
    // A cancelled coroutine (the activity closed meanwhile) still takes its loading dialog down.
    val loadingDialog = AppFlags.progressDialog
    currentCoroutineContext().job.invokeOnCompletion { cause ->
        if (cause is CancellationException) loadingDialog?.dismiss()
    }
    // Wait a moment before showing an ad that is already loaded
    if (AdCache.interstitial != null) {
        // An already cached interstitial gets one extra second behind the loading dialog, so the
        // auto-dismiss check runs 6 s after show() instead of 5 s. If the coroutine is cancelled
        // during either delay, the delay throws and nothing after it runs: the loading dialog is
        // then dismissed by the handler above, and onDismissComplete is not invoked.
        delay(1000L)
    }
    // Show the actual dialog by calling the function with the provided parameters
    AdManager.showAdDialog(
        activity,  // Context for displaying the ad dialog
        instructionText,  // Text to display in the ad dialog
        actionImageResId,  // Optional flag for the ad dialog
        onActionComplete,
        onDismissComplete
    )
    // Wait for 5 seconds before auto-dismissing the dialog
    delay(5000L)
    // Check if the progress dialog is still showing and if it hasn't been cancelled
    if (AppFlags.progressDialog != null
        && AppFlags.progressDialog!!.isShowing
        && !AppFlags.dialogCancelled
    ) {
        // Dismiss the progress dialog
        AppFlags.progressDialog?.dismiss()
        // Trigger the onDismiss callback to respond to the auto-dismiss action
        onDismissComplete.invoke(false)
    } else {
        // Otherwise just dismiss the progress dialog
        AppFlags.progressDialog?.dismiss()
    }
}
