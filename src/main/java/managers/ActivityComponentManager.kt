/*
 * Creates an activity's Hilt component on first request and caches it. The public constructor
 * builds the activity-level manager, which makes its own retained manager as target. The activity
 * component is a ServiceSubcomponent that wraps the retained manager's ServiceInjector. That
 * injector comes from the activity's ActivityViewModel.
 */
package managers

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.actions.ServiceSubcomponent
import dagger.hilt.internal.GeneratedComponentManager
import factories.RetainedViewModelFactory

/**
 * Builds an activity's component once and keeps it. One class serves two roles:
 * - the activity's manager (made with the activity): [owner] is the activity and [target] the
 *   manager of the activity-retained component; [generatedComponent] gives the activity
 *   component (app.actions.ServiceSubcomponent);
 * - the retained manager: [owner] is the activity as ViewModelStoreOwner and [target] its
 *   context; [generatedComponent] gives the activity-retained component kept in the activity's
 *   ActivityViewModel, so it outlives configuration changes.
 */
class ActivityComponentManager private constructor(
    val owner: Any,
    target: Any?,
    private val retained: Boolean
) : GeneratedComponentManager<Any> {

    constructor(activity: ComponentActivity) : this(activity, null, false)

    /**
     * The named arguments pick the private two-argument constructor, which marks the new manager
     * retained. owner is passed as both activity and context, so owner must be a
     * ComponentActivity.
     */
    val target: Any = target ?: ActivityComponentManager(activity = owner, context = owner)

    private constructor(activity: Any, context: Any) : this(activity, context, true)

    @Volatile
    private var component: Any? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        // The fast path reads the volatile field without locking. The check is repeated under the
        // lock, so two threads never both create a component.
        component?.let { return it }
        synchronized(componentLock) {
            if (component == null) component = createComponent()
            return component!!
        }
    }

    private fun createComponent(): Any {
        if (retained) {
            val activity = owner as ComponentActivity
            val factory = RetainedViewModelFactory(target as Context)
            // When the store already holds an ActivityViewModel it is returned, so the same
            // component survives a configuration change.
            return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(ActivityViewModel::class.java).component
        }
        val retainedComponent = (target as ActivityComponentManager).generatedComponent()
        val retainedInjector = retainedComponent as app.actions.ServiceInjector
        return ServiceSubcomponent(retainedInjector.component, retainedInjector)
    }
}
