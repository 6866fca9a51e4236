package ads

/**
 * Main-screen session flags that have no home in AdManager: whether an in-app review is due on
 * the next main-screen view, and whether the notification permission has been asked this session.
 * Both start false on every process start.
 */
object AdsConfig {
    /** Set when a feature tile was opened; the next MainFragment.onViewCreated asks for a review. */
    @JvmField
    var reviewPending: Boolean = false

    /** Set before the notification-permission prompt is shown, so it is asked once per session. */
    @JvmField
    var notificationPermissionAsked: Boolean = false
}
