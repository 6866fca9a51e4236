/*
 * Prefixes a string with "(raw) ", exposed as one shared one-argument callback instance.
 */
package messaging;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import functions.OneArgCallback;

public final class RawPrefixFormatter extends LambdaBase implements OneArgCallback {
    public static final RawPrefixFormatter INSTANCE = new RawPrefixFormatter(1);

    @Override
    public final Object format(Object value) {
        // The argument must be a non-null String. Other types fail the cast and null fails the
        // check. For example, "abc" becomes "(raw) abc".
        String text = (String) value;
        Intrinsics.checkNotNullParameter(text, "it");
        return "(raw) " + text;
    }

    public RawPrefixFormatter(int arity) {
        super(arity);
    }
}
