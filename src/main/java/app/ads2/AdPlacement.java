/*
 * Enum naming which native-ad slot a load request fills.
 */
package app.ads2;

/** The native-ad slot a load fills; each has its own cached ad, displayer and loading flag. */
public enum AdPlacement {
    DEFAULT_AD,
    PRE_CACHE_AD,
    EXIT_SCREEN_AD
}
