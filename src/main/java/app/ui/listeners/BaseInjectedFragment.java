/*
 * Fragment base that lazily creates a component holder and a context wrapper, then injects two
 * list fields into a FragmentTextEmoji on attach. Either onAttach overload builds the wrapper
 * through ensureComponentManager and then calls injectFragment. injectFragment gets the component
 * from generatedComponent and fills letters and glyphs from its providers. getContext hands out
 * the wrapper instead of the raw context, and the layout inflater is cloned around a new wrapper.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.actions.AppComponent;
import app.actions.ListenerComponent;

import checks.Preconditions;

import com.example.fontstyleapp.ui.FragmentTextEmoji;

import componentmanager.GeneratedComponentManager;

import fragmentcomponent.ComponentContextWrapper;
import fragmentcomponent.ComponentHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInjectedFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built at most once under componentLock; volatile so the unlocked first check sees a fully
     * built holder.
     */
    public volatile ComponentHolder componentCache;

    public final Object componentLock = new Object();

    /**
     * Context wrapper containing the component
     */
    public ComponentContextWrapper componentManager;

    /**
     * When true, getContext still returns the wrapper even after the base context has become null.
     */
    public boolean injected;

    /**
     * Flag to make sure we inject only once.
     */
    public boolean injectionDone = false;

    /**
     * Returns the generated component used by hilt.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked lock: only the first caller creates the holder, and later calls skip the
        // lock.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new ComponentHolder(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with injected false, there is nothing to wrap, so null is
        // returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper and injected are set once; later calls keep the first wrapper.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            injected = com.bumptech.glide.c_2.X(super.getContext());
        }
    }

    /**
     * This is called once on fragment initialization to inject members.
     */
    public final void injectFragment() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        // These casts require the component to implement TextEmojiInjector and ListenerComponent
        // and this to be a FragmentTextEmoji; any other subclass throws ClassCastException.
        TextEmojiInjector injector = (TextEmojiInjector) generatedComponent();
        FragmentTextEmoji localRef = (FragmentTextEmoji) this;
        AppComponent component = ((ListenerComponent) injector).component;
        localRef.letters = (List) component.letterProvider.get();
        localRef.glyphs = (ArrayList) component.glyphProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity the existing wrapper was built on, or
        // checkState fails with this message.
        Preconditions.checkState(
                componentManager == null || ComponentHolder.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

}
