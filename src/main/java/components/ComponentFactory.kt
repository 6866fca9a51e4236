/*
 * Supplies the application's dependency graph: get wires an AppModule built around the application
 * into an AppComponent.
 */
package components

import android.app.Application
import app.actions.AppComponent
import appmodule.AppModule
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Builds the application component (app.actions.AppComponent) for AppController; the
 * ApplicationComponentManager calls it once and keeps the result.
 */
class ComponentFactory(private val application: Application) : ComponentSupplier {
    /**
     * Each call builds a fresh module and a fresh component.
     */
    override fun get(): Any = AppComponent(AppModule(application))
}
