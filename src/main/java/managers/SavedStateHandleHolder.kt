package managers

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Kept in the activity's ActivityViewModel across configuration changes: the view-model creation
 * extras of the activity (MainActivity sets them on create and drops them on destroy).
 */
class SavedStateHandleHolder(var extras: CreationExtras?)
