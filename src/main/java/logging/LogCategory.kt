/*
 * Source areas for log tags. Logger appends the constant's name, giving tags such as
 * AppLogger_BannerAd.
 */
package logging

/** The area a [Logger] message comes from; its name is part of the logcat tag. */
enum class LogCategory {
    General,
    BannerAd,
    NativeAd,
    Billing,
    ConsentForm,
    FCM,
    IAR,
    IAU
}
