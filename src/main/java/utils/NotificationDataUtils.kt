/*
 * The first function maps six string keys of a map to NotificationData's named arguments, so a
 * missing or renamed key only leaves that field null. The second one logs all six fields.
 */
package utils

import app.notification.NotificationData
import logging.LogCategory
import logging.LogLevel
import logging.Logger

/**
 * Reads a push message's data map (the keys FCMService keeps) into the notification's fields:
 * title, subTitle → subtitle, desc → text, iconUrl → large icon, featureUrl → banner,
 * appLinkUrl → tap target. A missing key gives null.
 */
fun Map<String, String>.toNotificationData(): NotificationData = NotificationData(
    title = this["title"],
    subtitle = this["subTitle"],
    text = this["desc"],
    largeIconUrl = this["iconUrl"],
    bannerUrl = this["featureUrl"],
    url = this["appLinkUrl"],
)

/** Writes each field to the FCM log. */
fun NotificationData.logNotificationData() {
    // One DEBUG line under the FCM category; the string template writes a null field as the text
    // null.
    Logger.log(
        LogLevel.DEBUG,
        LogCategory.FCM,
        "title:$title subtitle:$subtitle text:$text largeIconUrl:$largeIconUrl bannerUrl:$bannerUrl url:$url",
        null
    )
}
