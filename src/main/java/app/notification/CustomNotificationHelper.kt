package app.notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import dev.garroren.florisboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogCategory
import logging.LogLevel
import logging.Logger

object CustomNotificationHelper {
    private const val STORE_PREFIX = "https://play.google.com/store/apps/details?id="

    /**
     * fetch the notification large icon image on the IO dispatcher, set it into the RemoteViews and
     * return the bitmap; hide the view and return null when there is no url or no bitmap
     */
    suspend fun loadLargeIcon(context: Context, urlString: String?, m: RemoteViews ): Bitmap? {
        if (urlString.isNullOrEmpty()) {
            m.setViewVisibility(R.id.cropped_top_corners, View.GONE)
            return null
        }
        // The fetch runs on the IO dispatcher so the calling thread is not blocked by network or
        // decoding work.
        val bitmap = withContext(Dispatchers.IO) { LargeIconFetchJob(context, urlString).invoke() }
        if (bitmap != null) {
            m.setImageViewBitmap(R.id.cropped_top_corners, bitmap)
        } else {
            m.setViewVisibility(R.id.cropped_top_corners, View.GONE)
        }
        return bitmap
    }

    /**
     * fetch the banner image on the IO dispatcher, set it into the RemoteViews and return the
     * bitmap; hide the view and return null when there is no url or no bitmap
     */
    suspend fun loadBannerImage(context: Context, urlString: String?, m: RemoteViews): Bitmap? {
        if (urlString.isNullOrEmpty()) {
            m.setViewVisibility(R.id.cropped_bottom_corners, View.GONE)
            return null
        }
        val bitmap =
            withContext(Dispatchers.IO) { BannerImageFetchJob(context, urlString).invoke() }
        if (bitmap != null) {
            m.setImageViewBitmap(R.id.cropped_bottom_corners, bitmap)
        } else {
            m.setViewVisibility(R.id.cropped_bottom_corners, View.GONE)
        }
        return bitmap
    }

    /**
     * Builds an Intent for the specified URL. If the url contains the Google Play store prefix and
     * the app is not installed, a VIEW intent shows the store page. Otherwise the prefix is removed
     * and the launch intent of the remaining package name is returned, which may be null.
     */
    fun buildStoreIntent(context: Context, urlString: String?): Intent? {
        // check if the package is installed (assumes the package name follows STORE_PREFIX)
        var installed = false
        // Any failure, including a missing package, leaves installed false.
        try {
            urlString?.apply {
                val pkg = urlString.replace(STORE_PREFIX, "")
                Logger.log(LogLevel.INFO, LogCategory.FCM, "extracted pkg: $pkg", null)
                with(context.packageManager) {
                    this.getPackageInfo(pkg, 0)
                }
                installed = true
            }
        } catch (e: Exception) {
        }
        try {
            return when {
                // A null URL yields no intent, so the notification has no tap action.
                urlString == null -> return null
                // store page of an app that is not installed
                urlString.contains(STORE_PREFIX) && !installed -> Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlString),
                )

                // extract the package name on the end
                else -> {
                    // A URL without the store prefix reaches this branch as well, is used whole as
                    // a package name, and usually gets a null launch intent.
                    val pkg = urlString.replace(STORE_PREFIX, "")
                    context.packageManager?.getLaunchIntentForPackage(pkg)
                }
            }
        } catch (e: Exception) {
            Logger.log(LogLevel.ERROR, LogCategory.FCM, "exception building browser intent:"+e.message, null)
        }
        // Only reached after an exception in the block above.
        return null
    }
}
