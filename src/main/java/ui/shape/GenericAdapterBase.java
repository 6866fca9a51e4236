/*
 * Base class whose instances are told apart by an int type. It acts as a Tasks success
 * continuation that turns any result into a completed Task holding TRUE. It is also a
 * ThemeCallback whose hooks here change no state, so subclasses supply the real behavior.
 */
package ui.shape;

import app.keyboard.ui.ThemeCallback;


import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;


import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GenericAdapterBase implements SuccessContinuation, ThemeCallback {
    public final int type;

    public GenericAdapterBase(int type) {
        this.type = type;
    }

    private void ignoreEvent_HANDLE_APP_CRASH_AND_EXCEPTION_HANDLERS(String str) {
    }

    private void ignoreEvent_HANDLE_DEV_CRASH(String str) {
    }

    private void ignoreEvent_HANDLE_TEST_EXCEPTION_HANDLERS_DEVELOPER_MODE(String str) {
    }

    private void ignoreEvent_ON_ACTIVITY_CREATE() {
    }

    private void ignoreEvent_ON_ACTIVITY_RESUME() {
    }

    private void ignoreEvent_ON_ACTIVITY_PAUSE() {
    }

    /**
     * Builds a Path holding one straight segment from (f5, f6) to (f9, f10). For example, (0,0) to
     * (10,5) gives a single line about 11.18 long.
     */
    public static Path createLinePath(float f5, float f6, float f9, float f10) {
        Path path = new Path();
        path.moveTo(f5, f6);
        path.lineTo(f9, f10);
        return path;
    }

    @Override
    public void onCancel() {
        int type = this.type;
    }

    public void onReset() {
    }

    public void onEventReceived(int code, Serializable serializable) {
    }

    /**
     * Returns a new, empty ArrayList on each call, so two callers never receive the same list.
     */
    public Object createList() {
        return new ArrayList<>();
    }

    public void onClosed() {
    }

    @Override
    public void onSelect(String str) {
        int type = this.type;
    }

    /**
     * The cast means any non-Void result throws ClassCastException, while null passes. The
     * returned Task is already complete with TRUE.
     */
    @Override
    public Task then(Object obj) {
        Void result = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    public GenericAdapterBase(int[] values, ValueAnimator animator) {
        type = 17;
    }

}
