package app.notification

/**
 * The texts and links of one push notification, as CustomNotificationJob lays them out: title,
 * subtitle and text are shown (an empty one is hidden), largeIconUrl and bannerUrl are images
 * fetched for the collapsed and expanded views, url is where a tap leads (a store page or an
 * installed app's package).
 */
data class NotificationData(
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val largeIconUrl: String?,
    val bannerUrl: String?,
    val url: String?,
)
