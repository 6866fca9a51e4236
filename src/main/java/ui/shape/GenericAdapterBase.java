package ui.shape;

import factory.NativeAdLoadedListener;
import registry.AdContainerHolder;
import registry.ComponentCreator;
import registry.RegisteredComponent;
import app.keyboard.ui.ThemeCallback;

import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.RemoteSource;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;

import bytes.ByteSequence;
import charset.DefaultCharsets;
import defaults.DefaultSupplier;
import defaults.ToggleValue;
import entry.FlaggedEntry;
import errors.ErrorHandler;
import errors.RaisedError;
import hex.HexDigits;
import imaging.ImageTarget;
import mapping.ValueMapper;
import notices.NoticeListener;
import signals.SignalListener;
import storage.Storage;
import storage.StorageDefaults;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GenericAdapterBase implements SignalListener, LoaderFactory, NoticeListener, ComponentCreator, SuccessContinuation, DefaultSupplier, ValueMapper, ErrorHandler, ThemeCallback {
    public final int type;

    public GenericAdapterBase(int type) {
        this.type = type;
    }

    /**
     * Input must have even length, or IllegalArgumentException is thrown. An empty string gives an
     * empty sequence.
     */
    public static ByteSequence parseHex(String str) {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException(("Unexpected hex string: " + str).toString());
        }
        int length = str.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            int high = HexDigits.digitValue(str.charAt(offset)) << 4;
            // Each byte is digitValue(first) * 16 + digitValue(second), with the first character
            // as the high nibble. Casting to byte wraps sums above 127, so 255 becomes -1.
            result[i] = (byte) (HexDigits.digitValue(str.charAt(offset + 1)) + high);
        }
        return new ByteSequence(result);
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
     * The source string is kept in text alongside its encoded bytes.
     */
    public static ByteSequence toByteString(String str) {
        byte[] bytes = str.getBytes(DefaultCharsets.DEFAULT);
        ByteSequence sequence = new ByteSequence(bytes);
        sequence.text = str;
        return sequence;
    }

    public static Path createLinePath(float f5, float f6, float f9, float f10) {
        Path path = new Path();
        path.moveTo(f5, f6);
        path.lineTo(f9, f10);
        return path;
    }

    @Override
    public Loader createFactory(LoaderRegistry registry) {
        return new DelegatingLoader(registry.build(RemoteSource.class, InputStream.class), 1);
    }

    @Override
    public Object createDefault() {
        // A type of 11 supplies an empty list. Every other type supplies ToggleValue(true).
        switch (type) {
            case 11:
                return new ArrayList<>();
            default:
                return new ToggleValue(true);
        }
    }

    @Override
    public Object createComponent(AdContainerHolder adContainerHolder) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(adContainerHolder);
    }

    @Override
    public void onCancel() {
        int type = this.type;
    }

    @Override
    public void onImageLoaded(ImageTarget target, Bitmap bitmap) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onEventReceived(int code, Serializable serializable) {
    }

    /**
     * Rethrows the given error unchanged, even a checked one, without declaring it. Control never
     * reaches a return.
     */
    @Override
    public Object throwUnchecked(RaisedError error) {
        try {
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow always throws. Writing "throw" here only satisfies the compiler's need
            // for an exit.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onSelect(String str) {
        int type = this.type;
    }

    /**
     * True only for TriangleEdgeShape instances.
     */
    public boolean isEdge() {
        return this instanceof TriangleEdgeShape;
    }

    /**
     * By default an edge is a straight line to (length, 0); center and interpolation are ignored.
     */
    public void addEdge(float length, float center, float interpolation, OutlinePath path) {
        path.lineTo(length, 0.0f);
    }

    /**
     * The incoming value is ignored, and the result is always a completed task holding TRUE.
     */
    @Override
    public Task then(Object obj) {
        Void result = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    public int getCount(Object obj) {
        return ((FlaggedEntry) obj).count;
    }

    public boolean isFlagged(Object obj) {
        return ((FlaggedEntry) obj).flagged;
    }

    /**
     * Keeps the registrar's order. Each component with a non-null name is rebuilt with a listener
     * carrying that name. Unnamed components pass through unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (RegisteredComponent component : componentRegistrar.getComponents()) {
            String str = component.name;
            if (str != null) {
                NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(8, str, component);
                component = new RegisteredComponent(str, component.providedTypes, component.requiredTypes, component.mode, component.kind, nativeAdLoadedListener, component.eventTypes);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    public GenericAdapterBase(Storage storageManager) {
        this.type = 24;
        String label = StorageDefaults.LABEL;
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }

    public GenericAdapterBase(int[] values, ValueAnimator animator) {
        type = 17;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
