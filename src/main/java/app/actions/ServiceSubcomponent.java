package app.actions;

import components.MembersInjector;
import entrypoints.ActivityHooks;
import hooks.ImeListener;

/**
 * Keeps the owning AppComponent; self always points back to this instance.
 */
public final class ServiceSubcomponent implements ActivityComponent, ImeListener, ActivityHooks, MembersInjector {
    public final AppComponent component;
    public final ServiceSubcomponent self;

    public ServiceSubcomponent(AppComponent appComponent, ServiceInjector subcomponentBuilder) {
        this.self = this;
        this.component = appComponent;
    }
}
