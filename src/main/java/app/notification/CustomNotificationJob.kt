/*
 * Builds a notification with custom layouts from a NotificationData payload and hands the finished
 * builder to a callback. run() registers the channel on API 26+, then fills a collapsed and an
 * expanded RemoteViews. It fetches the large icon and banner through CustomNotificationHelper's
 * suspend loaders and hides any title, subtitle or text view whose value is null or empty. It then
 * turns data.url into an optional PendingIntent, and finish() assembles the builder.
 * notificationManager is used only to create the channel; the builder goes to consumer instead of
 * being posted here.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notification.CustomNotificationHelper.buildStoreIntent
import app.notification.CustomNotificationHelper.loadBannerImage
import app.notification.CustomNotificationHelper.loadLargeIcon
import dev.garroren.florisboard.R
import logging.LogCategory
import logging.LogLevel
import logging.Logger

/**
 * The two layout resources need the view ids set below: both use cropped_top_corners, title and
 * text, and the expanded one also uses subtitle, cropped_bottom_corners and divider.
 */
class CustomNotificationJob(
    private val context: Context,
    private val channelId: String,
    private val channelName: String,
    private val channelDesc: String,
    private val data: NotificationData,
    private val collapsedLayoutRes: Int,
    private val expandedLayoutRes: Int,
    private val notificationManager: NotificationManager,
    private val consumer: (NotificationCompat.Builder) -> Unit,
) {
    /**
     * This is a suspend function because the image loaders switch to Dispatchers.IO, so it must be
     * called from a coroutine. Any exception is caught and logged at the end, and then no builder
     * reaches consumer.
     */
    suspend fun run() {
        try {
            // ensure the channel is created on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(channelId, channelName, importance).apply {
                    description = channelDesc
                    enableLights(true)
                    enableVibration(true)
                    // The pattern is a 0 ms delay, 1000 ms of vibration, a 500 ms pause, then 1000
                    // ms of vibration.
                    vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                }
                notificationManager.createNotificationChannel(channel)
            }

            Logger.log(LogLevel.DEBUG, LogCategory.FCM, "creating collapsed layout", null)
            val collapsedContentView = RemoteViews(context.packageName, collapsedLayoutRes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // RemoteViews can only call setClipToOutline from API 31 (S), so the
                // rounded-corner clipping is applied only there.
                collapsedContentView.setBoolean(R.id.cropped_top_corners, "setClipToOutline", true)
            }

            // The returned bitmap is ignored because the loader sets or hides the image view
            // itself. The same URL is fetched again for the expanded view.
            loadLargeIcon(
                context = context,
                urlString = data.largeIconUrl,
                m = collapsedContentView,
            )
            // An empty title hides the view instead of leaving a blank line; the text and subtitle
            // views below follow the same rule.
            if (data.title.isNullOrEmpty()) {
                collapsedContentView.setViewVisibility(R.id.title, View.GONE)
            } else {
                collapsedContentView.setTextViewText(R.id.title, data.title)
            }
            if (data.text.isNullOrEmpty()) {
                collapsedContentView.setViewVisibility(R.id.text, View.GONE)
            } else {
                collapsedContentView.setTextViewText(R.id.text, data.text)
            }

            Logger.log(LogLevel.DEBUG, LogCategory.FCM, "creating expanded layout", null)
            val expandedContentView = RemoteViews(context.packageName, expandedLayoutRes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                expandedContentView.setBoolean(R.id.cropped_top_corners, "setClipToOutline", true)
                expandedContentView.setBoolean(R.id.cropped_bottom_corners, "setClipToOutline", true)
            } else {
                // Below API 31 the images are not clipped and the divider is hidden.
                expandedContentView.setViewVisibility(R.id.divider, View.GONE)
            }
            loadLargeIcon(
                context = context,
                urlString = data.largeIconUrl,
                m = expandedContentView,
            )
            // The banner appears only in the expanded layout.
            loadBannerImage(
                context = context,
                urlString = data.bannerUrl,
                m = expandedContentView,
            )
            if (data.title.isNullOrEmpty()) {
                expandedContentView.setViewVisibility(R.id.title, View.GONE)
            } else {
                expandedContentView.setTextViewText(R.id.title, data.title)
            }
            if (data.subtitle.isNullOrEmpty()) {
                expandedContentView.setViewVisibility(R.id.subtitle, View.GONE)
            } else {
                expandedContentView.setTextViewText(R.id.subtitle, data.subtitle)
            }
            if (data.text.isNullOrEmpty()) {
                expandedContentView.setViewVisibility(R.id.text, View.GONE)
            } else {
                expandedContentView.setTextViewText(R.id.text, data.text)
            }

            // pending stays null when data.url is null, when buildStoreIntent returns null (for
            // example, when there is no launch intent) or when building throws. The notification
            // then has no tap action.
            val pending: PendingIntent? = try {
                val resultIntent: Intent? = buildStoreIntent(context, data.url)
                // NEW_TASK is required to start an activity from a non-Activity context;
                // CLEAR_TASK replaces any existing task of the target.
                resultIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                resultIntent?.let {
                    // Request code 0 without FLAG_UPDATE_CURRENT means an existing PendingIntent
                    // for an equal Intent is reused as it is.
                    PendingIntent.getActivity(
                        context,
                        0,
                        it,
                        PendingIntent.FLAG_IMMUTABLE,
                    )
                }
            } catch (e: Exception) {
                Logger.log(LogLevel.ERROR, LogCategory.FCM, "exception building pending intent:"+e.message, null)
                null
            }
            finish(collapsedContentView, expandedContentView, pending)
        } catch (e: Exception) {
            Logger.log(LogLevel.ERROR, LogCategory.FCM, "exception building custom notification:"+e.message, null)
        }
    }

    /**
     * Sets the common notification fields, attaches both custom views and the optional tap intent,
     * then passes the configured builder to consumer.
     */
    private fun finish(collapsedView: RemoteViews, expandedView: RemoteViews, pending: PendingIntent?) {

        NotificationCompat.Builder(context, channelId).apply {
            this.setAutoCancel(true)
            // DEFAULT_ALL turns on the default sound, vibration and lights, which only apply below
            // API 26; from API 26 the channel's settings are used. The lights default raises the
            // lights flag as well.
            this.setDefaults(Notification.DEFAULT_ALL)
            this.setWhen(System.currentTimeMillis())
            this.setSmallIcon(R.drawable.ic_keyboard_variant)

            // Priority only affects API levels below 26; from 26 the channel's IMPORTANCE_DEFAULT
            // applies.
            this.setPriority(Notification.PRIORITY_HIGH)
            // The decorated style has the system draw the standard header and small icon around
            // the custom views.
            this.setStyle(NotificationCompat.DecoratedCustomViewStyle())

            this.setCustomContentView(collapsedView)

            this.setCustomBigContentView(expandedView)

            pending?.let { pi ->
                this.setContentIntent(pi)
            }

            // consumer is called inside apply, so it receives the builder with every setting above
            // already in place.
            consumer(this)
        }
    }
}
