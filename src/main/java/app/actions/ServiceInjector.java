/*
 * A generated component holding the application component and a DoubleCheck-cached provider: its
 * first get builds a ThemeResolver, and later gets return that instance.
 */
package app.actions;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceInjector implements GeneratedComponent {
    public final AppComponent component;
    public final Provider injector;
    public final ServiceInjector self;

    public ServiceInjector(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        this.injector = DoubleCheck.provider(new FactoryProvider());
    }
}
