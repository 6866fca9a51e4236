/*
 * ViewModel that pairs the retained component with the extras holder, and drops the holder's
 * extras when the store is cleared.
 */
package managers

import androidx.lifecycle.ViewModel
import app.actions.ServiceInjector

/**
 * Retained across configuration changes in the activity's ViewModelStore: the activity-retained
 * component and the holder of the activity's creation extras.
 */
class ActivityViewModel(
    val component: ServiceInjector,
    val holder: SavedStateHandleHolder
) : ViewModel() {
    override fun onCleared() {
        holder.extras = null
    }
}
