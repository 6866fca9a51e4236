package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped callback, if any, and returns Unit. Every type value takes the same path, and
 * a null delegate makes the call do nothing.
 */
public final class CallbackWrapper implements Function0<Object> {
    public final Function0<?> delegate;
    public final int type;

    public CallbackWrapper(Function0<?> callback, int type) {
        this.type = type;
        this.delegate = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function0<?> c = this.delegate;
                if (c != null) {
                    c.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0<?> c2 = this.delegate;
                if (c2 != null) {
                    c2.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0<?> c3 = this.delegate;
                if (c3 != null) {
                    c3.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
