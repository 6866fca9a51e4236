package app.actions;

import components.MembersInjector;
import entrypoints.EventHandler;
import entrypoints.ServiceRegistry;
import providers.DoubleCheck;
import providers.Provider;

public final class ServiceInjector implements EventHandler, ServiceRegistry, MembersInjector {
    public final AppComponent component;
    public final Provider injector;
    public final ServiceInjector self;

    /**
     * Binds this injector to the given AppComponent and makes self point back to it.
     */
    public ServiceInjector(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        // DoubleCheck builds the ThemeResolver lazily on first get and then returns that same
        // instance.
        this.injector = DoubleCheck.provider(new FactoryProvider());
    }
}
