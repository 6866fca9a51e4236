/*
 * Every member is a @JvmField var on an object, so Java reads and writes each one as a plain
 * static field with no getter. A value set by one screen stays until some code replaces or clears
 * it.
 */
package flags

import android.app.Activity
import android.app.Dialog
import org.json.JSONObject

/**
 * Process-wide flags and callbacks shared by the screens, the ad listeners and the keyboard
 * screens. They live as long as the process and start out false/null/0 on every start.
 */
object AppFlags {
    // Session / activity state
    @JvmField var sessionActive: Boolean = false
    @JvmField var shouldFinish: Boolean = false
    @JvmField var alive: Boolean = false
    @JvmField var paused: Boolean = false
    @JvmField var dialogCancelled: Boolean = false

    // Banner loading state
    @JvmField var adaptiveLoading: Boolean = false
    @JvmField var mediumRectangleLoading: Boolean = false
    @JvmField var collapseLoading: Boolean = false
    @JvmField var collapsibleLoadingInProgress: Boolean = false
    @JvmField var adBannerLoading: Boolean = false

    /** Time (ms) before which no new banner request is made. */
    @JvmField var adRetryTime: Long = 0L

    /** While this time (ms) lies in the future the keyboard themes screen hides its ad area. */
    @JvmField var expiryTime: Long = 0L

    // Dialogs
    @JvmField var progressDialog: Dialog? = null
    @JvmField var loadingDialog: Dialog? = null

    // Callbacks set by one screen and run by another
    @JvmField var onConsentSelect: (() -> Unit)? = null
    /**
     * Each callback is null until a screen assigns it, so callers must null-check before invoking
     * it.
     */
    @JvmField var onRetryNetworkCall: (() -> Unit)? = null
    @JvmField var analyticsLogger: ((String, String) -> Unit)? = null
    @JvmField var firebaseLogger: ((String, String) -> Unit)? = null
    @JvmField var backPressCallback: @JvmSuppressWildcards ((Activity) -> Unit)? = null
    @JvmField var callback: @JvmSuppressWildcards ((Activity) -> Unit)? = null
    @JvmField var onChangesSaved: @JvmSuppressWildcards ((Activity) -> Unit)? = null
    @JvmField var onDialogShown: (() -> Unit)? = null
    @JvmField var pendingAction: (() -> Unit)? = null
    @JvmField var action: (() -> Unit)? = null
    @JvmField var onResumeAction: (() -> Unit)? = null
    @JvmField var onEnableClick: (() -> Unit)? = null
    @JvmField var onLaterClick: (() -> Unit)? = null

    /** The subscription/feature ids that the remote ad values name (see MainActivity.showNetworkDialog). */
    @JvmField var purchasedServices: JSONObject? = null

    /**
     * Java callers may use this static setter or the field itself. Either way only the reference
     * is replaced.
     */
    @JvmStatic
    fun setPurchasedServices(services: JSONObject) {
        purchasedServices = services
    }
}
