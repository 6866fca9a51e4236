package app.actions;

import app.ui.listeners.Closeable;
import app.ui.listeners.Disposable;
import app.ui.listeners.DetailEntryPoint;
import app.ui.listeners.Lifecycle;
import app.ui.listeners.TextWatcher2;

import components.MembersInjector;
import hooks.KeyListener;

/**
 * Pairs a ServiceSubcomponent with its AppComponent; both references are fixed at construction.
 */
public final class ListenerComponent implements DetailEntryPoint, TextWatcher2, Lifecycle, Disposable, Closeable, KeyListener, MembersInjector {
    public final AppComponent component;
    public final ServiceSubcomponent subcomponent;

    public ListenerComponent(AppComponent appComponent, ServiceSubcomponent serviceSubcomponent) {
        this.component = appComponent;
        this.subcomponent = serviceSubcomponent;
    }
}
