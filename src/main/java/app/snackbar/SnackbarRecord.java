/*
 * Pairs a snackbar's timeout with a weakly held callback, so the record does not keep the callback
 * reachable. dismissed starts false.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callbackRef;
    public int timeout;
    public boolean dismissed;

    public SnackbarRecord(int timeout, SnackbarCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        this.timeout = timeout;
    }
}
