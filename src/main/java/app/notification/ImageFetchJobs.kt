/*
 * Two blocking image loads for push notifications, each built on the application context rather
 * than a screen's context. Both block the calling thread on get(). Any Exception is logged under
 * FCM and turned into null, so a caller only has to handle a missing bitmap.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import logging.LogCategory
import logging.LogLevel
import logging.Logger

/** Notification large-icon size in pixels (the collapsed and expanded views' corner image). */
private const val LARGE_ICON_SIZE = 256

/**
 * Fetches the notification's large icon, blocking (CustomNotificationHelper runs it on the IO
 * dispatcher); null when it cannot be loaded.
 */
class LargeIconFetchJob(private val context: Context, private val urlString: String) {
    operator fun invoke(): Bitmap? = try {
        // Asks Glide for a bitmap sized to a 256 by 256 target and waits on the future until it is
        // decoded or fails.
        Glide.with(context.applicationContext).asBitmap().load(urlString)
            .submit(LARGE_ICON_SIZE, LARGE_ICON_SIZE).get()
    } catch (e: Exception) {
        Logger.log(LogLevel.ERROR, LogCategory.FCM, "large icon not loaded: " + e.message, null)
        null
    }
}

/**
 * Fetches the expanded notification's banner image at its own size, blocking (run on the IO
 * dispatcher); null when it cannot be loaded.
 */
class BannerImageFetchJob(private val context: Context, private val urlString: String) {
    operator fun invoke(): Bitmap? = try {
        // submit() with no size asks for the image at its original dimensions.
        Glide.with(context.applicationContext).asBitmap().load(urlString).submit().get()
    } catch (e: Exception) {
        Logger.log(LogLevel.ERROR, LogCategory.FCM, "banner image not loaded: " + e.message, null)
        null
    }
}
