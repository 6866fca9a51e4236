package app.actions;

import appmodule.AppModule;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Root component holding the module and the three index-selected providers.
 */
public final class AppComponent implements ContextComponent, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final AppModule module;
    public final Provider glyphProvider;
    public final Provider letterProvider;
    public final Provider mainProvider;
    public final AppComponent self;

    public AppComponent(AppModule appModule) {
        this.self = this;
        // The module must be set before any provider's get, since index 0 reads
        // component.module.context.
        this.module = appModule;
        // Indices 0, 1, 2 must match the cases in ProviderByIndex.get; DoubleCheck makes each one
        // built once, on first use.
        this.mainProvider = DoubleCheck.provider(new ProviderByIndex(this, 0));
        this.letterProvider = DoubleCheck.provider(new ProviderByIndex(this, 1));
        this.glyphProvider = DoubleCheck.provider(new ProviderByIndex(this, 2));
    }

    /**
     * Hilt's multibound opt-out set for the fragment getContext fix (asked by FragmentGetContextFix
     * for Hilt fragments such as DetailFragmentOfStylishAndNumeric): the app binds none, so the fix
     * stays on.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
