/*
 * A Provider whose get builds a new ThemeResolver on every call.
 */
package app.actions;

import hooks.ThemeResolver;
import javax.inject.Provider;

public final class FactoryProvider implements Provider {

    @Override
    public final Object get() {
        return new ThemeResolver();
    }
}
