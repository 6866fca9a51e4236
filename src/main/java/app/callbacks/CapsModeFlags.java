/*
 * Maps an input-type bit field to a caps mode, testing 4096 first, then 16384, then 8192, so
 * 4096|8192 yields ALL.
 */
package app.callbacks;

import dev.garroren.florisboard.ime.core.InputAttributes$CapsMode;

public final class CapsModeFlags {
    public final static InputAttributes$CapsMode capsModeFromFlags(int flags) {
        return (flags & 4096) > 0 ? InputAttributes$CapsMode.ALL :
                ((flags & 16384) > 0 ? InputAttributes$CapsMode.SENTENCES :
                        ((flags & 8192) > 0 ? InputAttributes$CapsMode.WORDS :
                                InputAttributes$CapsMode.NONE));

    }
}
