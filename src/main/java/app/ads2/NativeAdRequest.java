/*
 * Carries the inputs of one native ad load to the listeners: application, ad id, container and
 * placement, the last kept in listener. adUnitId starts empty and is filled in by the loader.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.view.ViewGroup;

public final class NativeAdRequest {
    public final Application application;
    public final String nativeAdId;
    public final ViewGroup container;
    public String adUnitId;
    public final AdPlacement listener;

    public NativeAdRequest(Application application, String nativeAdId, boolean force, ViewGroup container, AdPlacement placement) {
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        this.application = application;
        this.nativeAdId = nativeAdId;
        this.container = container;
        this.listener = placement;
        this.adUnitId = "";
    }
}
