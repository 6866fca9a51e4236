/*
 * Mutable bundle of raw Kotlin function callbacks for one banner slot. The fields start null and
 * callers set them directly.
 */
package holders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The callbacks of one banner slot: loaded (gets the AdView and the response-time tag),
 * impression, click, opened, and the error report (event name, response-time tag).
 */
public final class AdHolder {
    public Function2 loadedCallback;
    public Function0 impressionListener;
    public Function0 clickListener;
    public Function0 openedListener;
    public Function2 errorCallback;

    /** Passes a load error on to {@link #errorCallback}, if one is set. */
    public void report(String event, String respondTime) {
        // The field is read once into a local, so a reset to null between the check and the call
        // cannot cause a NullPointerException. With no callback set, nothing happens.
        Function2 callback = errorCallback;
        if (callback != null) {
            callback.invoke(event, respondTime);
        }
    }
}
