package app.ads2;

import B6.a_2;

import o6.v_2;

/**
 * Runs the wrapped callback, if any, and returns v_2.a. Every type value takes the same path, and
 * a null delegate makes the call do nothing.
 */
public final class CallbackWrapper implements a_2 {
    public final a_2 delegate;
    public final int type;

    public CallbackWrapper(a_2 callback, int type) {
        this.type = type;
        this.delegate = callback;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                a_2 c = this.delegate;
                if (c != null) {
                    c.a();
                }
                return v_2.a;
            case 1:
                a_2 c2 = this.delegate;
                if (c2 != null) {
                    c2.a();
                }
                return v_2.a;
            default:
                a_2 c3 = this.delegate;
                if (c3 != null) {
                    c3.a();
                }
                return v_2.a;
        }
    }
}
