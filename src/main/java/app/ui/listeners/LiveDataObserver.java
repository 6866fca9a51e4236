/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value to it
 * unchanged. Every kind behaves the same in all three methods. Equality and hashing depend only on
 * the wrapped function, so two wrappers around the same function count as one observer whatever
 * their kinds.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1 callback;

    public LiveDataObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                callback.invoke(obj);
                break;
            case 1:
                callback.invoke(obj);
                break;
            default:
                callback.invoke(obj);
                break;
        }
    }

    public final Function1 getCallback() {
        return callback;
    }

    /**
     * The other object must itself be a LiveDataObserver. An Observer of any other class is never
     * equal, even when it wraps the same function.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof LiveDataObserver) &&
                        Intrinsics.areEqual(callback, ((LiveDataObserver) obj).getCallback());
            case 1:
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof LiveDataObserver) &&
                        Intrinsics.areEqual(callback, ((LiveDataObserver) obj).getCallback());
            default:
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof LiveDataObserver) &&
                        Intrinsics.areEqual(callback, ((LiveDataObserver) obj).getCallback());
        }
    }

    /**
     * Hashes the same function that equals compares, so equal wrappers always get equal hash
     * codes.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
