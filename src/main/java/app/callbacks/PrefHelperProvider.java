/*
 * Lazily creates the shared PrefHelper.defaultInstance from the first context given and returns
 * that instance while it stays set.
 */
package app.callbacks;

import android.content.Context;

import dev.garroren.florisboard.ime.core.PrefHelper;

public final class PrefHelperProvider {
    public final synchronized PrefHelper getPrefHelper(Context context) {
        if (PrefHelper.defaultInstance == null) {
            PrefHelper.defaultInstance = new PrefHelper(context);
        }

        PrefHelper prefHelper = PrefHelper.defaultInstance;
        return prefHelper;
    }
}
