package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import dev.garroren.florisboard.ime.core.EditorInstance;
import dev.garroren.florisboard.ime.core.FlorisBoard;
import dev.garroren.florisboard.ime.core.Subtype;

public abstract class InputValidators {
    public static FlorisBoard activeFlorisBoard;
    public static final Integer[] skinToneCodePoints = {
        0x1F3FB, 0x1F3FC, 0x1F3FD, 0x1F3FE, 0x1F3FF, 0x1F9B0, 0x1F9B1, 0x1F9B2, 0x1F9B3
    };

    /**
     * Passes the subtype to Intrinsics.checkNotNullParameter under the name "newSubtype" and does nothing else.
     */
    public static void checkSubtype(Subtype new_subtype) {
        Intrinsics.checkNotNullParameter(new_subtype, "newSubtype");
    }

    /**
     * Passes the instance to Intrinsics.checkNotNullParameter under the name "instance".
     */
    public static void checkEditorInstance(EditorInstance instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
    }
}
