/*
 * Shows the shared loading dialog, suspends for a delay, then checks whether the builder has
 * loaded. Only if it has not, and the dialog is still showing, does it dismiss the dialog and pass
 * every argument on to proceed.
 */
package ui.loading

import builder.AlertDialogBuilder
import logging.Logger
import kotlinx.coroutines.delay

suspend fun showLoadingDialogJob(
    delayMillis: Long?,
    dialogBuilder: AlertDialogBuilder,
    message: String,
    cancelable: Boolean,
    positiveAction: (() -> Unit)?,
    negativeAction: (() -> Unit)?,
    neutralAction: (() -> Unit)?,
    onDismissListener: (() -> Unit)?,
    loadListener: LoadListener,
) {
    Logger.loadingDialog?.show()
    // A null delayMillis falls back to 2000 ms.
    delay(delayMillis ?: 2000L)
    if (!dialogBuilder.isLoaded) {
        // If the dialog is null or was dismissed during the delay, proceed is never called.
        if (Logger.loadingDialog?.isShowing == true) {
            Logger.loadingDialog?.dismiss()
            dialogBuilder.proceed(
                message,
                cancelable,
                positiveAction,
                negativeAction,
                neutralAction,
                onDismissListener,
                loadListener,
            )
        }
    }
}
