/*
 * A fragment-level generated component that keeps only the application component and its parent
 * activity component. ServiceSubcomponent's fragment builder creates one on each build.
 */
package app.actions;

import app.ui.listeners.DetailEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ListenerComponent implements DetailEntryPoint, FragmentComponent, GeneratedComponent {
    public final AppComponent component;
    public final ServiceSubcomponent subcomponent;

    public ListenerComponent(AppComponent appComponent, ServiceSubcomponent serviceSubcomponent) {
        this.component = appComponent;
        this.subcomponent = serviceSubcomponent;
    }
}
