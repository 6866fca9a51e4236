/*
 * Three constants, one for each requested format: app open, interstitial and native.
 */
package app.adtypes;

/** The ad formats the ads code requests; "LOW" is the low-floor unit of each format. */
public enum AdType {
    APP_OPEN_AD_LOW,
    INTERSTITIAL_AD_LOW,
    NATIVE_AD_LOW
}
