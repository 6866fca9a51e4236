/*
 * A ViewModelProvider factory that always builds an ActivityViewModel. It reaches the app
 * component through the Hilt application's generated component manager.
 */
package factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.AppComponent
import app.actions.ServiceInjector
import dagger.hilt.internal.GeneratedComponentManager
import managers.ActivityViewModel
import managers.SavedStateHandleHolder

/**
 * Creates the activity's ActivityViewModel: a new activity-retained component (ServiceInjector)
 * built from the application's component, and a holder for the creation extras.
 */
class RetainedViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The application context must be a GeneratedComponentManager whose component is an
        // AppComponent, or these casts throw ClassCastException.
        val application = context.applicationContext as GeneratedComponentManager<*>
        val appComponent = application.generatedComponent() as AppComponent
        // An ActivityViewModel is built whatever modelClass asks for. The unchecked cast to T
        // holds when ActivityViewModel was requested.
        @Suppress("UNCHECKED_CAST")
        return ActivityViewModel(ServiceInjector(appComponent), SavedStateHandleHolder(extras)) as T
    }
}
