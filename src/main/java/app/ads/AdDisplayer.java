/*
 * The two outcomes of a native-ad load: the ad and its unit id to render, or the error and its
 * response-time text.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Puts a loaded native ad into its views, or reports why none came. */
public interface AdDisplayer {
    void populateAdView(NativeAd ad, String adUnitId);

    void reportLoadError(LoadAdError loadAdError, String respondTime);
}
