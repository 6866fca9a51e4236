/*
 * An activity-level generated component created from AppComponent. The ServiceInjector passed to
 * its constructor is not stored.
 */
package app.actions;

import actions.ActivityEntryComponent;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import factories.ActivityEntryPoint;

public final class ServiceSubcomponent implements ActivityComponent, ActivityEntryPoint, ActivityEntryComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppComponent component;
    public final ServiceSubcomponent self;

    public ServiceSubcomponent(AppComponent appComponent, ServiceInjector subcomponentBuilder) {
        this.self = this;
        this.component = appComponent;
    }

    /**
     * Builds the component of a fragment of this activity (Hilt's FragmentComponentManager asks
     * for it): a ListenerComponent tied to this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            // This field is set by fragment() and used only to check, in build, that fragment()
            // was called.
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // build throws IllegalStateException if fragment() was never called or was given
                // null. Otherwise the fragment itself goes nowhere.
                if (fragment == null) {
                    throw new IllegalStateException("Fragment must be set");
                }
                // Each build returns a new ListenerComponent that shares this component's
                // AppComponent, and each fragmentComponentBuilder call creates a new builder.
                return new ListenerComponent(component, self);
            }
        };
    }
}
