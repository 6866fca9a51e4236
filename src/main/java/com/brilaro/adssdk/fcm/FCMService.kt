package com.brilaro.adssdk.fcm

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dev.garroren.florisboard.R
import logging.Logger
import logging.LogCategory
import logging.LogLevel
import app.notification.CustomNotificationJob
import utils.logNotificationData
import utils.toNotificationData
import java.util.Random

@Keep
open class FCMService : FirebaseMessagingService() {
    private val channelID = "fcm_default_channel"
    private val channelName = "FCM Channel"
    /**
     * Values are only added or overwritten, never removed, so keys from an earlier message stay
     * unless a later message repeats them.
     */
    private val notificationMap = mutableMapOf<String, String>()
    /**
     * Only these extras keys are copied into notificationMap; every other key in the Bundle is
     * ignored.
     */
    private val keysArray = arrayOf(
        "title",
        "subTitle",
        "desc",
        "appLinkUrl",
        "iconUrl",
        "featureUrl",
        "notificationDesign"
    )

    // Function to run with notification permission check
    private fun canPostNotification(func: () -> Unit) {

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that func runs
        // with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                func()
            } else {
                // Without the permission, func is skipped silently and nothing is logged.
                return
            }
        } else {
            func()
        }
    }

    private fun showNotification(fcmObject: Map<String, String>) {

        try {
            val data = fcmObject.toNotificationData()
            data.logNotificationData()
            // At least one of title or subTitle must be non-empty, or nothing is posted.
            if (data.title.isNullOrEmpty() && data.subtitle.isNullOrEmpty()
            ) {
                return
            }

            // A description that is present must not be empty
            if (data.text?.isEmpty() == true)
                return

            // Get the notification manager
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return
            val channelId = channelID
            val channelName = channelName

            // Build and post the notification from a coroutine on the main dispatcher
            CoroutineScope(Dispatchers.Main).launch {
                CustomNotificationJob(
                    notificationManager = notificationManager,
                    channelId = channelId,
                    channelName = channelName,
                    channelDesc = channelName,
                    context = this@FCMService,
                    collapsedLayoutRes = R.layout.notification_collapsed,
                    expandedLayoutRes = R.layout.notification_expanded,
                    data = data,
                    consumer = { remoteNotification ->
                        postNotificationWithRandomId(
                            notificationManager,
                            remoteNotification
                        )
                    }
                ).run()
            }

        } catch (e: Exception) {
            // A failure while converting the data or starting the job is only printed, and no
            // notification is shown.
            e.printStackTrace()
        }
    }

    /**
     * Extras are copied into notificationMap before super.handleIntent runs, and the map is
     * checked after it returns.
     */
    override fun handleIntent(intent: Intent?) {
        try {
            // Each intent starts from an empty map, so an earlier message is not posted again.
            notificationMap.clear()
            // Retrieve the extras Bundle safely
            val extras: Bundle? = intent?.extras

            // Ensure the Bundle is not null and iterate through the keys
            extras?.let { bundle ->
                bundle.keySet()?.forEach { key ->
                    if (keysArray.contains(key)) {
                        // Retrieve and log the value associated with the key
                        val value = bundle.getString(key)
                        Logger.log(
                            LogLevel.DEBUG,
                            LogCategory.FCM,
                            "key:$key value:$value",
                            null)
                        // getString returns null for a missing or non-string value; such values
                        // are skipped.
                        value?.let { notiData ->
                            notificationMap[key] = notiData
                        }
                    }
                }
            }

            super.handleIntent(intent)
            Logger.log(
                LogLevel.DEBUG,
                LogCategory.FCM,
                "notification Data is empty:${notificationMap.isEmpty()}",
                null
            )
            // Post notification if data map is not empty
            if (notificationMap.isNotEmpty()) {
                // Posting needs at least one whitelisted key and, on API 33 and above, the granted
                // permission.
                canPostNotification { onPermissionGranted() }
            }
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so a bad payload does not escape handleIntent.
            Logger.log(
                LogLevel.ERROR,
                LogCategory.FCM,
                "exception parsing handle intent:${e.message}",
                null
            )

        }

    }

    override fun onNewToken(token: String) {
    }

    companion object {

        /**
         * Declared as an extension inside the companion so it can read the private notificationMap
         * and call showNotification. Public and static for ViewBindingProvider (Java).
         */
        @JvmStatic
        fun FCMService.onPermissionGranted() {
            Logger.log(LogLevel.DEBUG, LogCategory.FCM, "can post notifications ", null)

            showNotification(notificationMap)
        }

        @JvmStatic
        fun postNotificationWithRandomId(
            notificationManager: NotificationManager,
            remoteNotification: NotificationCompat.Builder
        ) {
            // A new random ID for each post means every notification shows separately instead of
            // replacing an earlier one. The ID may be any Int, including a negative one.
            val notificationId =
                Random().nextInt() // Generate a random ID
            val notification = remoteNotification.build()

            notificationManager.notify(notificationId, notification)
        }
    }
}
