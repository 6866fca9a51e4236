package appopen

/**
 * Process-wide state of the app-open ad shown when the app comes back to the foreground.
 * Start values on every process start: nothing paused, nothing suppressed.
 */
object AppOpenState {
    /**
     * Set when a dialog switched the app-open ad off while it was shown (DialogShowListener);
     * the dismiss listener switches it back on only when this is set.
     */
    @JvmField
    var pausedByDialog: Boolean = false

    /** The app-open ad is not to be shown on the next return to the app. */
    @JvmField
    var isSuppressed: Boolean = false
}
