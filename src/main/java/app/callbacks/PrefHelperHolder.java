/*
 * Holds a single PrefHelper reference in a final field so it travels as one object.
 */
package app.callbacks;

import dev.garroren.florisboard.ime.core.PrefHelper;

public final class PrefHelperHolder {
    public final PrefHelper prefHelper;

    public PrefHelperHolder(PrefHelper prefHelper) {
        this.prefHelper = prefHelper;
    }
}
