/*
 * Collects the saved-state handle and the view-model lifecycle through setters, then builds one
 * Component that holds both. Each setter returns the same builder, so the calls chain before
 * build.
 */
package builders

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * Builds the view-model component that HiltViewModelFactory asks for when it creates a Hilt view
 * model. The app declares no Hilt view models, so the component's view-model map is empty.
 */
class ComponentBuilder : ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle is called. build passes whatever is set, so building first gives
     * a Component with null values.
     */
    private var savedStateHandle: SavedStateHandle? = null
    private var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        lifecycle = viewModelLifecycle
        return this
    }

    /**
     * Every call makes a new Component from the current values, and the builder keeps those values
     * for later builds.
     */
    override fun build(): ViewModelComponent = Component(savedStateHandle, lifecycle)

    private class Component(
        val savedStateHandle: SavedStateHandle?,
        val lifecycle: ViewModelLifecycle?
    ) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        // This map is empty, so no view-model key is ever found in it and no view model is created
        // through this component.
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = emptyMap()
    }
}
